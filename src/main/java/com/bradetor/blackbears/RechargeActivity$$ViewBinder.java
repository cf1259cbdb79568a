/*
 * Binds RechargeActivity's two ButterKnife fields. bind looks up each id in the source as a
 * required view and casts it into the target's ImageView field. unbind sets both fields back to
 * null.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.tvReturn = (ImageView) finder.castView(view, R.id.tv_return, "field 'tvReturn'");
  }

  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvReturn = null;
  }
}
