/*
 * Connects a DetailActivity to the views of its inflated layout, the work ButterKnife generates
 * for fields marked @Bind and methods marked @OnClick. bind looks each id up through the given
 * Finder, casts the view to the field's declared type and writes it straight into the target. For
 * four ids it also sets a click listener that calls the target's onClick(View), where the activity
 * switches on the view id. unbind sets the same fields back to null, so they read as null until
 * bind runs again.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.view.FlowLayout;
import com.bradetor.blackbears.view.MyListView;
import com.bradetor.blackbears.view.RoundImageView;
import com.tencent.smtt.sdk.WebView;

/**
 * Typed on T so one binder serves DetailActivity and any subclass; because it writes the fields
 * directly from another class, those fields cannot be private and this class has to stay in the
 * same package.
 */
public class DetailActivity$$ViewBinder<T extends com.bradetor.blackbears.DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, which is the activity itself when ButterKnife.bind(this)
   * is called from onCreate. findRequiredView throws with the quoted description when an id is
   * absent, and castView throws when the view is not of the field's type, so a layout lacking one
   * of these ids or holding the wrong widget class stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each value is consumed right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onClick'");
    target.ivDashang = (ImageView) finder.castView(view, R.id.iv_dashang, "field 'ivDashang'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, and the anonymous class keeps a reference to the final target; unbind leaves this
    // listener in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shuxian is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.shuxian, "field 'shuxian'");
    target.shuxian = view;
    view = finder.findRequiredView(source, R.id.lv_tiezi, "field 'lvTiezi'");
    target.lvTiezi = (MyListView) finder.castView(view, R.id.lv_tiezi, "field 'lvTiezi'");
    view = finder.findRequiredView(source, R.id.lv_Picture, "field 'lv_Picture'");
    target.lv_Picture = (LinearLayout) finder.castView(view, R.id.lv_Picture, "field 'lv_Picture'");
    view = finder.findRequiredView(source, R.id.edt_msg, "field 'etPinglun'");
    target.etPinglun = (EditText) finder.castView(view, R.id.edt_msg, "field 'etPinglun'");
    // tv_send gets the activity's onClick here, but DetailActivity sets tvSend's listener again in
    // initListener and replaces it in onCreateDialogs, so the one set here does not stay.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang'");
    target.ivTouxiang = (ImageView) finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = (RelativeLayout) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = (RelativeLayout) finder.castView(view, R.id.title_back, "field 'title_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_zhiding, "field 'tvZhiding'");
    target.tvZhiding = (TextView) finder.castView(view, R.id.tv_zhiding, "field 'tvZhiding'");
    view = finder.findRequiredView(source, R.id.tv_jing, "field 'tvJing'");
    target.tvJing = (TextView) finder.castView(view, R.id.tv_jing, "field 'tvJing'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tv_new'");
    target.tv_new = (TextView) finder.castView(view, R.id.tv_new, "field 'tv_new'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_dashang11, "field 'tv_dashang11'");
    target.tv_dashang11 = (TextView) finder.castView(view, R.id.tv_dashang11, "field 'tv_dashang11'");
    view = finder.findRequiredView(source, R.id.tv_dashang22, "field 'tv_dashang22'");
    target.tv_dashang22 = (TextView) finder.castView(view, R.id.tv_dashang22, "field 'tv_dashang22'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = (FlowLayout) finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_dashang, "field 'tvDashang'");
    target.tvDashang = (TextView) finder.castView(view, R.id.tv_dashang, "field 'tvDashang'");
    // The field type is the imported SDK WebView, not android.webkit.WebView, so the layout must
    // declare that class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_tiezi_name, "field 'tv_tiezi_name'");
    target.tv_tiezi_name = (TextView) finder.castView(view, R.id.tv_tiezi_name, "field 'tv_tiezi_name'");
    view = finder.findRequiredView(source, R.id.tv_tiezi_num, "field 'tv_tiezi_num'");
    target.tv_tiezi_num = (TextView) finder.castView(view, R.id.tv_tiezi_num, "field 'tv_tiezi_num'");
    view = finder.findRequiredView(source, R.id.tv_take_in, "field 'tv_take_in'");
    target.tv_take_in = (TextView) finder.castView(view, R.id.tv_take_in, "field 'tv_take_in'");
    view = finder.findRequiredView(source, R.id.tiezi_touxiang, "field 'tiezi_touxiang'");
    target.tiezi_touxiang = (RoundImageView) finder.castView(view, R.id.tiezi_touxiang, "field 'tiezi_touxiang'");
    view = finder.findRequiredView(source, R.id.sv_tiezi, "field 'sv_tiezi'");
    target.sv_tiezi = (ScrollView) finder.castView(view, R.id.sv_tiezi, "field 'sv_tiezi'");
    view = finder.findRequiredView(source, R.id.ll_pb, "field 'll_pb'");
    target.ll_pb = (RelativeLayout) finder.castView(view, R.id.ll_pb, "field 'll_pb'");
    view = finder.findRequiredView(source, R.id.rl_bankuai, "field 'rl_bankuai'");
    target.rl_bankuai = (RelativeLayout) finder.castView(view, R.id.rl_bankuai, "field 'rl_bankuai'");
  }

  /**
   * Clears every field that bind set, in the same order; it does not remove the click listeners or
   * touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivDashang = null;
    target.shuxian = null;
    target.lvTiezi = null;
    target.lv_Picture = null;
    target.etPinglun = null;
    target.tvSend = null;
    target.ivTouxiang = null;
    target.iv_share = null;
    target.title_back = null;
    target.tvName = null;
    target.tvZhiding = null;
    target.tvJing = null;
    target.tv_new = null;
    target.tvTitle = null;
    target.tv_dashang11 = null;
    target.tv_dashang22 = null;
    target.flowlayout = null;
    target.tvTime = null;
    target.tvDashang = null;
    target.webView = null;
    target.tv_tiezi_name = null;
    target.tv_tiezi_num = null;
    target.tv_take_in = null;
    target.tiezi_touxiang = null;
    target.sv_tiezi = null;
    target.ll_pb = null;
    target.rl_bankuai = null;
  }
}
