/*
 * Wires the views of a MineActivity to its fields and click handling. bind looks up each id in
 * source through the Finder, casts the view to the field's declared type and stores it on the
 * target; clickable views also get a DebouncingOnClickListener that sends the click to the
 * target's single onClick(View). unbind sets the same fields back to null. bind must run after the
 * target's layout is inflated, and the activity must not use these fields after unbind.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by MineActivity so the fields can be assigned directly; they are package-private in
 * MineActivity, which is why this binder sits in the same package.
 */
public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored in its field before the
    // next findRequiredView call.
    View view;
    // findRequiredView fails with an exception naming the quoted description when the id is absent
    // from source, so a layout without any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.page_title_text, "field 'pageTitleText'");
    // castView converts the found view to the field's type; a layout whose view at this id has
    // another class fails here, not later in the activity.
    target.pageTitleText = finder.castView(view, R.id.page_title_text, "field 'pageTitleText'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    // fl_user_icon goes into UserIcon (a FrameLayout), which is a different field from userIcon
    // (the ImageView at user_icon) bound just above; the two names differ only in case.
    view = finder.findRequiredView(source, R.id.fl_user_icon, "field 'UserIcon' and method 'onClick'");
    // The view is cast and stored first, then the click listener is attached to the same instance.
    target.UserIcon = finder.castView(view, R.id.fl_user_icon, "field 'UserIcon'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every listener in bind calls the same target.onClick with the clicked view, and that
          // method picks its action from view.getId(), so a new clickable id also needs a case
          // there.
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'UserName' and method 'onClick'");
    target.UserName = finder.castView(view, R.id.tv_userName, "field 'UserName'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    // tvNologin, llCon and tvHeroMoney are bound as fields only; they get no listener, so taps on
    // them do nothing.
    view = finder.findRequiredView(source, R.id.tv_nologin, "field 'tvNologin'");
    target.tvNologin = finder.castView(view, R.id.tv_nologin, "field 'tvNologin'");
    view = finder.findRequiredView(source, R.id.ll_con, "field 'llCon'");
    target.llCon = finder.castView(view, R.id.ll_con, "field 'llCon'");
    view = finder.findRequiredView(source, R.id.tv_hero_money, "field 'tvHeroMoney'");
    target.tvHeroMoney = finder.castView(view, R.id.tv_hero_money, "field 'tvHeroMoney'");
    // The description mentions both a field and a method, so a failed lookup here reports both
    // bindings that depend on the id.
    view = finder.findRequiredView(source, R.id.ll_add_chongzhi, "field 'llAddChongzhi' and method 'onClick'");
    target.llAddChongzhi = finder.castView(view, R.id.ll_add_chongzhi, "field 'llAddChongzhi'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onClick'");
    target.tvSignIn = finder.castView(view, R.id.tv_sign_in, "field 'tvSignIn'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.tv_myguess, "field 'tvMyguess'");
    target.tvMyguess = finder.castView(view, R.id.tv_myguess, "field 'tvMyguess'");
    view = finder.findRequiredView(source, R.id.rl_myguess, "field 'rlMyguess' and method 'onClick'");
    target.rlMyguess = finder.castView(view, R.id.rl_myguess, "field 'rlMyguess'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_tiezi, "field 'rlTiezi' and method 'onClick'");
    target.rlTiezi = finder.castView(view, R.id.rl_tiezi, "field 'rlTiezi'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_suggest, "field 'rlSuggest' and method 'onClick'");
    target.rlSuggest = finder.castView(view, R.id.rl_suggest, "field 'rlSuggest'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_guanyu, "field 'rlGuanyu' and method 'onClick'");
    target.rlGuanyu = finder.castView(view, R.id.rl_guanyu, "field 'rlGuanyu'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    // The logout view is bound like the others; the confirmation dialog is opened by the
    // activity's onClick, not here.
    view = finder.findRequiredView(source, R.id.tuichu_login, "field 'tuichu_login' and method 'onClick'");
    target.tuichu_login = finder.castView(view, R.id.tuichu_login, "field 'tuichu_login'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rl_gift' and method 'onClick'");
    target.rl_gift = finder.castView(view, R.id.rl_gift, "field 'rl_gift'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_guee_rules, "field 'rl_guee_rules' and method 'onClick'");
    target.rl_guee_rules = finder.castView(view, R.id.rl_guee_rules, "field 'rl_guee_rules'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_jinbi_explain, "field 'rl_jinbi_explain' and method 'onClick'");
    target.rl_jinbi_explain = finder.castView(view, R.id.rl_jinbi_explain, "field 'rl_jinbi_explain'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_questions, "field 'rl_questions' and method 'onClick'");
    target.rl_questions = finder.castView(view, R.id.rl_questions, "field 'rl_questions'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.rl_zhuce, "field 'rl_zhuce' and method 'onClick'");
    target.rl_zhuce = finder.castView(view, R.id.rl_zhuce, "field 'rl_zhuce'");
    ((android.view.View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    // title_back gets only a field and no listener here; MineActivity attaches its own back
    // listener in initData.
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
  }

  /**
   * unbind clears exactly the 22 fields that bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    // Once this runs, any activity code that reads these fields, such as a late network callback,
    // gets null.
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
    target.title_back = null;
  }
}
