/*
 * Wires the views of VideoDetailsActivity's layout into its fields in bind and releases them in
 * unbind. bind looks up each id in the source through the ButterKnife finder, which throws if a
 * required view is missing, then casts the view to the field's type and stores it on the target.
 * Only the back button also gets a click listener, which forwards to the activity's onClick.
 * unbind nulls the same fourteen fields that bind set.
 */
package com.bradetor.blackbears.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.view.MyListView;
import com.bradetor.blackbears.view.RoundImageView;

/**
 * The type bound lets one binder serve VideoDetailsActivity or any subclass, since it only touches
 * fields declared on that class.
 */
public class VideoDetailsActivity$$ViewBinder<T extends VideoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value matters only between its find and the cast
    // or listener setup that follows.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = (RelativeLayout) finder.castView(view, R.id.title_back, "field 'title_back'");
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so rapid
    // taps on the back button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.rlyt_share, "field 'rlyt_share'");
    target.rlyt_share = (RelativeLayout) finder.castView(view, R.id.rlyt_share, "field 'rlyt_share'");
    view = (View) finder.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'");
    target.videoContainer = (RelativeLayout) finder.castView(view, R.id.videoContainer, "field 'videoContainer'");
    view = (View) finder.findRequiredView(source, R.id.iv_usericon, "field 'iv_usericon'");
    target.iv_usericon = (RoundImageView) finder.castView(view, R.id.iv_usericon, "field 'iv_usericon'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_play_counts, "field 'tv_play_counts'");
    target.tv_play_counts = (TextView) finder.castView(view, R.id.tv_play_counts, "field 'tv_play_counts'");
    view = (View) finder.findRequiredView(source, R.id.edt_msg, "field 'edt_msg'");
    target.edt_msg = (EditText) finder.castView(view, R.id.edt_msg, "field 'edt_msg'");
    view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
    // The id lv_tiezi is stored in the field lvTiezi; the quoted description is only used in the
    // error message when the view is missing.
    view = (View) finder.findRequiredView(source, R.id.lv_tiezi, "field 'lvTiezi'");
    target.lvTiezi = (MyListView) finder.castView(view, R.id.lv_tiezi, "field 'lvTiezi'");
    view = (View) finder.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun'");
    target.tv_pinglun = (TextView) finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view = (View) finder.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan'");
    target.tv_dianzan = (TextView) finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity holding on to its views after unbind; the click
    // listener set in bind is not removed here.
    target.title_back = null;
    target.tv_title = null;
    target.rlyt_share = null;
    target.videoContainer = null;
    target.iv_usericon = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_play_counts = null;
    target.edt_msg = null;
    target.tv_send = null;
    target.rl_title = null;
    target.lvTiezi = null;
    target.tv_pinglun = null;
    target.tv_dianzan = null;
  }
}
