/*
 * Binds three views from the fragment's inflated layout into its package-visible fields, and sets
 * the same fields back to null on unbind. bind must run after the layout has been inflated,
 * because each view is looked up as required.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bradetor.blackbears.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LiveWangqiFragment$$ViewBinder<T extends LiveWangqiFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this id, and castView checks the
        // widget type, so renaming these ids or changing their widget classes in the layout breaks
        // binding here.
        view = (View) finder.findRequiredView(source, R.id.xlv_wangqi, "field 'xlv_wangqi'");
        target.xlv_wangqi = (XRecyclerView) finder.castView(view, R.id.xlv_wangqi, "field 'xlv_wangqi'");
        view = (View) finder.findRequiredView(source, R.id.xlv_time, "field 'xlv_time'");
        target.xlv_time = (XRecyclerView) finder.castView(view, R.id.xlv_time, "field 'xlv_time'");

        view = (View) finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
        target.iv_nodata = (LinearLayout) finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    }

    @Override
    public void unbind(T target) {
        target.xlv_wangqi = null;
        target.xlv_time = null;
        target.iv_nodata = null;
    }
}
