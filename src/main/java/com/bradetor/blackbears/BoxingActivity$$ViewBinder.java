/*
 * Binds the board screen's eleven views to its fields and routes taps on the back button and the
 * three tab headers to its onClick; unbind clears the same fields. Each lookup goes through the
 * finder, which throws with the given description if the id is missing or, in castView, if the
 * view has the wrong type. A layout lacking any of these ids therefore fails at bind time.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BoxingActivity$$ViewBinder<T extends com.bradetor.blackbears.BoxingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener lets one click through and ignores further ones until the main
    // thread has run again, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab labels and underlines get no listeners; only their RelativeLayout containers take
    // taps.
    view = finder.findRequiredView(source, R.id.tv_ZHPM, "field 'tvZHPM'");
    target.tvZHPM = finder.castView(view, R.id.tv_ZHPM, "field 'tvZHPM'");
    view = finder.findRequiredView(source, R.id.ZHPM_line, "field 'ZHPMLine'");
    // The underline fields are plain View, so no cast is needed.
    target.ZHPMLine = view;
    view = finder.findRequiredView(source, R.id.rl_ZHPM, "field 'rlZHPM' and method 'onClick'");
    target.rlZHPM = finder.castView(view, R.id.rl_ZHPM, "field 'rlZHPM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ko_bang, "field 'tvKoBang'");
    target.tvKoBang = finder.castView(view, R.id.tv_ko_bang, "field 'tvKoBang'");
    view = finder.findRequiredView(source, R.id.ko_bang_line, "field 'koBangLine'");
    target.koBangLine = view;
    view = finder.findRequiredView(source, R.id.rl_ko_bang, "field 'rlKoBang' and method 'onClick'");
    target.rlKoBang = finder.castView(view, R.id.rl_ko_bang, "field 'rlKoBang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_winLose_bang, "field 'tvWinLoseBang'");
    target.tvWinLoseBang = finder.castView(view, R.id.tv_winLose_bang, "field 'tvWinLoseBang'");
    view = finder.findRequiredView(source, R.id.winLose_bang_line, "field 'winLoseBangLine'");
    target.winLoseBangLine = view;
    view = finder.findRequiredView(source, R.id.rl_winLose_bang, "field 'rlWinLoseBang' and method 'onClick'");
    target.rlWinLoseBang = finder.castView(view, R.id.rl_winLose_bang, "field 'rlWinLoseBang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click handler here; only the header views take clicks.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Clears exactly the eleven fields that bind set, releasing the activity's hold on the view
   * tree.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tvZHPM = null;
    target.ZHPMLine = null;
    target.rlZHPM = null;
    target.tvKoBang = null;
    target.koBangLine = null;
    target.rlKoBang = null;
    target.tvWinLoseBang = null;
    target.winLoseBangLine = null;
    target.rlWinLoseBang = null;
    target.listview = null;
  }
}
