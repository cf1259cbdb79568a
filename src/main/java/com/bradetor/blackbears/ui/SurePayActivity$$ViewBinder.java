/*
 * ButterKnife binder for SurePayActivity. bind looks up five views in the given source and stores
 * them in the activity's fields, failing if any is missing. The back button and the submit area
 * also get a debouncing click listener that passes taps to the activity's onClick. unbind clears
 * all five fields.
 */
package com.bradetor.blackbears.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

public class SurePayActivity$$ViewBinder<T extends SurePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    // The debouncing listener drops a tap that comes right after another, and the activity's own
    // isFastClick check filters taps again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ddmc, "field 'tv_ddmc'");
    target.tv_ddmc = finder.castView(view, R.id.tv_ddmc, "field 'tv_ddmc'");
    view = finder.findRequiredView(source, R.id.tv_ddje, "field 'tv_ddje'");
    target.tv_ddje = finder.castView(view, R.id.tv_ddje, "field 'tv_ddje'");
    view = finder.findRequiredView(source, R.id.tv_qrzfje, "field 'tv_qrzfje'");
    target.tv_qrzfje = finder.castView(view, R.id.tv_qrzfje, "field 'tv_qrzfje'");
    view = finder.findRequiredView(source, R.id.rlyt_tjzf, "field 'rlyt_tjzf' and method 'onClick'");
    target.rlyt_tjzf = finder.castView(view, R.id.rlyt_tjzf, "field 'rlyt_tjzf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.title_back = null;
    target.tv_ddmc = null;
    target.tv_ddje = null;
    target.tv_qrzfje = null;
    target.rlyt_tjzf = null;
  }
}
