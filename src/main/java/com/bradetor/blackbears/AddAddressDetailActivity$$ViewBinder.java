/*
 * Binds the eight views of AddAddressDetailActivity by id and clears them again in unbind. Three
 * of them, the back bar, the moren_state image and the rl_xiugai row, send taps to the activity's
 * one onClick, which branches on the view id. The four edit texts and tv_add are only looked up.
 * Every lookup goes through findRequiredView, so binding throws if the layout lacks any of these
 * ids. The debouncing listener ignores a tap that follows another before the first is handled.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AddAddressDetailActivity$$ViewBinder<T extends AddAddressDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit texts get no listeners; the activity reads their contents only when rl_xiugai is
    // tapped.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.edt_youbian, "field 'edtYoubian'");
    target.edtYoubian = finder.castView(view, R.id.edt_youbian, "field 'edtYoubian'");
    view = finder.findRequiredView(source, R.id.moren_state, "field 'morenState' and method 'onClick'");
    target.morenState = finder.castView(view, R.id.moren_state, "field 'morenState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    view = finder.findRequiredView(source, R.id.rl_xiugai, "field 'rlXiugai' and method 'onClick'");
    target.rlXiugai = finder.castView(view, R.id.rl_xiugai, "field 'rlXiugai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all eight fields so the activity stops holding its views once unbound; this list must
   * cover every field that bind sets.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtAddress = null;
    target.edtYoubian = null;
    target.morenState = null;
    target.tv_add = null;
    target.rlXiugai = null;
  }
}
