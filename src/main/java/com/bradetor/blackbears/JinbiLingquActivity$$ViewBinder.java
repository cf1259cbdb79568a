/*
 * Binds the layout views of JinbiLingquActivity into its fields and routes the back button and the
 * ll_lijiLingqu row to the activity's onClick. bind looks up each id with findRequiredView, casts
 * the view into the matching field, and for the two clickable ids also attaches a listener. unbind
 * clears the same nine fields so the activity no longer holds its views. bind has to run after
 * setContentView, because any id missing from the current layout makes findRequiredView fail.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class JinbiLingquActivity$$ViewBinder<T extends JinbiLingquActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed with each id only feed the error message when a view is
   * missing; they name the field, and the method when a click is wired.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops a repeat tap that lands before the previous click has been
    // handled, so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
    target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    // This row is both a field and a click target, so it gets a listener just like title_back, and
    // onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.ll_lijiLingqu, "field 'll_lijiLingqu' and method 'onClick'");
    target.ll_lijiLingqu = finder.castView(view, R.id.ll_lijiLingqu, "field 'll_lijiLingqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.ivPicBg = null;
    target.goodsName = null;
    target.tvJinbi = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.textState = null;
    target.tvPhoneNum = null;
    target.ll_lijiLingqu = null;
  }
}
