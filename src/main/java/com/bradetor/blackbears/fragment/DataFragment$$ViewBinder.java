/*
 * Connects DataFragment's annotated fields to the views of its inflated layout. bind looks up each
 * id in source through the Finder, casts the view to the field's declared type and stores it on
 * the target. unbind sets each of those fields back to null. bind must run after the layout exists
 * and before any code reads the fields, because the fragment uses them straight away in its own
 * setup.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.view.CircleProgressBar;
import com.bradetor.blackbears.view.MyGrideview;
import com.bradetor.blackbears.view.ShowPercenView;
import com.bradetor.blackbears.view.ShowPercenViews;

/**
 * The type parameter lets one binder serve DataFragment or a subclass. It writes the fragment's
 * package-private fields directly, so it has to sit in the same package.
 */
public class DataFragment$$ViewBinder<T extends DataFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per inflated layout, with source as the view tree to search. A missing id, or a
     * view of the wrong type, stops binding with an exception naming the field from the
     * description string. Any fields after that one are left unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch holder reused for every lookup. Each find overwrites it before the cast that
        // follows, so each find/cast pair must stay together and in this order.
        View view;
        // The quoted description is used only to build the error message when the id is absent or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.weigh, "field 'weigh'");
        // castView takes its target type from the field on the left, here a TextView. Changing the
        // field's type changes what this cast expects.
        target.weigh = finder.castView(view, R.id.weigh, "field 'weigh'");
        view = finder.findRequiredView(source, R.id.high, "field 'high'");
        target.high = finder.castView(view, R.id.high, "field 'high'");
        view = finder.findRequiredView(source, R.id.red_nojilu, "field 'redNojilu'");
        target.redNojilu = finder.castView(view, R.id.red_nojilu, "field 'redNojilu'");
        view = finder.findRequiredView(source, R.id.blue_nojilu, "field 'blueNojilu'");
        target.blueNojilu = finder.castView(view, R.id.blue_nojilu, "field 'blueNojilu'");
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = finder.castView(view, R.id.age, "field 'age'");
        view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge'");
        // The three RelativeLayout rows are bound the same way; only the field type differs.
        target.rlAge = finder.castView(view, R.id.rl_age, "field 'rlAge'");
        view = finder.findRequiredView(source, R.id.rl_weigh, "field 'rlWeigh'");
        target.rlWeigh = finder.castView(view, R.id.rl_weigh, "field 'rlWeigh'");
        view = finder.findRequiredView(source, R.id.rl_tall, "field 'rlTall'");
        target.rlTall = finder.castView(view, R.id.rl_tall, "field 'rlTall'");
        view = finder.findRequiredView(source, R.id.red_grideview, "field 'redGrideview'");
        // Both grids are bound as MyGrideview, matching the fields the fragment later gives
        // adapters and switches between visible and gone.
        target.redGrideview = finder.castView(view, R.id.red_grideview, "field 'redGrideview'");
        view = finder.findRequiredView(source, R.id.blue_grideview, "field 'blueGrideview'");
        target.blueGrideview = finder.castView(view, R.id.blue_grideview, "field 'blueGrideview'");
        view = finder.findRequiredView(source, R.id.red_name, "field 'redName'");
        target.redName = finder.castView(view, R.id.red_name, "field 'redName'");
        view = finder.findRequiredView(source, R.id.blue_name, "field 'blueName'");
        target.blueName = finder.castView(view, R.id.blue_name, "field 'blueName'");
        view = finder.findRequiredView(source, R.id.solid_progress1, "field 'solidProgress1'");
        // The four CircleProgressBar fields, solidProgress1 to solidProgress4, are interleaved
        // with the red and blue count texts. The fragment animates each of them separately.
        target.solidProgress1 = finder.castView(view, R.id.solid_progress1, "field 'solidProgress1'");
        view = finder.findRequiredView(source, R.id.red_chang, "field 'redChang'");
        target.redChang = finder.castView(view, R.id.red_chang, "field 'redChang'");
        view = finder.findRequiredView(source, R.id.red_win, "field 'redWin'");
        target.redWin = finder.castView(view, R.id.red_win, "field 'redWin'");
        view = finder.findRequiredView(source, R.id.solid_progress2, "field 'solidProgress2'");
        target.solidProgress2 = finder.castView(view, R.id.solid_progress2, "field 'solidProgress2'");
        view = finder.findRequiredView(source, R.id.red_lose, "field 'redLose'");
        target.redLose = finder.castView(view, R.id.red_lose, "field 'redLose'");
        view = finder.findRequiredView(source, R.id.red_ko, "field 'redKo'");
        target.redKo = finder.castView(view, R.id.red_ko, "field 'redKo'");
        view = finder.findRequiredView(source, R.id.solid_progress3, "field 'solidProgress3'");
        target.solidProgress3 = finder.castView(view, R.id.solid_progress3, "field 'solidProgress3'");
        view = finder.findRequiredView(source, R.id.blue_chang, "field 'blueChang'");
        target.blueChang = finder.castView(view, R.id.blue_chang, "field 'blueChang'");
        view = finder.findRequiredView(source, R.id.blue_win, "field 'blueWin'");
        target.blueWin = finder.castView(view, R.id.blue_win, "field 'blueWin'");
        view = finder.findRequiredView(source, R.id.solid_progress4, "field 'solidProgress4'");
        target.solidProgress4 = finder.castView(view, R.id.solid_progress4, "field 'solidProgress4'");
        view = finder.findRequiredView(source, R.id.blue_lose, "field 'blueLose'");
        target.blueLose = finder.castView(view, R.id.blue_lose, "field 'blueLose'");
        view = finder.findRequiredView(source, R.id.blue_ko, "field 'blueKo'");
        target.blueKo = finder.castView(view, R.id.blue_ko, "field 'blueKo'");
        view = finder.findRequiredView(source, R.id.red_age, "field 'redAge'");
        target.redAge = finder.castView(view, R.id.red_age, "field 'redAge'");
        view = finder.findRequiredView(source, R.id.percent1_red, "field 'percent1Red'");
        // The percent rows pair a ShowPercenViews on the red side with a ShowPercenView on the
        // blue side. Each cast must follow that split, or binding fails here.
        target.percent1Red = finder.castView(view, R.id.percent1_red, "field 'percent1Red'");
        view = finder.findRequiredView(source, R.id.percent1_blue, "field 'percent1Blue'");
        target.percent1Blue = finder.castView(view, R.id.percent1_blue, "field 'percent1Blue'");
        view = finder.findRequiredView(source, R.id.blue_age, "field 'blueAge'");
        target.blueAge = finder.castView(view, R.id.blue_age, "field 'blueAge'");
        view = finder.findRequiredView(source, R.id.red_weigh, "field 'redWeigh'");
        target.redWeigh = finder.castView(view, R.id.red_weigh, "field 'redWeigh'");
        view = finder.findRequiredView(source, R.id.percent2_red, "field 'percent2Red'");
        target.percent2Red = finder.castView(view, R.id.percent2_red, "field 'percent2Red'");
        view = finder.findRequiredView(source, R.id.percent2_blue, "field 'percent2Blue'");
        target.percent2Blue = finder.castView(view, R.id.percent2_blue, "field 'percent2Blue'");
        view = finder.findRequiredView(source, R.id.blue_weigh, "field 'blueWeigh'");
        target.blueWeigh = finder.castView(view, R.id.blue_weigh, "field 'blueWeigh'");
        view = finder.findRequiredView(source, R.id.red_tall, "field 'redTall'");
        target.redTall = finder.castView(view, R.id.red_tall, "field 'redTall'");
        view = finder.findRequiredView(source, R.id.percent3_red, "field 'percent3Red'");
        target.percent3Red = finder.castView(view, R.id.percent3_red, "field 'percent3Red'");
        view = finder.findRequiredView(source, R.id.percent3_blue, "field 'percent3Blue'");
        target.percent3Blue = finder.castView(view, R.id.percent3_blue, "field 'percent3Blue'");
        view = finder.findRequiredView(source, R.id.blue_tall, "field 'blueTall'");
        target.blueTall = finder.castView(view, R.id.blue_tall, "field 'blueTall'");
    }

    /**
     * Clears every field that bind assigns, in the same order, so the fragment stops holding views
     * from a discarded layout. After this, any read of these fields yields null.
     */
    @Override
    public void unbind(T target) {
        target.weigh = null;
        target.high = null;
        target.redNojilu = null;
        target.blueNojilu = null;
        target.age = null;
        target.rlAge = null;
        target.rlWeigh = null;
        target.rlTall = null;
        target.redGrideview = null;
        target.blueGrideview = null;
        target.redName = null;
        target.blueName = null;
        target.solidProgress1 = null;
        target.redChang = null;
        target.redWin = null;
        target.solidProgress2 = null;
        target.redLose = null;
        target.redKo = null;
        target.solidProgress3 = null;
        target.blueChang = null;
        target.blueWin = null;
        target.solidProgress4 = null;
        target.blueLose = null;
        target.blueKo = null;
        target.redAge = null;
        target.percent1Red = null;
        target.percent1Blue = null;
        target.blueAge = null;
        target.redWeigh = null;
        target.percent2Red = null;
        target.percent2Blue = null;
        target.blueWeigh = null;
        target.redTall = null;
        target.percent3Red = null;
        target.percent3Blue = null;
        target.blueTall = null;
    }
}
