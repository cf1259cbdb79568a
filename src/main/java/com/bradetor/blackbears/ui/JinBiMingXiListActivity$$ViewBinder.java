/*
 * Binds the three annotated views of JinBiMingXiListActivity by id and sends back-button clicks to
 * its onClick. unbind clears the same fields so the activity no longer holds its views.
 */
package com.bradetor.blackbears.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

public class JinBiMingXiListActivity$$ViewBinder<T extends JinBiMingXiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    // A debouncing listener drops clicks that arrive right after another one before it calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xlv_jbmxlist, "field 'xlv_jbmxlist'");
    target.xlv_jbmxlist = finder.castView(view, R.id.xlv_jbmxlist, "field 'xlv_jbmxlist'");
    view = finder.findRequiredView(source, R.id.tv_jbye, "field 'tv_jbye'");
    target.tv_jbye = finder.castView(view, R.id.tv_jbye, "field 'tv_jbye'");
  }

  @Override public void unbind(T target) {
    target.title_back = null;
    target.xlv_jbmxlist = null;
    target.tv_jbye = null;
  }
}
