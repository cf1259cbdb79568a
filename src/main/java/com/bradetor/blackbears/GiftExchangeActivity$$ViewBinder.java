/*
 * Connects GiftExchangeActivity's sixteen view fields to the views in its content layout, and
 * sends clicks on ten of those views to the activity's single onClick(View). bind looks up each id
 * through the Finder, casts the view into the matching field and, for clickable ids, attaches a
 * listener that forwards to onClick. unbind later clears the same sixteen fields. bind must run
 * after the layout is set: every lookup is required, and the fields stay null until bind has run.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class GiftExchangeActivity$$ViewBinder<T extends com.bradetor.blackbears.GiftExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches; here it is the activity itself, through
   * ButterKnife.bind(this). The single local view is reused for every lookup, so each listener has
   * to be attached right after its own findRequiredView and before view is reassigned. The quoted
   * strings only feed the error Butter Knife raises when an id is absent or the cast fails, naming
   * the field and method involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a handled click, across all such listeners, so a quick double tap calls onClick once.
    // Each clickable view gets its own instance, but all of them pass the clicked view along,
    // which lets onClick switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // banner, tvJinbi, the three grids and viewfli are bound without a listener. The activity
    // fills them from network responses and sets the grid item clicks itself.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_jinbi, "field 'ivJinbi' and method 'onClick'");
    target.ivJinbi = finder.castView(view, R.id.iv_jinbi, "field 'ivJinbi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tvJinbi'");
    target.tvJinbi = finder.castView(view, R.id.tv_jinbi, "field 'tvJinbi'");
    view = finder.findRequiredView(source, R.id.duobao_Grideview, "field 'duobao_Grideview'");
    target.duobao_Grideview = finder.castView(view, R.id.duobao_Grideview, "field 'duobao_Grideview'");
    view = finder.findRequiredView(source, R.id.bidui_Grideview, "field 'bidui_Grideview'");
    target.bidui_Grideview = finder.castView(view, R.id.bidui_Grideview, "field 'bidui_Grideview'");
    view = finder.findRequiredView(source, R.id.normal_Grideview, "field 'normal_Grideview'");
    target.normal_Grideview = finder.castView(view, R.id.normal_Grideview, "field 'normal_Grideview'");
    view = finder.findRequiredView(source, R.id.duobao_more, "field 'duobao_more' and method 'onClick'");
    target.duobao_more = finder.castView(view, R.id.duobao_more, "field 'duobao_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bidui_more, "field 'bidui_more' and method 'onClick'");
    target.bidui_more = finder.castView(view, R.id.bidui_more, "field 'bidui_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.normal_more, "field 'normal_more' and method 'onClick'");
    target.normal_more = finder.castView(view, R.id.normal_more, "field 'normal_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_putong_duihuan, "field 'll_putong_duihuan' and method 'onClick'");
    target.ll_putong_duihuan = finder.castView(view, R.id.ll_putong_duihuan, "field 'll_putong_duihuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_today_bidui, "field 'll_today_bidui' and method 'onClick'");
    target.ll_today_bidui = finder.castView(view, R.id.ll_today_bidui, "field 'll_today_bidui'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_happy_duobao, "field 'll_happy_duobao' and method 'onClick'");
    target.ll_happy_duobao = finder.castView(view, R.id.ll_happy_duobao, "field 'll_happy_duobao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.duihuan_record, "field 'duihuan_record' and method 'onClick'");
    target.duihuan_record = finder.castView(view, R.id.duihuan_record, "field 'duihuan_record'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lucky_zhuanpan, "field 'll_lucky_zhuanpan' and method 'onClick'");
    target.ll_lucky_zhuanpan = finder.castView(view, R.id.ll_lucky_zhuanpan, "field 'll_lucky_zhuanpan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewfli, "field 'viewfli'");
    target.viewfli = finder.castView(view, R.id.viewfli, "field 'viewfli'");
  }

  /**
   * Nulls the sixteen fields so the activity no longer holds the views. It leaves the click
   * listeners on the views, and each listener still holds target.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.banner = null;
    target.ivJinbi = null;
    target.tvJinbi = null;
    target.duobao_Grideview = null;
    target.bidui_Grideview = null;
    target.normal_Grideview = null;
    target.duobao_more = null;
    target.bidui_more = null;
    target.normal_more = null;
    target.ll_putong_duihuan = null;
    target.ll_today_bidui = null;
    target.ll_happy_duobao = null;
    target.duihuan_record = null;
    target.ll_lucky_zhuanpan = null;
    target.viewfli = null;
  }
}
