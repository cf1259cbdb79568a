/*
 * Binds the item detail screen's views by resource ID onto the fields of a
 * TodayBiduiDetailActivity and routes five of them to its single onClick method. bind runs once,
 * during ButterKnife.bind in the activity's onCreate, after the layout is set; each view is looked
 * up in source, cast to the field's declared type and stored on target. unbind clears the same
 * fields again so the target stops referencing its views.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter is bounded by the activity so that subclasses of it can reuse this binder and
 * still have every field assigned.
 */
public class TodayBiduiDetailActivity$$ViewBinder<T extends TodayBiduiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup: each view is found, assigned to its field and,
    // where needed, given a listener before the next lookup overwrites it.
    View view;
    // The description string names both the field and the method that depend on this ID, so a
    // layout lacking title_back produces an error that identifies both uses.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap cannot trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All five listeners forward to the same target.onClick, which tells the sources apart by
        // view ID, so adding a clickable view needs a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tvJinbi'");
    target.tvJinbi = finder.castView(view, R.id.tv_jinbi, "field 'tvJinbi'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.liji_duihuan, "field 'lijiDuihuan' and method 'onClick'");
    target.lijiDuihuan = finder.castView(view, R.id.liji_duihuan, "field 'lijiDuihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_name, "field 'dialogName'");
    target.dialogName = finder.castView(view, R.id.dialog_name, "field 'dialogName'");
    view = finder.findRequiredView(source, R.id.need_jinbi, "field 'needJinbi'");
    target.needJinbi = finder.castView(view, R.id.need_jinbi, "field 'needJinbi'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The dim background behind the redeem dialog is clickable too, so tapping outside the dialog
    // box reaches onClick and dismisses it.
    view = finder.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg' and method 'onClick'");
    target.dialogBg = finder.castView(view, R.id.dialog_bg, "field 'dialogBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // duihuanDialog is the overlay that onClick shows and hides; it gets no listener of its own.
    view = finder.findRequiredView(source, R.id.duihuan_dialog, "field 'duihuanDialog'");
    target.duihuanDialog = finder.castView(view, R.id.duihuan_dialog, "field 'duihuanDialog'");
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.ivPicture = null;
    target.tvGoodsName = null;
    target.tvJinbi = null;
    target.tv = null;
    target.tvMoney = null;
    target.webView = null;
    target.lijiDuihuan = null;
    target.dialogName = null;
    target.needJinbi = null;
    target.tvCancle = null;
    target.tvSure = null;
    target.dialogBg = null;
    target.duihuanDialog = null;
  }
}
