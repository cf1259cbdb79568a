/*
 * Connects the nine view fields of LiveDuizhenFragment to the views in an inflated layout, and
 * later clears them. bind looks up each id in the source, casts the view to the field's declared
 * type and assigns it. unbind sets the same nine fields back to null.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.view.FlowLayout;
import com.bradetor.blackbears.view.MyListView;
import com.bradetor.common.customview.AutoPollRecyclerView;
import com.bradetor.common.marqueeview.MarqueeView;

/**
 * The generic bound T lets the binder write the package-private fields of LiveDuizhenFragment, and
 * of any subclass, directly.
 */
public class LiveDuizhenFragment$$ViewBinder<T extends LiveDuizhenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each found view is assigned before the next
        // lookup replaces it.
        View view;
        // If an id is missing from the layout, findRequiredView fails with a message naming the
        // field in quotes instead of leaving the field null; castView reports the same name when
        // the view has a different type.
        view = finder.findRequiredView(source, R.id.lv_duizhen, "field 'lvDuizhen'");
        target.lvDuizhen = (MyListView) finder.castView(view, R.id.lv_duizhen, "field 'lvDuizhen'");
        view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
        target.iv_nodata = (LinearLayout) finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
        view = finder.findRequiredView(source, R.id.rlyt_jcph, "field 'rlyt_jcph'");
        target.rlyt_jcph = (RelativeLayout) finder.castView(view, R.id.rlyt_jcph, "field 'rlyt_jcph'");
        view = finder.findRequiredView(source, R.id.rlyt_jcph_touxiang, "field 'rlyt_jcph_touxiang'");
        target.rlyt_jcph_touxiang = (RelativeLayout) finder.castView(view, R.id.rlyt_jcph_touxiang, "field 'rlyt_jcph_touxiang'");
        view = finder.findRequiredView(source, R.id.rlyt_zxrs_touxiang, "field 'rlyt_zxrs_touxiang'");
        target.rlyt_zxrs_touxiang = (RelativeLayout) finder.castView(view, R.id.rlyt_zxrs_touxiang, "field 'rlyt_zxrs_touxiang'");
        view = finder.findRequiredView(source, R.id.mqv_jcph, "field 'mqv_jcph'");
        target.mqv_jcph = (MarqueeView) finder.castView(view, R.id.mqv_jcph, "field 'mqv_jcph'");
        view = finder.findRequiredView(source, R.id.autorlv_touxiang, "field 'autorlv_touxiang'");
        target.autorlv_touxiang = (AutoPollRecyclerView) finder.castView(view, R.id.autorlv_touxiang, "field 'autorlv_touxiang'");
        view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
        target.flowlayout = (FlowLayout) finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
        view = finder.findRequiredView(source, R.id.gengduo, "field 'gengduo'");
        target.gengduo = (ImageView) finder.castView(view, R.id.gengduo, "field 'gengduo'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every field that bind filled is null, so fragment code that touches these
        // views must run between bind and unbind.
        target.lvDuizhen = null;
        target.iv_nodata = null;
        target.rlyt_jcph = null;
        target.rlyt_jcph_touxiang = null;
        target.rlyt_zxrs_touxiang = null;
        target.mqv_jcph = null;
        target.autorlv_touxiang = null;
        target.flowlayout = null;
        target.gengduo = null;
    }
}
