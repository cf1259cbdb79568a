/*
 * Wires HotPlayerDetailActivity's annotated view fields to the views of its inflated layout and
 * routes clicks on six of those views to the activity's single onClick(View). bind looks up each
 * id in source through the Finder, casts it to the field's declared type and stores it on the
 * target. For clickable ids it installs a listener right after the field is set. unbind clears the
 * same fields so the activity stops holding the views. bind has to run before anything in the
 * target reads these fields, which the activity ensures by binding in onCreate before initData.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.view.CircleProgressBar;
import com.bradetor.blackbears.view.MyGrideview;

/**
 * Generic over T so one binder can serve the activity or a subclass of it; every field it writes
 * is package-private on HotPlayerDetailActivity, which is why it lives in the same package.
 */
public class HotPlayerDetailActivity$$ViewBinder<T extends HotPlayerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views (the activity itself when it calls
   * ButterKnife.bind(this)); the single reused local holds each looked-up view just long enough to
   * cast it and, where needed, attach a listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // layout, so a layout edit that drops any of these ids fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView checks the view against the field's declared type (RelativeLayout here) and reports
    // a mismatch using the description, so changing a view's tag in the layout means changing the
    // field type to match.
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The listener goes on the same view object just stored in the field; ButterKnife's
    // DebouncingOnClickListener ignores a click that arrives before the previous click from any
    // such listener has been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable id shares this one handler, and the activity tells them apart by
        // view.getId(), so the view passed in must be the clicked view itself.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon'");
    target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
    view = finder.findRequiredView(source, R.id.player_name, "field 'player_name'");
    target.player_name = finder.castView(view, R.id.player_name, "field 'player_name'");
    view = finder.findRequiredView(source, R.id.weight_jianji, "field 'weight_jianji'");
    target.weight_jianji = finder.castView(view, R.id.weight_jianji, "field 'weight_jianji'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.zanwuJilu, "field 'zanwuJilu'");
    target.zanwuJilu = finder.castView(view, R.id.zanwuJilu, "field 'zanwuJilu'");
    view = finder.findRequiredView(source, R.id.tv_club, "field 'tvClub'");
    target.tvClub = finder.castView(view, R.id.tv_club, "field 'tvClub'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.data_line, "field 'dataLine'");
    // Stored without castView because the field is declared as plain View; basicInfoLine and
    // videoPicsLine below are handled the same way.
    target.dataLine = view;
    // rl_data is the first of three tab headers; together with rl_basic_info and rl_videoPics its
    // click decides which content panel the activity shows.
    view = finder.findRequiredView(source, R.id.rl_data, "field 'rlData' and method 'onClick'");
    target.rlData = finder.castView(view, R.id.rl_data, "field 'rlData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bisai_data, "field 'bisai_data'");
    target.bisai_data = finder.castView(view, R.id.bisai_data, "field 'bisai_data'");
    view = finder.findRequiredView(source, R.id.tv_basic_info, "field 'tvBasicInfo'");
    target.tvBasicInfo = finder.castView(view, R.id.tv_basic_info, "field 'tvBasicInfo'");
    view = finder.findRequiredView(source, R.id.basic_info_line, "field 'basicInfoLine'");
    target.basicInfoLine = view;
    view = finder.findRequiredView(source, R.id.rl_basic_info, "field 'rlBasicInfo' and method 'onClick'");
    target.rlBasicInfo = finder.castView(view, R.id.rl_basic_info, "field 'rlBasicInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_videoPics, "field 'tvVideoPics'");
    target.tvVideoPics = finder.castView(view, R.id.tv_videoPics, "field 'tvVideoPics'");
    view = finder.findRequiredView(source, R.id.videoPics_line, "field 'videoPicsLine'");
    target.videoPicsLine = view;
    view = finder.findRequiredView(source, R.id.rl_videoPics, "field 'rlVideoPics' and method 'onClick'");
    target.rlVideoPics = finder.castView(view, R.id.rl_videoPics, "field 'rlVideoPics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_player_info, "field 'rlPlayerInfo'");
    target.rlPlayerInfo = finder.castView(view, R.id.rl_player_info, "field 'rlPlayerInfo'");
    view = finder.findRequiredView(source, R.id.rl_video_pics, "field 'VideoPics'");
    // The field name VideoPics differs from its id rl_video_pics; the description string carries
    // the field name, so any error message names VideoPics.
    target.VideoPics = finder.castView(view, R.id.rl_video_pics, "field 'VideoPics'");
    // ll_Picmore and, further down, ll_videomore get click listeners like the tabs, and their
    // clicks reach target.onClick with their own ids.
    view = finder.findRequiredView(source, R.id.ll_Picmore, "field 'llPicmore' and method 'onClick'");
    target.llPicmore = finder.castView(view, R.id.ll_Picmore, "field 'llPicmore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.pics_grid, "field 'picsGrid'");
    target.picsGrid = finder.castView(view, R.id.pics_grid, "field 'picsGrid'");
    view = finder.findRequiredView(source, R.id.ll_videomore, "field 'llVideomore' and method 'onClick'");
    target.llVideomore = finder.castView(view, R.id.ll_videomore, "field 'llVideomore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_video, "field 'lvVideo'");
    target.lvVideo = finder.castView(view, R.id.lv_video, "field 'lvVideo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie'");
    target.tvJianjie = finder.castView(view, R.id.tv_jianjie, "field 'tvJianjie'");
    view = finder.findRequiredView(source, R.id.tv_zongji, "field 'tvZongji'");
    target.tvZongji = finder.castView(view, R.id.tv_zongji, "field 'tvZongji'");
    view = finder.findRequiredView(source, R.id.tv_win, "field 'tvWin'");
    target.tvWin = finder.castView(view, R.id.tv_win, "field 'tvWin'");
    view = finder.findRequiredView(source, R.id.tv_lose, "field 'tvLose'");
    target.tvLose = finder.castView(view, R.id.tv_lose, "field 'tvLose'");
    view = finder.findRequiredView(source, R.id.tv_KO, "field 'tvKO'");
    target.tvKO = finder.castView(view, R.id.tv_KO, "field 'tvKO'");
    view = finder.findRequiredView(source, R.id.lv_saishi, "field 'lvSaishi'");
    target.lvSaishi = finder.castView(view, R.id.lv_saishi, "field 'lvSaishi'");
    view = finder.findRequiredView(source, R.id.lv_cansia_record, "field 'lvCansiaRecord'");
    target.lvCansiaRecord = finder.castView(view, R.id.lv_cansia_record, "field 'lvCansiaRecord'");
    // The two CircleProgressBar fields are bound last; the activity animates them from
    // ValueAnimators once the player data arrives, so they must already be bound when the network
    // response is handled.
    view = finder.findRequiredView(source, R.id.solid_progress1, "field 'solidProgress1'");
    target.solidProgress1 = finder.castView(view, R.id.solid_progress1, "field 'solidProgress1'");
    view = finder.findRequiredView(source, R.id.solid_progress2, "field 'solidProgress2'");
    target.solidProgress2 = finder.castView(view, R.id.solid_progress2, "field 'solidProgress2'");
  }

  /**
   * Nulls exactly the 37 fields set in bind, in the same order; the click listeners set in bind
   * are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleBack = null;
    target.ivUsericon = null;
    target.ivFlag = null;
    target.player_name = null;
    target.weight_jianji = null;
    target.title = null;
    target.zanwuJilu = null;
    target.tvClub = null;
    target.tvData = null;
    target.dataLine = null;
    target.rlData = null;
    target.bisai_data = null;
    target.tvBasicInfo = null;
    target.basicInfoLine = null;
    target.rlBasicInfo = null;
    target.tvVideoPics = null;
    target.videoPicsLine = null;
    target.rlVideoPics = null;
    target.rlPlayerInfo = null;
    target.VideoPics = null;
    target.llPicmore = null;
    target.picsGrid = null;
    target.llVideomore = null;
    target.lvVideo = null;
    target.tvName = null;
    target.tvWeight = null;
    target.tvHeight = null;
    target.tvCountry = null;
    target.tvJianjie = null;
    target.tvZongji = null;
    target.tvWin = null;
    target.tvLose = null;
    target.tvKO = null;
    target.lvSaishi = null;
    target.lvCansiaRecord = null;
    target.solidProgress1 = null;
    target.solidProgress2 = null;
  }
}
