/*
 * Binds the three views of AddAddressActivity by id when ButterKnife.bind runs, and clears them in
 * unbind. The back bar and the new-address row both send taps to the activity's single onClick,
 * which then branches on the view id. The debouncing listener ignores a tap that follows another
 * before the first is handled, and findRequiredView throws if the layout lacks any of these ids.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_newAddress, "field 'rl_add_newAddress' and method 'onClick'");
    target.rl_add_newAddress = finder.castView(view, R.id.rl_add_newAddress, "field 'rl_add_newAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_add_address, "field 'lvAddAddress'");
    target.lvAddAddress = finder.castView(view, R.id.lv_add_address, "field 'lvAddAddress'");
  }

  /**
   * Nulls each field set in bind so the activity no longer holds its views after unbinding; this
   * list must match the fields bind assigns.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.rl_add_newAddress = null;
    target.lvAddAddress = null;
  }
}
