/*
 * Connects the views of JinBinInputActivity's layout to its fields and click handler. bind looks
 * up each required view by resource id in the source, casts it to the field's declared type and
 * stores it on the target. For title_back, rlyt_ckjbxq and rlyt_qtcz it also installs a debouncing
 * listener that forwards the click to target.onClick. unbind sets the six fields back to null.
 */
package com.bradetor.blackbears.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

//
// 生成的代码 不需要手工修改.
//

public class JinBinInputActivity$$ViewBinder<T extends JinBinInputActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only appear in the exception ButterKnife throws when an id is missing
   * or the view has another type, so bind stops at the first bad view and later fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = (RelativeLayout) finder.castView(view, R.id.title_back, "field 'title_back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so onClick can tell the three targets apart by id.
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_wdjbze, "field 'tv_wdjbze'");
    target.tv_wdjbze = (TextView) finder.castView(view, R.id.tv_wdjbze, "field 'tv_wdjbze'");
    view = (View) finder.findRequiredView(source, R.id.rlyt_ckjbxq, "field 'rlyt_ckjbxq' and method 'onClick'");
    target.rlyt_ckjbxq = (RelativeLayout) finder.castView(view, R.id.rlyt_ckjbxq, "field 'rlyt_ckjbxq'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rlv_jinbi_input, "field 'rlv_jinbi_input'");
    target.rlv_jinbi_input = (RecyclerView) finder.castView(view, R.id.rlv_jinbi_input, "field 'rlv_jinbi_input'");
    view = (View) finder.findRequiredView(source, R.id.edt_qrczje, "field 'edt_qrczje'");
    target.edt_qrczje = (EditText) finder.castView(view, R.id.edt_qrczje, "field 'edt_qrczje'");
    view = (View) finder.findRequiredView(source, R.id.rlyt_qtcz, "field 'rlyt_qtcz' and method 'onClick'");
    target.rlyt_qtcz = (RelativeLayout) finder.castView(view, R.id.rlyt_qtcz, "field 'rlyt_qtcz'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners installed by bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.title_back = null;
    target.tv_wdjbze = null;
    target.rlyt_ckjbxq = null;
    target.rlv_jinbi_input = null;
    target.edt_qrczje = null;
    target.rlyt_qtcz = null;
  }
}
