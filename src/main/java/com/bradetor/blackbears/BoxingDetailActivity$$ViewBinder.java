/*
 * Connects the activity's layout to its fields by resource id, and routes clicks on the back
 * button and the three tab rows to the activity's single onClick handler. bind assigns eleven
 * fields; unbind sets the same eleven to null. A layout that lacks any of these ids makes bind
 * fail instead of leaving a field null.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BoxingDetailActivity$$ViewBinder<T extends BoxingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a description naming the field and any method, which
   * ButterKnife puts in its error message when the id is missing from the source view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // onClick at most once. Every wired view shares the same handler, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paiming, "field 'tvPaiming'");
    target.tvPaiming = finder.castView(view, R.id.tv_paiming, "field 'tvPaiming'");
    view = finder.findRequiredView(source, R.id.paiming_line, "field 'paimingLine'");
    // No castView call is needed here because the paimingLine field is declared as a plain View.
    // The same holds for koLine and winLoseLine.
    target.paimingLine = view;
    view = finder.findRequiredView(source, R.id.rl_paiming, "field 'rlPaiming' and method 'onClick'");
    target.rlPaiming = finder.castView(view, R.id.rl_paiming, "field 'rlPaiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ko, "field 'tvKo'");
    target.tvKo = finder.castView(view, R.id.tv_ko, "field 'tvKo'");
    view = finder.findRequiredView(source, R.id.ko_line, "field 'koLine'");
    target.koLine = view;
    view = finder.findRequiredView(source, R.id.rl_ko, "field 'rlKo' and method 'onClick'");
    target.rlKo = finder.castView(view, R.id.rl_ko, "field 'rlKo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_winLose, "field 'tvWinLose'");
    target.tvWinLose = finder.castView(view, R.id.tv_winLose, "field 'tvWinLose'");
    view = finder.findRequiredView(source, R.id.winLose_line, "field 'winLoseLine'");
    target.winLoseLine = view;
    view = finder.findRequiredView(source, R.id.rl_winLose, "field 'rlWinLose' and method 'onClick'");
    target.rlWinLose = finder.castView(view, R.id.rl_winLose, "field 'rlWinLose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView converts the found view to the custom HorizontalListView type of the field, which
    // shares its name with the class.
    view = finder.findRequiredView(source, R.id.HorizontalListView, "field 'HorizontalListView'");
    target.HorizontalListView = finder.castView(view, R.id.HorizontalListView, "field 'HorizontalListView'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvPaiming = null;
    target.paimingLine = null;
    target.rlPaiming = null;
    target.tvKo = null;
    target.koLine = null;
    target.rlKo = null;
    target.tvWinLose = null;
    target.winLoseLine = null;
    target.rlWinLose = null;
    target.HorizontalListView = null;
  }
}
