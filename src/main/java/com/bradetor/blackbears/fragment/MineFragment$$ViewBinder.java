/*
 * Wires the views of a MineFragment's inflated layout into its fields and sends their clicks to
 * the fragment's single onClick method. bind runs once per inflated view tree. For each id it
 * looks the view up under source, casts it to the field's declared type and stores it on target;
 * fifteen of the twenty-one views also get a click listener. unbind nulls the same twenty-one
 * fields when that tree is discarded. ButterKnife calls both methods through its ViewBinder
 * contract when the fragment calls ButterKnife.bind and ButterKnife.unbind.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

public class MineFragment$$ViewBinder<T extends com.bradetor.blackbears.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each findRequiredView it holds the raw View
    // until the cast field is stored and, where there is one, the listener is attached.
    View view;
    // findRequiredView throws an exception quoting the given description when the id is absent
    // from source. A layout lacking any of these ids therefore makes bind fail instead of leaving
    // a null field. castView likewise fails with that description when the view is not of the
    // field's type, for example if page_title_text were not a TextView.
    view = finder.findRequiredView(source, R.id.page_title_text, "field 'pageTitleText'");
    target.pageTitleText = finder.castView(view, R.id.page_title_text, "field 'pageTitleText'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    // The description names both the field and onClick because this one view is used for both. The
    // same pattern repeats for every id below that has a listener.
    view = finder.findRequiredView(source, R.id.fl_user_icon, "field 'UserIcon' and method 'onClick'");
    target.UserIcon = finder.castView(view, R.id.fl_user_icon, "field 'UserIcon'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. Two quick taps on any of these views, even on different ones, therefore reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same target.onClick, which branches on its
        // id. A newly clickable view needs a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'UserName' and method 'onClick'");
    target.UserName = finder.castView(view, R.id.tv_userName, "field 'UserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener, such as tvNologin, llCon and tvHeroMoney, are only stored.
    // tvMyguess gets no listener, although its container rl_myguess does.
    view = finder.findRequiredView(source, R.id.tv_nologin, "field 'tvNologin'");
    target.tvNologin = finder.castView(view, R.id.tv_nologin, "field 'tvNologin'");
    view = finder.findRequiredView(source, R.id.ll_con, "field 'llCon'");
    target.llCon = finder.castView(view, R.id.ll_con, "field 'llCon'");
    view = finder.findRequiredView(source, R.id.tv_hero_money, "field 'tvHeroMoney'");
    target.tvHeroMoney = finder.castView(view, R.id.tv_hero_money, "field 'tvHeroMoney'");
    view = finder.findRequiredView(source, R.id.ll_add_chongzhi, "field 'llAddChongzhi' and method 'onClick'");
    target.llAddChongzhi = finder.castView(view, R.id.ll_add_chongzhi, "field 'llAddChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onClick'");
    target.tvSignIn = finder.castView(view, R.id.tv_sign_in, "field 'tvSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myguess, "field 'tvMyguess'");
    target.tvMyguess = finder.castView(view, R.id.tv_myguess, "field 'tvMyguess'");
    view = finder.findRequiredView(source, R.id.rl_myguess, "field 'rlMyguess' and method 'onClick'");
    target.rlMyguess = finder.castView(view, R.id.rl_myguess, "field 'rlMyguess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tiezi, "field 'rlTiezi' and method 'onClick'");
    target.rlTiezi = finder.castView(view, R.id.rl_tiezi, "field 'rlTiezi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_suggest, "field 'rlSuggest' and method 'onClick'");
    target.rlSuggest = finder.castView(view, R.id.rl_suggest, "field 'rlSuggest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guanyu, "field 'rlGuanyu' and method 'onClick'");
    target.rlGuanyu = finder.castView(view, R.id.rl_guanyu, "field 'rlGuanyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuichu_login, "field 'tuichu_login' and method 'onClick'");
    target.tuichu_login = finder.castView(view, R.id.tuichu_login, "field 'tuichu_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rl_gift' and method 'onClick'");
    target.rl_gift = finder.castView(view, R.id.rl_gift, "field 'rl_gift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guee_rules, "field 'rl_guee_rules' and method 'onClick'");
    target.rl_guee_rules = finder.castView(view, R.id.rl_guee_rules, "field 'rl_guee_rules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jinbi_explain, "field 'rl_jinbi_explain' and method 'onClick'");
    target.rl_jinbi_explain = finder.castView(view, R.id.rl_jinbi_explain, "field 'rl_jinbi_explain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_questions, "field 'rl_questions' and method 'onClick'");
    target.rl_questions = finder.castView(view, R.id.rl_questions, "field 'rl_questions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhuce, "field 'rl_zhuce' and method 'onClick'");
    target.rl_zhuce = finder.castView(view, R.id.rl_zhuce, "field 'rl_zhuce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twenty-one fields that bind assigned. Until the next bind, the fragment sees
   * null in all of them.
   */
  @Override
  public void unbind(T target) {
    target.pageTitleText = null;
    target.userIcon = null;
    target.UserIcon = null;
    target.UserName = null;
    target.ivEdit = null;
    target.tvNologin = null;
    target.llCon = null;
    target.tvHeroMoney = null;
    target.llAddChongzhi = null;
    target.tvSignIn = null;
    target.tvMyguess = null;
    target.rlMyguess = null;
    target.rlTiezi = null;
    target.rlSuggest = null;
    target.rlGuanyu = null;
    target.tuichu_login = null;
    target.rl_gift = null;
    target.rl_guee_rules = null;
    target.rl_jinbi_explain = null;
    target.rl_questions = null;
    target.rl_zhuce = null;
  }
}
