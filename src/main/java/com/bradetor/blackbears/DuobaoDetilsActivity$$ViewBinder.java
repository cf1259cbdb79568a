/*
 * Binds every view field of DuobaoDetilsActivity to the view with the matching id, and attaches
 * click listeners that all forward to the activity's single onClick method, which then branches on
 * the view id. ButterKnife calls bind when the activity runs ButterKnife.bind(this) after
 * setContentView. The layout must therefore already be inflated and must contain every id, since
 * each lookup is required. unbind clears the same 36 fields so the activity stops holding the
 * views. The target's fields are the only state the two methods share.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on the activity so that bind and unbind can write its package-private fields directly; the
 * binder keeps no state of its own between calls.
 */
public class DuobaoDetilsActivity$$ViewBinder<T extends com.bradetor.blackbears.DuobaoDetilsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field is assigned before the next
    // findRequiredView overwrites the local, and each listener goes on the view just found, so a
    // lookup and its setOnClickListener must stay next to each other.
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent
    // from source, so a layout that drops an id fails here instead of leaving a null field.
    // castView then converts the view to the type declared in the activity.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. doClick passes the tapped view on, so the activity's switch can tell the twelve
    // clickable views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Fields whose description has no "and method" are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tv_things, "field 'tvThings'");
    target.tvThings = finder.castView(view, R.id.tv_things, "field 'tvThings'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tv_zongxu, "field 'tvZongxu'");
    target.tvZongxu = finder.castView(view, R.id.tv_zongxu, "field 'tvZongxu'");
    view = finder.findRequiredView(source, R.id.tv_shengyu, "field 'tvShengyu'");
    target.tvShengyu = finder.castView(view, R.id.tv_shengyu, "field 'tvShengyu'");
    view = finder.findRequiredView(source, R.id.tv_active_indroduce, "field 'tvActiveIndroduce'");
    target.tvActiveIndroduce = finder.castView(view, R.id.tv_active_indroduce, "field 'tvActiveIndroduce'");
    view = finder.findRequiredView(source, R.id.active_indroduce_line, "field 'activeIndroduceLine'");
    // Divider lines are declared as plain View, so the found view is stored without a cast.
    target.activeIndroduceLine = view;
    view = finder.findRequiredView(source, R.id.choujiang_rules, "field 'choujiangRules'");
    target.choujiangRules = finder.castView(view, R.id.choujiang_rules, "field 'choujiangRules'");
    view = finder.findRequiredView(source, R.id.choujiang_rules_line, "field 'choujiangRulesLine'");
    target.choujiangRulesLine = view;
    view = finder.findRequiredView(source, R.id.tv_goods_indroduce, "field 'tvGoodsIndroduce'");
    target.tvGoodsIndroduce = finder.castView(view, R.id.tv_goods_indroduce, "field 'tvGoodsIndroduce'");
    view = finder.findRequiredView(source, R.id.goods_indroduce_line, "field 'goodsIndroduceLine'");
    target.goodsIndroduceLine = view;
    // The three tab headers (goods, activity, rules) are clickable; their onClick cases swap which
    // content panel and underline is shown.
    view = finder.findRequiredView(source, R.id.rl_goods_indroduce, "field 'rlGoodsIndroduce' and method 'onClick'");
    target.rlGoodsIndroduce = finder.castView(view, R.id.rl_goods_indroduce, "field 'rlGoodsIndroduce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activeindroduce, "field 'activeindroduce'");
    target.activeindroduce = finder.castView(view, R.id.activeindroduce, "field 'activeindroduce'");
    view = finder.findRequiredView(source, R.id.choujiangrules, "field 'choujiangrules'");
    target.choujiangrules = finder.castView(view, R.id.choujiangrules, "field 'choujiangrules'");
    view = finder.findRequiredView(source, R.id.active_jiangpin, "field 'activeJiangpin'");
    target.activeJiangpin = finder.castView(view, R.id.active_jiangpin, "field 'activeJiangpin'");
    view = finder.findRequiredView(source, R.id.rl_active_indroduce, "field 'rlActiveIndroduce' and method 'onClick'");
    target.rlActiveIndroduce = finder.castView(view, R.id.rl_active_indroduce, "field 'rlActiveIndroduce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choujiang_jiangpin, "field 'choujiangJiangpin'");
    target.choujiangJiangpin = finder.castView(view, R.id.choujiang_jiangpin, "field 'choujiangJiangpin'");
    view = finder.findRequiredView(source, R.id.rl_choujiang_rules, "field 'rlChoujiangRules' and method 'onClick'");
    target.rlChoujiangRules = finder.castView(view, R.id.rl_choujiang_rules, "field 'rlChoujiangRules'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // choujiang_dialog is the confirmation overlay. The fields from dialogGoodsPic to dialog_bg
    // below are its contents, and they are filled in when the draw button is pressed.
    view = finder.findRequiredView(source, R.id.choujiang_dialog, "field 'choujiang_dialog'");
    target.choujiang_dialog = finder.castView(view, R.id.choujiang_dialog, "field 'choujiang_dialog'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.goodsINtro, "field 'goodsINtro'");
    target.goodsINtro = finder.castView(view, R.id.goodsINtro, "field 'goodsINtro'");
    view = finder.findRequiredView(source, R.id.shangpin_name, "field 'shangpin_name'");
    target.shangpin_name = finder.castView(view, R.id.shangpin_name, "field 'shangpin_name'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // tvOne through tvTen, together with tvOther, form a single-choice group of draw counts; each
    // click recolors all five and stores the chosen count in the activity.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onClick'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive' and method 'onClick'");
    target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ten, "field 'tvTen' and method 'onClick'");
    target.tvTen = finder.castView(view, R.id.tv_ten, "field 'tvTen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.liji_choujiang, "field 'liji_choujiang' and method 'onClick'");
    target.liji_choujiang = finder.castView(view, R.id.liji_choujiang, "field 'liji_choujiang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tvOther is an EditText, yet it also gets a click listener; the activity uses that click to
    // select it as the custom count before the user types.
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_goodsPic, "field 'dialogGoodsPic'");
    target.dialogGoodsPic = finder.castView(view, R.id.dialog_goodsPic, "field 'dialogGoodsPic'");
    view = finder.findRequiredView(source, R.id.dialog_name, "field 'dialogName'");
    target.dialogName = finder.castView(view, R.id.dialog_name, "field 'dialogName'");
    view = finder.findRequiredView(source, R.id.dialog_times, "field 'dialogTimes'");
    target.dialogTimes = finder.castView(view, R.id.dialog_times, "field 'dialogTimes'");
    view = finder.findRequiredView(source, R.id.dialog_gongji, "field 'dialogGongji'");
    target.dialogGongji = finder.castView(view, R.id.dialog_gongji, "field 'dialogGongji'");
    // tvSure is the dialog's confirm button; the activity sends the draw request from its click.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // A click on dialog_bg hides the confirmation dialog without sending anything.
    view = finder.findRequiredView(source, R.id.dialog_bg, "field 'dialog_bg' and method 'onClick'");
    target.dialog_bg = finder.castView(view, R.id.dialog_bg, "field 'dialog_bg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set by bind, in the same order, so the activity no longer references its
    // views; the listeners set in bind stay attached to the views themselves.
    target.titleBack = null;
    target.ivPicture = null;
    target.tvThings = null;
    target.progressbar = null;
    target.tvZongxu = null;
    target.tvShengyu = null;
    target.tvActiveIndroduce = null;
    target.activeIndroduceLine = null;
    target.choujiangRules = null;
    target.choujiangRulesLine = null;
    target.tvGoodsIndroduce = null;
    target.goodsIndroduceLine = null;
    target.rlGoodsIndroduce = null;
    target.activeindroduce = null;
    target.choujiangrules = null;
    target.activeJiangpin = null;
    target.rlActiveIndroduce = null;
    target.choujiangJiangpin = null;
    target.rlChoujiangRules = null;
    target.choujiang_dialog = null;
    target.webView = null;
    target.goodsINtro = null;
    target.shangpin_name = null;
    target.ll = null;
    target.tvOne = null;
    target.tvThree = null;
    target.tvFive = null;
    target.tvTen = null;
    target.liji_choujiang = null;
    target.tvOther = null;
    target.dialogGoodsPic = null;
    target.dialogName = null;
    target.dialogTimes = null;
    target.dialogGongji = null;
    target.tvSure = null;
    target.dialog_bg = null;
  }
}
