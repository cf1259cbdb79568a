package com.bradetor.blackbears.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView as tall as all its rows, for a grid inside a ScrollView. */
public class MyGrideview extends GridView {

    public MyGrideview(Context context) {
        super(context);
    }

    public MyGrideview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGrideview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size a spec holds: the grid then measures every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
