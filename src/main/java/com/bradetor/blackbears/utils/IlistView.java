package com.bradetor.blackbears.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.bradetor.blackbears.view.MyListView;

/** A ListView that shows all its rows, for a list inside a scrolling parent; see MyListView. */
public class IlistView extends MyListView {

    public IlistView(Context context) {
        super(context);
    }

    public IlistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IlistView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
