/*
 * Generated ButterKnife binder for ChoujiangRecordDetailActivity. `bind` looks up each view in the
 * inflated layout by id and stores it in the matching package-visible field of the activity.
 * `unbind` sets those same fields back to null. The field list here has to match the `@Bind`
 * annotations on the activity. It is used through `ButterKnife.bind(this)`, which the activity
 * must call after `setContentView` so the ids can be found.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradetor.blackbears.view.MyGrideview;

public class ChoujiangRecordDetailActivity$$ViewBinder<T extends ChoujiangRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For every field, `findRequiredView` fetches the view by id and fails with an error naming the
   * quoted field if the layout lacks that id. `castView` then casts the view to the field's
   * declared type, so a layout element of the wrong class also fails here rather than later in the
   * activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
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
    view = finder.findRequiredView(source, R.id.ll_Record, "field 'llRecord'");
    target.llRecord = finder.castView(view, R.id.ll_Record, "field 'llRecord'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
    target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
    view = finder.findRequiredView(source, R.id.tv_lucky_num, "field 'tvLuckyNum'");
    target.tvLuckyNum = finder.castView(view, R.id.tv_lucky_num, "field 'tvLuckyNum'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_choujiang_times, "field 'tvChoujiangTimes'");
    target.tvChoujiangTimes = finder.castView(view, R.id.tv_choujiang_times, "field 'tvChoujiangTimes'");
    view = finder.findRequiredView(source, R.id.choujiang_times2, "field 'choujiangTimes2'");
    target.choujiangTimes2 = finder.castView(view, R.id.choujiang_times2, "field 'choujiangTimes2'");
    // This id must resolve to a MyGrideview, because the activity hands this field a BaseAdapter.
    view = finder.findRequiredView(source, R.id.choujiang_number, "field 'choujiangNumber'");
    target.choujiangNumber = finder.castView(view, R.id.choujiang_number, "field 'choujiangNumber'");
  }

  /**
   * Clears exactly the fields that `bind` assigned. After this call, any code that still touches
   * these view fields on the target will see null.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.ivPicBg = null;
    target.goodsName = null;
    target.tvJinbi = null;
    target.tvMoney = null;
    target.ivRifht = null;
    target.llRecord = null;
    target.ivState = null;
    target.textState = null;
    target.tvLuckyNum = null;
    target.userIcon = null;
    target.tvUserName = null;
    target.tvChoujiangTimes = null;
    target.choujiangTimes2 = null;
    target.choujiangNumber = null;
  }
}
