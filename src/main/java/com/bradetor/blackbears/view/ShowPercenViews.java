package com.bradetor.blackbears.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The red side's bar: a ShowPercenView whose uncovered part is red. The red share shows by
 * covering the rest: addPart(gray, 0.25f) leaves the right three quarters red.
 */
public class ShowPercenViews extends ShowPercenView {

    public ShowPercenViews(Context context) {
        this(context, null);
    }

    public ShowPercenViews(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#E53935"));
    }
}
