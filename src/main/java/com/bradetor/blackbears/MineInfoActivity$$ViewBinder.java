/*
 * Connects MineInfoActivity's views to its fields and routes three of them to the activity's
 * onClick. bind looks up seven views by id and stores each in the matching field. It attaches a
 * debouncing click listener to the back title, the phone row and the address row, and each
 * listener forwards the tapped view. unbind sets all seven fields back to null.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MineInfoActivity$$ViewBinder<T extends com.bradetor.blackbears.MineInfoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView is given the field and method names so that a missing id can be reported.
   * castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener forwards the view to target.onClick. That shared handler tells the
    // three rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userIcon, userName, tv_xiugai and tvPhoneNum only receive fields. They get no listener.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_xiugai, "field 'tv_xiugai'");
    target.tv_xiugai = finder.castView(view, R.id.tv_xiugai, "field 'tv_xiugai'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.ll_xiugai_phone, "field 'llXiugaiPhone' and method 'onClick'");
    target.llXiugaiPhone = finder.castView(view, R.id.ll_xiugai_phone, "field 'llXiugaiPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiugai_address, "field 'llXiugaiAddress' and method 'onClick'");
    target.llXiugaiAddress = finder.castView(view, R.id.ll_xiugai_address, "field 'llXiugaiAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears exactly the seven fields that bind set. The listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.userIcon = null;
    target.userName = null;
    target.tv_xiugai = null;
    target.tvPhoneNum = null;
    target.llXiugaiPhone = null;
    target.llXiugaiAddress = null;
  }
}
