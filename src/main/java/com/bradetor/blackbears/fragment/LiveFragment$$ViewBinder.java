/*
 * Wires the fragment's views after inflation: bind finds four required views in the source by id,
 * casts each into the matching target field, and gives three of them a debouncing click listener
 * that forwards to target.onClick. unbind clears the same four fields, so the fragment stops
 * holding the view tree. bind must run before the fields are read.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhibo_bg, "field 'zhiboBg' and method 'onClick'");
    target.zhiboBg = finder.castView(view, R.id.zhibo_bg, "field 'zhiboBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huigu_bg, "field 'huiguBg' and method 'onClick'");
    target.huiguBg = finder.castView(view, R.id.huigu_bg, "field 'huiguBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view only gets its field filled; no click listener is attached, unlike the
    // other three views.
    view = finder.findRequiredView(source, R.id.x_recyclerview, "field 'xRecyclerview'");
    target.xRecyclerview = finder.castView(view, R.id.x_recyclerview, "field 'xRecyclerview'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon' and method 'onClick'");
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.zhiboBg = null;
    target.huiguBg = null;
    target.xRecyclerview = null;
    target.user_icon = null;
  }
}
