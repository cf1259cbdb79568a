/*
 * Looks up fifteen views by id in the source and stores each in the matching field of the target
 * activity. unbind sets the same fifteen fields back to null. Five of the views (ivDashang,
 * tvSend, ivTouxiang, rl_share, title_back) also get a DebouncingOnClickListener that passes the
 * click to the activity's onClick. bind has to run after the layout is set, because every lookup
 * is required.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HaoTujiDetailActivity$$ViewBinder<T extends HaoTujiDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with its description text if the id is not in the source,
     * so binding stops at the first missing view. castView then casts the view to the field's
     * declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // target is final so that the anonymous listeners below can reach it when a click arrives.
        view = finder.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onClick'");
        target.ivDashang = finder.castView(view, R.id.iv_dashang, "field 'ivDashang'");
        // The debounced listener drops rapid repeat clicks and then calls target.onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // shuxian is declared as a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.shuxian, "field 'shuxian'");
        target.shuxian = view;
        view = finder.findRequiredView(source, R.id.lv_tiezi, "field 'lvTiezi'");
        target.lvTiezi = finder.castView(view, R.id.lv_tiezi, "field 'lvTiezi'");
        view = finder.findRequiredView(source, R.id.edt_msg, "field 'etPinglun'");
        target.etPinglun = finder.castView(view, R.id.edt_msg, "field 'etPinglun'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        // The activity's onClick has no branch for tv_send. onCreateDialogs later replaces this
        // listener with its own send handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onClick'");
        target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
        target.rl_share = finder.castView(view, R.id.rl_share, "field 'rl_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
        target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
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
        view = finder.findRequiredView(source, R.id.ll_pb, "field 'll_pb'");
        target.ll_pb = finder.castView(view, R.id.ll_pb, "field 'll_pb'");
        view = finder.findRequiredView(source, R.id.lv_Picture, "field 'lv_Picture'");
        target.lv_Picture = finder.castView(view, R.id.lv_Picture, "field 'lv_Picture'");
      }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivDashang = null;
    target.shuxian = null;
    target.lvTiezi = null;
    target.etPinglun = null;
    target.tvSend = null;
    target.ivTouxiang = null;
    target.rl_share = null;
    target.title_back = null;
    target.tvName = null;
    target.tvTitle = null;
    target.flowlayout = null;
    target.tvTime = null;
    target.tvDashang = null;
    target.ll_pb = null;
    target.lv_Picture = null;
    }
}
