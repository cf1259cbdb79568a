/*
 * Connects HaoZixunDetailActivity's view fields to the views in its layout, and later undoes that
 * link. bind looks up each of the sixteen fields' views by resource id in source, casts each one
 * to the field's declared type and stores it on target. For five of those views it also installs a
 * click listener that forwards to target.onClick. unbind sets the same sixteen fields back to
 * null. bind must run after the layout is in place, because every lookup is required.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.view.FlowLayout;
import com.bradetor.blackbears.view.MyListView;
import com.tencent.smtt.sdk.WebView;

/**
 * The bound on T lets bind and unbind assign the activity's package-private view fields directly.
 */
public class HaoZixunDetailActivity$$ViewBinder<T extends HaoZixunDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When an id is absent, findRequiredView throws an exception whose message includes the
    // description string, so a layout missing any of these ids stops bind there and leaves the
    // later fields unset.
    view = finder.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onClick'");
    target.ivDashang = finder.castView(view, R.id.iv_dashang, "field 'ivDashang'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click's handling has
    // re-enabled it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // shuxian is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.shuxian, "field 'shuxian'");
    target.shuxian = view;
    view = finder.findRequiredView(source, R.id.lv_tiezi, "field 'lvTiezi'");
    target.lvTiezi = finder.castView(view, R.id.lv_tiezi, "field 'lvTiezi'");
    view = finder.findRequiredView(source, R.id.edt_msg, "field 'etPinglun'");
    target.etPinglun = finder.castView(view, R.id.edt_msg, "field 'etPinglun'");
    // This listener lasts only until the activity's onCreateDialogs replaces it with its own send
    // handler, and the activity's onClick has no branch for this id.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onClick'");
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_dashang, "field 'tvDashang'");
    target.tvDashang = finder.castView(view, R.id.tv_dashang, "field 'tvDashang'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_pb, "field 'll_pb'");
    target.ll_pb = finder.castView(view, R.id.ll_pb, "field 'll_pb'");
    view = finder.findRequiredView(source, R.id.rlyt_main, "field 'rlyt_main'");
    target.rlyt_main = finder.castView(view, R.id.rlyt_main, "field 'rlyt_main'");
  }

  /**
   * Nulls every field that bind assigned, in the same order. The click listeners installed by bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivDashang = null;
    target.shuxian = null;
    target.lvTiezi = null;
    target.etPinglun = null;
    target.tvSend = null;
    target.ivTouxiang = null;
    target.iv_share = null;
    target.title_back = null;
    target.tvName = null;
    target.tvTitle = null;
    target.flowlayout = null;
    target.tvTime = null;
    target.tvDashang = null;
    target.webView = null;
    target.ll_pb = null;
    target.rlyt_main = null;
  }
}
