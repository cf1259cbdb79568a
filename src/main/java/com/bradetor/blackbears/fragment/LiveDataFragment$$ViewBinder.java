/*
 * Generated ButterKnife binder for LiveDataFragment: bind looks up the required lv_data list and
 * iv_nodata container in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bradetor.blackbears.R;

public class LiveDataFragment$$ViewBinder<T extends LiveDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lv_data, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
  }

  /**
   * Nulls the same two fields that bind set, so the fragment stops holding the views once they are
   * torn down.
   */
  @Override public void unbind(T target) {
    target.lvData = null;
    target.iv_nodata = null;
  }
}
