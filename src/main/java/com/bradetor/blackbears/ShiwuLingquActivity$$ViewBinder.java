/*
 * Connects the views of ShiwuLingquActivity's layout to its fields, and connects three of those
 * views to its click handler. bind finds each required view by id in source, casts it to the
 * field's type and stores it on target. The views for title_back, rl_addAddress and rl_lijiLingqu
 * also get a debouncing listener that forwards to target.onClick. unbind sets all fourteen fields
 * back to null, so nothing should touch them after that call.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShiwuLingquActivity$$ViewBinder<T extends com.bradetor.blackbears.ShiwuLingquActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener has to be attached before
        // view is reassigned to the next lookup.
        View view;
        // findRequiredView fails with an error built from the description string if the id is not
        // in the inflated layout. The description names both the field and onClick because this
        // view is used for both.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself.
        // A fast double tap then reaches onClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same target.onClick, which tells the views apart by
                // their ids.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pic_bg, "field 'ivPicBg'");
        target.ivPicBg = finder.castView(view, R.id.iv_pic_bg, "field 'ivPicBg'");
        view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tvJinbi'");
        target.tvJinbi = finder.castView(view, R.id.tv_jinbi, "field 'tvJinbi'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.iv_rifht, "field 'ivRifht'");
        target.ivRifht = finder.castView(view, R.id.iv_rifht, "field 'ivRifht'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
        target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
        // This view is both a field and a click source, like title_back, so it follows the same
        // lookup, cast and listener order.
        view = finder.findRequiredView(source, R.id.rl_addAddress, "field 'rlAddAddress' and method 'onClick'");
        target.rlAddAddress = finder.castView(view, R.id.rl_addAddress, "field 'rlAddAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
        target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
        view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
        target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.ll_address_view, "field 'llAddressView'");
        target.llAddressView = finder.castView(view, R.id.ll_address_view, "field 'llAddressView'");
        // This is the last click source. Its listener triggers the claim request in the activity.
        view = finder.findRequiredView(source, R.id.rl_lijiLingqu, "field 'rlLijiLingqu' and method 'onClick'");
        target.rlLijiLingqu = finder.castView(view, R.id.rl_lijiLingqu, "field 'rlLijiLingqu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here, in the same set and order that bind filled
        // them.
        target.titleBack = null;
        target.ivPicBg = null;
        target.goodsName = null;
        target.tvJinbi = null;
        target.tvMoney = null;
        target.ivRifht = null;
        target.tvTime = null;
        target.textState = null;
        target.rlAddAddress = null;
        target.tvReceive = null;
        target.tvPhoneNum = null;
        target.tvAddress = null;
        target.llAddressView = null;
        target.rlLijiLingqu = null;
    }
}
