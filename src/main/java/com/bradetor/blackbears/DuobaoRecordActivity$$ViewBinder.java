/*
 * Connects DuobaoRecordActivity's annotated fields and its click handler to the views of an
 * inflated layout. bind looks up each view by its resource id, stores it in the matching field of
 * the target, and on the back button and the two tab rows sets a listener that forwards the click
 * to target.onClick. unbind clears the same eight fields after the views are no longer in use.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DuobaoRecordActivity$$ViewBinder<T extends DuobaoRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout that lacks any of these ids makes the binder fail
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_duihuan, "field 'tvDuihuan'");
    target.tvDuihuan = finder.castView(view, R.id.tv_duihuan, "field 'tvDuihuan'");
    view = finder.findRequiredView(source, R.id.duihuan_line, "field 'duihuanLine'");
    // The field is declared as a plain View, so the found view is stored with no cast.
    target.duihuanLine = view;
    view = finder.findRequiredView(source, R.id.rl_duihuan, "field 'rlDuihuan' and method 'onClick'");
    target.rlDuihuan = finder.castView(view, R.id.rl_duihuan, "field 'rlDuihuan'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choujiang, "field 'tvChoujiang'");
    target.tvChoujiang = finder.castView(view, R.id.tv_choujiang, "field 'tvChoujiang'");
    view = finder.findRequiredView(source, R.id.choujiang_line, "field 'choujiangLine'");
    target.choujiangLine = view;
    view = finder.findRequiredView(source, R.id.rl_choujiang, "field 'rlChoujiang' and method 'onClick'");
    target.rlChoujiang = finder.castView(view, R.id.rl_choujiang, "field 'rlChoujiang'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.x_recyclerview, "field 'xRecyclerview'");
    target.xRecyclerview = finder.castView(view, R.id.x_recyclerview, "field 'xRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.tvDuihuan = null;
    target.duihuanLine = null;
    target.rlDuihuan = null;
    target.tvChoujiang = null;
    target.choujiangLine = null;
    target.rlChoujiang = null;
    target.xRecyclerview = null;
  }
}
