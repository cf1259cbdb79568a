/*
 * Wires GuessDetailsActivity to its layout through ButterKnife. bind looks up each view by
 * resource id in the source, casts it to the declared type of the target field and stores it. It
 * also attaches click forwarders for the five ids that the activity handles in onClick, and unbind
 * later clears every field that bind set. bind must run once the layout is in place, because each
 * lookup is required and fails on a missing id; the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.bradetor.blackbears;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.view.HorizontalListView;

/**
 * The type parameter lets one binder fill a GuessDetailsActivity or any subclass of it, since it
 * writes only the package-visible fields declared there.
 */
public class GuessDetailsActivity$$ViewBinder<T extends GuessDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the single local view. findRequiredView throws if the id is absent, and the
   * quoted text names the field and method in that error; castView throws if the view's class does
   * not fit the field's type. A listener must be attached to the view just found before view is
   * reassigned to the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener collapses rapid repeated taps so that one click reaches
    // target.onClick, which then switches on the view id; the same pattern repeats for
    // iv_zhuangtai, rl_guess, rl_data and rl_chat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.horizon_listview, "field 'horizonListview'");
    target.horizonListview = finder.castView(view, R.id.horizon_listview, "field 'horizonListview'");
    view = finder.findRequiredView(source, R.id.iv_player_icon_left, "field 'ivPlayerIconLeft'");
    target.ivPlayerIconLeft = finder.castView(view, R.id.iv_player_icon_left, "field 'ivPlayerIconLeft'");
    view = finder.findRequiredView(source, R.id.iv_country_left, "field 'ivCountryLeft'");
    target.ivCountryLeft = finder.castView(view, R.id.iv_country_left, "field 'ivCountryLeft'");
    view = finder.findRequiredView(source, R.id.tv_playerA_name, "field 'tvPlayerAName'");
    target.tvPlayerAName = finder.castView(view, R.id.tv_playerA_name, "field 'tvPlayerAName'");
    view = finder.findRequiredView(source, R.id.iv_sheng_left, "field 'ivShengLeft'");
    target.ivShengLeft = finder.castView(view, R.id.iv_sheng_left, "field 'ivShengLeft'");
    view = finder.findRequiredView(source, R.id.iv_player_icon_right, "field 'ivPlayerIconRight'");
    target.ivPlayerIconRight = finder.castView(view, R.id.iv_player_icon_right, "field 'ivPlayerIconRight'");
    view = finder.findRequiredView(source, R.id.iv_country_right, "field 'ivCountryRight'");
    target.ivCountryRight = finder.castView(view, R.id.iv_country_right, "field 'ivCountryRight'");
    view = finder.findRequiredView(source, R.id.tv_playerB_name, "field 'tvPlayerBName'");
    target.tvPlayerBName = finder.castView(view, R.id.tv_playerB_name, "field 'tvPlayerBName'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.B_shenglv, "field 'BShenglv'");
    target.BShenglv = finder.castView(view, R.id.B_shenglv, "field 'BShenglv'");
    view = finder.findRequiredView(source, R.id.A_shenglv, "field 'AShenglv'");
    target.AShenglv = finder.castView(view, R.id.A_shenglv, "field 'AShenglv'");
    view = finder.findRequiredView(source, R.id.iv_sheng_right, "field 'ivShengRight'");
    target.ivShengRight = finder.castView(view, R.id.iv_sheng_right, "field 'ivShengRight'");
    // iv_zhuangtai is both a field and a click source: initData sets its visibility and background
    // from the statue extra, and onClick acts on it only for the values "3" and "2".
    view = finder.findRequiredView(source, R.id.iv_zhuangtai, "field 'iv_zhuangtai' and method 'onClick'");
    target.iv_zhuangtai = finder.castView(view, R.id.iv_zhuangtai, "field 'iv_zhuangtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_11, "field 'rl11'");
    target.rl11 = finder.castView(view, R.id.rl_11, "field 'rl11'");
    view = finder.findRequiredView(source, R.id.tv_guess, "field 'tvGuess'");
    target.tvGuess = finder.castView(view, R.id.tv_guess, "field 'tvGuess'");
    // guessLine, dataLine and chatLine are declared as plain View fields, so they are assigned
    // without castView; the activity shows or hides them together with the matching tab.
    view = finder.findRequiredView(source, R.id.guess_line, "field 'guessLine'");
    target.guessLine = view;
    view = finder.findRequiredView(source, R.id.rl_guess, "field 'rlGuess' and method 'onClick'");
    target.rlGuess = finder.castView(view, R.id.rl_guess, "field 'rlGuess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.data_line, "field 'dataLine'");
    target.dataLine = view;
    view = finder.findRequiredView(source, R.id.rl_data, "field 'rlData' and method 'onClick'");
    target.rlData = finder.castView(view, R.id.rl_data, "field 'rlData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.chat_line, "field 'chatLine'");
    target.chatLine = view;
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onClick'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The ViewPager must be bound here before initData runs, since initData sets its adapter and
    // page listener right away.
    view = finder.findRequiredView(source, R.id.guess_viewpager, "field 'guessViewpager'");
    target.guessViewpager = finder.castView(view, R.id.guess_viewpager, "field 'guessViewpager'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity stops referencing its views;
   * the click listeners stay attached to the views themselves, since nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.horizonListview = null;
    target.ivPlayerIconLeft = null;
    target.ivCountryLeft = null;
    target.tvPlayerAName = null;
    target.ivShengLeft = null;
    target.ivPlayerIconRight = null;
    target.ivCountryRight = null;
    target.tvPlayerBName = null;
    target.ll2 = null;
    target.BShenglv = null;
    target.AShenglv = null;
    target.ivShengRight = null;
    target.iv_zhuangtai = null;
    target.rl11 = null;
    target.tvGuess = null;
    target.guessLine = null;
    target.rlGuess = null;
    target.tvData = null;
    target.dataLine = null;
    target.rlData = null;
    target.tvChat = null;
    target.chatLine = null;
    target.rlChat = null;
    target.title = null;
    target.guessViewpager = null;
    target.recycler_view = null;
    target.tv_title = null;
  }
}
