/*
 * Makes a RecyclerView measure itself by measuring every adapter item, not only the visible ones.
 * onMeasure skips the work when both sizes are exact. Otherwise it fetches each row, measures it
 * with its margins and decoration insets, and recycles it. It adds the rows' lengths along the
 * list's axis, keeps the largest cross size, adds padding and fits the result to the specs with
 * resolve.
 */
package com.bradetor.blackbears.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A LinearLayoutManager that measures every row, so a RecyclerView inside a ScrollView or a list
 * header is as tall as all its rows and shows them all. A RecyclerView given an exact height keeps
 * it.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Reused for each row to receive its decoration insets, so measuring creates no Rect per item.
     */
    private final Rect mInsets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returning false makes RecyclerView call the onMeasure below instead of its own auto-measure.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With both sizes fixed, no row needs measuring.
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getSize(heightSpec));
            return;
        }
        boolean vertical = getOrientation() == VERTICAL;
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Rows are measured against the cross size the RecyclerView gets.
        int crossSize = vertical ? widthSize - getPaddingLeft() - getPaddingRight()
                : heightSize - getPaddingTop() - getPaddingBottom();
        // UNSPECIFIED lets each row pick its own cross size; any other mode gives the row exactly
        // the space inside the padding.
        int crossMode = View.MeasureSpec.getMode(vertical ? widthSpec : heightSpec);
        int length = 0;
        int thickness = 0;
        // Cost grows with item count, because every item is bound and measured on each measure
        // pass.
        for (int i = 0; i < state.getItemCount(); i++) {
            View row = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) row.getLayoutParams();
            // Decoration insets count toward a row's size just as its margins do.
            calculateItemDecorationsForChild(row, mInsets);
            int extraW = lp.leftMargin + lp.rightMargin + mInsets.left + mInsets.right;
            int extraH = lp.topMargin + lp.bottomMargin + mInsets.top + mInsets.bottom;
            int crossSpec = crossMode == View.MeasureSpec.UNSPECIFIED
                    ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    : View.MeasureSpec.makeMeasureSpec(Math.max(0, crossSize), View.MeasureSpec.EXACTLY);
            if (vertical) {
                // The main axis is UNSPECIFIED so a row takes its natural length; lp.width and
                // lp.height still apply through getChildMeasureSpec.
                row.measure(ViewGroup.getChildMeasureSpec(crossSpec, extraW, lp.width),
                        ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), extraH, lp.height));
                // For vertical rows 40 and 60 px tall with 2 px of top and bottom margin each,
                // length becomes 42 + 62 = 104.
                length += row.getMeasuredHeight() + extraH;
                thickness = Math.max(thickness, row.getMeasuredWidth() + extraW);
            } else {
                row.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), extraW, lp.width),
                        ViewGroup.getChildMeasureSpec(crossSpec, extraH, lp.height));
                length += row.getMeasuredWidth() + extraW;
                thickness = Math.max(thickness, row.getMeasuredHeight() + extraH);
            }
            // Returns the view to the recycler so the later layout pass can reuse it.
            recycler.recycleView(row);
        }
        int width = (vertical ? thickness : length) + getPaddingLeft() + getPaddingRight();
        int height = (vertical ? length : thickness) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolve(widthSpec, width), resolve(heightSpec, height));
    }

    /** The size for a spec: an exact size is kept, an at-most size caps, unspecified takes all. */
    private static int resolve(int spec, int wanted) {
        // With AT_MOST 300 and 500 wanted, the result is 300; with UNSPECIFIED it is 500.
        switch (View.MeasureSpec.getMode(spec)) {
            case View.MeasureSpec.EXACTLY:
                return View.MeasureSpec.getSize(spec);
            case View.MeasureSpec.AT_MOST:
                // Inside a ScrollView the height is UNSPECIFIED; an AT_MOST bound is honoured.
                return Math.min(wanted, View.MeasureSpec.getSize(spec));
            default:
                return wanted;
        }
    }
}
