/*
 * Binds the four views of LiveListDialogActivity and routes taps on rl_look_huigu and iv_close to
 * the activity's onClick. bind fetches each required id, casts it into its field and attaches a
 * debouncing listener to the two clickable views. unbind nulls all four fields again. A missing id
 * in the layout makes bind fail.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LiveListDialogActivity$$ViewBinder<T extends LiveListDialogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so it must exist in activity_live_list_dialog, which
   * onCreate sets before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_write_content, "field 'tvWriteContent'");
    target.tvWriteContent = finder.castView(view, R.id.tv_write_content, "field 'tvWriteContent'");
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    view = finder.findRequiredView(source, R.id.rl_look_huigu, "field 'rlLookHuigu' and method 'onClick'");
    target.rlLookHuigu = finder.castView(view, R.id.rl_look_huigu, "field 'rlLookHuigu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvWriteContent = null;
    target.tvRedContent = null;
    target.rlLookHuigu = null;
    target.ivClose = null;
  }
}
