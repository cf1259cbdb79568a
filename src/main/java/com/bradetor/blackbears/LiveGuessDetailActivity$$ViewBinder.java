/*
 * Binds the views of LiveGuessDetailActivity through ButterKnife. bind finds each view in source
 * by id, casts it to the declared field type and stores it on the target. For seven of the views
 * it also attaches a click listener that forwards to target.onClick. unbind clears the same fields
 * so the activity no longer holds view references. bind must run after the content view is set,
 * because every lookup is required; the activity calls ButterKnife.bind(this) right after
 * setContentView.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LiveGuessDetailActivity$$ViewBinder<T extends com.bradetor.blackbears.LiveGuessDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView fails with the given description if the id
   * is absent from source, and castView casts to the field's type, using the description in its
   * error if the type does not match. The local view is reused so a listener can be set on the
   * view just found before moving to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener passes one click to doClick and drops further clicks until it
    // re-enables itself, so a quick double tap calls onClick once. The same wrapper is used for
    // every clickable view below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every listener calls the single onClick, which tells views apart by getId, so a new
          // clickable view needs both a listener here and a case in that switch.
          target.onClick(p0);
        }
      });
    // Views with no listener are only stored; taps on entries of this list are handled by the
    // activity's own item click listener.
    view = finder.findRequiredView(source, R.id.horizon_listview, "field 'horizonListview'");
    target.horizonListview = finder.castView(view, R.id.horizon_listview, "field 'horizonListview'");
    view = finder.findRequiredView(source, R.id.iv_player_icon_left, "field 'ivPlayerIconLeft' and method 'onClick'");
    target.ivPlayerIconLeft = finder.castView(view, R.id.iv_player_icon_left, "field 'ivPlayerIconLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_country_left, "field 'ivCountryLeft'");
    target.ivCountryLeft = finder.castView(view, R.id.iv_country_left, "field 'ivCountryLeft'");
    view = finder.findRequiredView(source, R.id.tv_playerA_name, "field 'tvPlayerAName'");
    target.tvPlayerAName = finder.castView(view, R.id.tv_playerA_name, "field 'tvPlayerAName'");
    view = finder.findRequiredView(source, R.id.iv_sheng_left, "field 'ivShengLeft'");
    target.ivShengLeft = finder.castView(view, R.id.iv_sheng_left, "field 'ivShengLeft'");
    view = finder.findRequiredView(source, R.id.iv_player_icon_right, "field 'ivPlayerIconRight' and method 'onClick'");
    target.ivPlayerIconRight = finder.castView(view, R.id.iv_player_icon_right, "field 'ivPlayerIconRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.iv_zhuangtai, "field 'iv_zhuangtai' and method 'onClick'");
    target.iv_zhuangtai = finder.castView(view, R.id.iv_zhuangtai, "field 'iv_zhuangtai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_11, "field 'rl11'");
    target.rl11 = finder.castView(view, R.id.rl_11, "field 'rl11'");
    view = finder.findRequiredView(source, R.id.tv_guess, "field 'tvGuess'");
    target.tvGuess = finder.castView(view, R.id.tv_guess, "field 'tvGuess'");
    view = finder.findRequiredView(source, R.id.guess_line, "field 'guessLine'");
    // guessLine, dataLine and chatLine are declared as plain View, so the found view is assigned
    // without castView.
    target.guessLine = view;
    view = finder.findRequiredView(source, R.id.rl_guess, "field 'rlGuess' and method 'onClick'");
    target.rlGuess = finder.castView(view, R.id.rl_guess, "field 'rlGuess'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.data_line, "field 'dataLine'");
    target.dataLine = view;
    view = finder.findRequiredView(source, R.id.rl_data, "field 'rlData' and method 'onClick'");
    target.rlData = finder.castView(view, R.id.rl_data, "field 'rlData'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.chat_line, "field 'chatLine'");
    target.chatLine = view;
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onClick'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.guess_viewpager, "field 'guessViewpager'");
    target.guessViewpager = finder.castView(view, R.id.guess_viewpager, "field 'guessViewpager'");
  }

  /**
   * Nulls every field that bind filled, so any code that runs after unbinding must not touch these
   * views.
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
  }
}
