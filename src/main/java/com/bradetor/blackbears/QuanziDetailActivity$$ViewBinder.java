/*
 * Binds the four views of QuanziDetailActivity by id from the source into the target's fields. It
 * routes clicks on the back button and the post icon to the single target.onClick method through a
 * debouncing listener. unbind clears the same four fields so the activity no longer holds the
 * views.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class QuanziDetailActivity$$ViewBinder<T extends com.bradetor.blackbears.QuanziDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this id exists, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // fatie_icon gets the same wiring as titleBack, so target.onClick must tell the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.fatie_icon, "field 'fatie_icon' and method 'onClick'");
    target.fatie_icon = finder.castView(view, R.id.fatie_icon, "field 'fatie_icon'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.x_recyclerview, "field 'xRecyclerview'");
    target.xRecyclerview = finder.castView(view, R.id.x_recyclerview, "field 'xRecyclerview'");
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tv_title = null;
    target.fatie_icon = null;
    target.xRecyclerview = null;
  }
}
