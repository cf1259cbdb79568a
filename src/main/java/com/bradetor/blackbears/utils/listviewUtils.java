package com.bradetor.blackbears.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Sizes a ListView to all its rows, for a list inside a ScrollView. */
public class listviewUtils {

    /** Sets the list's height to the sum of all its rows, dividers and padding. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = rowWidthSpec(listView);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            height += rowHeight(adapter.getView(i, null, listView), widthSpec);
        }
        height += listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        setHeight(listView, height);
    }

    /** A width spec that lets a row wrap its text as the list would. */
    static int rowWidthSpec(ListView listView) {
        int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        return width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    static int rowHeight(View row, int widthSpec) {
        row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return row.getMeasuredHeight();
    }

    /** Sets the content height, adding the list's own padding. */
    static void setHeight(ListView listView, int contentHeight) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = contentHeight + listView.getPaddingTop() + listView.getPaddingBottom();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        listView.setLayoutParams(params);
    }
}
