/*
 * Binds the layout views of LingquDetailActivity into its sixteen fields and wires the back button
 * and liji_chongzhi to the activity's onClick. bind walks through the ids in turn: it looks each
 * one up with findRequiredView, casts it into the declared field type and, for the two clickable
 * ids only, attaches a debouncing listener. unbind clears all of these fields. bind needs the
 * layout set first, since every lookup is required and a missing id fails the whole bind.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LingquDetailActivity$$ViewBinder<T extends LingquDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each castView casts to the declared type of the target field, so a mismatch between the layout
   * and the field type fails here rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The listener calls back through target, which is final, so the click always reaches the
    // activity that was bound.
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
    view = finder.findRequiredView(source, R.id.ll_Record, "field 'llRecord'");
    target.llRecord = finder.castView(view, R.id.ll_Record, "field 'llRecord'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
    target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
    // R.id.phoneNum is the input field edt_phoneNum, while R.id.tv_phoneNum further down is the
    // text view that shows the number afterwards; the two ids must stay distinct.
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'edt_phoneNum'");
    target.edt_phoneNum = finder.castView(view, R.id.phoneNum, "field 'edt_phoneNum'");
    view = finder.findRequiredView(source, R.id.beizhu_msg, "field 'beizhuMsg'");
    target.beizhuMsg = finder.castView(view, R.id.beizhu_msg, "field 'beizhuMsg'");
    // liji_chongzhi is the second click target, and onClick tells it apart from title_back by view
    // id.
    view = finder.findRequiredView(source, R.id.liji_chongzhi, "field 'lijiChongzhi' and method 'onClick'");
    target.lijiChongzhi = finder.castView(view, R.id.liji_chongzhi, "field 'lijiChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // xuniNolingqu and llYiLingqu are the two panels that the activity switches between by state.
    view = finder.findRequiredView(source, R.id.xuni_nolingqu, "field 'xuniNolingqu'");
    target.xuniNolingqu = finder.castView(view, R.id.xuni_nolingqu, "field 'xuniNolingqu'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_beizhu_msg, "field 'tvBeizhuMsg'");
    target.tvBeizhuMsg = finder.castView(view, R.id.tv_beizhu_msg, "field 'tvBeizhuMsg'");
    view = finder.findRequiredView(source, R.id.ll_yiLingqu, "field 'llYiLingqu'");
    target.llYiLingqu = finder.castView(view, R.id.ll_yiLingqu, "field 'llYiLingqu'");
  }

  /**
   * Clears the same fields that bind set, so a field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.ivPicBg = null;
    target.goodsName = null;
    target.tvJinbi = null;
    target.tvMoney = null;
    target.llRecord = null;
    target.tvTime = null;
    target.ivState = null;
    target.textState = null;
    target.edt_phoneNum = null;
    target.beizhuMsg = null;
    target.lijiChongzhi = null;
    target.xuniNolingqu = null;
    target.tvPhoneNum = null;
    target.tvBeizhuMsg = null;
    target.llYiLingqu = null;
  }
}
