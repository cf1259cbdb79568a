/*
 * Attaches the fragment's view fields and click handling to views looked up in source, and
 * detaches the fields again in unbind. bind runs once per inflated layout. For each id it fetches
 * the view with findRequiredView and casts it to the field's type with castView. Where the
 * fragment handles clicks, it also installs a DebouncingOnClickListener whose doClick forwards to
 * target.onClick, which then switches on the view id.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

public class GuessFragment$$ViewBinder<T extends com.bradetor.blackbears.fragment.GuessFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each step overwrites it before the cast and
        // listener use, so the order of the pairs does not matter.
        View view;
        // The description string goes into the error raised when the id is absent from source,
        // naming both the field and the method that needed it.
        view = finder.findRequiredView(source, R.id.ll_caifu_paiming, "field 'llCaifuPaiming' and method 'onClick'");
        target.llCaifuPaiming = (LinearLayout) finder.castView(view, R.id.ll_caifu_paiming, "field 'llCaifuPaiming'");
        // doClick receives the clicked view, which onClick needs for its id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClick'");
        target.llTask = (LinearLayout) finder.castView(view, R.id.ll_task, "field 'llTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_guess, "field 'myGuess' and method 'onClick'");
        target.myGuess = (LinearLayout) finder.castView(view, R.id.my_guess, "field 'myGuess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_guess_active, "field 'llGuessActive' and method 'onClick'");
        target.llGuessActive = (LinearLayout) finder.castView(view, R.id.ll_guess_active, "field 'llGuessActive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_chongzhi, "field 'chongzhi' and method 'onClick'");
        target.chongzhi = (LinearLayout) finder.castView(view, R.id.ll_add_chongzhi, "field 'chongzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // login_dialog_view is only stored; the fragment toggles its visibility itself, so no
        // listener is set.
        view = finder.findRequiredView(source, R.id.login_dialog_view, "field 'login_dialog_view'");
        target.login_dialog_view = (RelativeLayout) finder.castView(view, R.id.login_dialog_view, "field 'login_dialog_view'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = (ImageView) finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goGuess, "field 'tv_goGuess' and method 'onClick'");
        target.tv_goGuess = (TextView) finder.castView(view, R.id.tv_goGuess, "field 'tv_goGuess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two gold labels are display-only fields filled by the fragment, with no click
        // handling.
        view = finder.findRequiredView(source, R.id.tv_jinbi, "field 'tv_jinbi'");
        target.tv_jinbi = (TextView) finder.castView(view, R.id.tv_jinbi, "field 'tv_jinbi'");
        view = finder.findRequiredView(source, R.id.tv_jinbi2, "field 'tv_jinbi2'");
        target.tv_jinbi2 = (TextView) finder.castView(view, R.id.tv_jinbi2, "field 'tv_jinbi2'");
        // user_icon gets a click listener but no field assignment, so unbind has nothing to clear
        // for it; the fragment finds the same view separately by id.
        view = finder.findRequiredView(source, R.id.user_icon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the ten fields bind assigned; the listeners stay on the views, and user_icon is not
     * touched since bind stores no field for it.
     */
    @Override
    public void unbind(T target) {
        target.llCaifuPaiming = null;
        target.llTask = null;
        target.myGuess = null;
        target.llGuessActive = null;
        target.chongzhi = null;
        target.login_dialog_view = null;
        target.iv_close = null;
        target.tv_goGuess = null;
        target.tv_jinbi = null;
        target.tv_jinbi2 = null;
    }
}
