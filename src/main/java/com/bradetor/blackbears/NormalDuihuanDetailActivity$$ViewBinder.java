/*
 * Connects the views of NormalDuihuanDetailActivity's layout to its fields and later releases
 * them. bind looks up each id in source through the finder and casts it into the matching field.
 * For the five clickable ids (title_back, tv_sure, tv_cancle, liji_duihuan, dialog_bg) it also
 * attaches a debouncing listener that forwards to target.onClick, which then dispatches on the
 * view id. unbind clears every field that bind set.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NormalDuihuanDetailActivity$$ViewBinder<T extends NormalDuihuanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is not found in source, so every id bound
    // here must exist in the layout. The quoted string names the field and method only for that
    // error message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops further clicks until the main looper has handled the first
    // one, so a fast double tap reaches onClick once. The same wrapper is used for each clickable
    // view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tvJinbi'");
    target.tvJinbi = finder.castView(view, R.id.tv_jinbi, "field 'tvJinbi'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.need_jinbi, "field 'need_jinbi'");
    target.need_jinbi = finder.castView(view, R.id.need_jinbi, "field 'need_jinbi'");
    view = finder.findRequiredView(source, R.id.duihuan_dialog, "field 'duihuan_dialog'");
    target.duihuan_dialog = finder.castView(view, R.id.duihuan_dialog, "field 'duihuan_dialog'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.liji_duihuan, "field 'lijiDuihuan' and method 'onClick'");
    target.lijiDuihuan = finder.castView(view, R.id.liji_duihuan, "field 'lijiDuihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dialog_bg is both a field and a click source; tapping it reaches the same onClick as the
    // buttons.
    view = finder.findRequiredView(source, R.id.dialog_bg, "field 'dialog_bg' and method 'onClick'");
    target.dialog_bg = finder.castView(view, R.id.dialog_bg, "field 'dialog_bg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.ivPicture = null;
    target.tvGoodsName = null;
    target.tvJinbi = null;
    target.tv_sure = null;
    target.tv_cancle = null;
    target.need_jinbi = null;
    target.duihuan_dialog = null;
    target.webView = null;
    target.lijiDuihuan = null;
    target.dialog_bg = null;
  }
}
