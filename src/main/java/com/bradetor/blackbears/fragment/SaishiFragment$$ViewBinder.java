/*
 * Binds SaishiFragment's layout views to its fields and sends clicks on four of them to its
 * onClick. bind looks up each id in source and casts the view into the matching field. It attaches
 * a debouncing click listener to user_icon, iv_close, tv_goGuess and rlyt_message. unbind sets the
 * same ten fields back to null, so the fragment holds no references to a destroyed view.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

public class SaishiFragment$$ViewBinder<T extends com.bradetor.blackbears.fragment.SaishiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the description string
    // names the field in that error. A layout that lacks any of these ids therefore stops binding
    // at that point.
    view = finder.findRequiredView(source, R.id.tl_SlidingTabLayout, "field 'tl_SlidingTabLayout'");
    target.tl_SlidingTabLayout = finder.castView(view, R.id.tl_SlidingTabLayout, "field 'tl_SlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon' and method 'onClick'");
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    // The debouncing listener drops a click that arrives before an earlier one has been handled
    // and passes the rest to target.onClick. That method runs its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_dialog_view, "field 'login_dialog_view'");
    target.login_dialog_view = finder.castView(view, R.id.login_dialog_view, "field 'login_dialog_view'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goGuess, "field 'tv_goGuess' and method 'onClick'");
    target.tv_goGuess = finder.castView(view, R.id.tv_goGuess, "field 'tv_goGuess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tv_jinbi'");
    target.tv_jinbi = finder.castView(view, R.id.tv_jinbi, "field 'tv_jinbi'");
    view = finder.findRequiredView(source, R.id.tv_jinbi2, "field 'tv_jinbi2'");
    target.tv_jinbi2 = finder.castView(view, R.id.tv_jinbi2, "field 'tv_jinbi2'");
    view = finder.findRequiredView(source, R.id.rlyt_message, "field 'rlyt_message' and method 'onClick'");
    target.rlyt_message = finder.castView(view, R.id.rlyt_message, "field 'rlyt_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // brlyt_message is bound only as a field. No click handler is attached here.
    view = finder.findRequiredView(source, R.id.brlyt_message, "field 'brlyt_message'");
    target.brlyt_message = finder.castView(view, R.id.brlyt_message, "field 'brlyt_message'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in the fragment's onDestroyView, so it runs on every view
    // teardown.
    target.tl_SlidingTabLayout = null;
    target.vp = null;
    target.user_icon = null;
    target.login_dialog_view = null;
    target.iv_close = null;
    target.tv_goGuess = null;
    target.tv_jinbi = null;
    target.tv_jinbi2 = null;
    target.rlyt_message = null;
    target.brlyt_message = null;
  }
}
