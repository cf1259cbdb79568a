/*
 * Connects a CompetitionFragment to its inflated layout. bind looks up the dot row and the pager
 * by id and casts them into the fragment's fields. It also sends clicks on the three "more" labels
 * to the fragment's onClick through debouncing listeners.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

public class CompetitionFragment$$ViewBinder<T extends CompetitionFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is missing, findRequiredView fails, and the description string is the text its
    // error shows.
    view = finder.findRequiredView(source, R.id.point_group, "field 'pointGroup'");
    target.pointGroup = finder.castView(view, R.id.point_group, "field 'pointGroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.hot_saishi_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_player_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_club_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.pointGroup = null;
    target.viewPager = null;
  }
}
