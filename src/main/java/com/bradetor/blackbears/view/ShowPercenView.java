package com.bradetor.blackbears.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar drawn in coloured parts from the left, each as wide as its share of the bar; the rest
 * shows the track colour. Parts are set with clear, addPart and commit: addPart(blue, 0.75f) fills
 * the left three quarters blue.
 */
public class ShowPercenView extends View {

    private final List<Integer> mColors = new ArrayList<>();
    private final List<Float> mShares = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTrackColor;

    public ShowPercenView(Context context) {
        this(context, null);
    }

    public ShowPercenView(Context context, AttributeSet attrs) {
        this(context, attrs, Color.parseColor("#E6E6E6"));
    }

    protected ShowPercenView(Context context, AttributeSet attrs, int trackColor) {
        super(context, attrs);
        mTrackColor = trackColor;
    }

    /** Removes all parts. */
    public void clear() {
        mColors.clear();
        mShares.clear();
    }

    /** Adds a part of the given colour after the parts already added; share 1 is the whole bar. */
    public void addPart(int color, float share) {
        mColors.add(color);
        mShares.add(share);
    }

    /** Draws the parts added since the last clear. */
    public void commit() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        mPaint.setColor(mTrackColor);
        canvas.drawRect(left, top, right, bottom, mPaint);
        float x = left;
        for (int i = 0; i < mShares.size() && x < right; i++) {
            float end = Math.min(right, x + Math.max(0, mShares.get(i)) * (right - left));
            mPaint.setColor(mColors.get(i));
            canvas.drawRect(x, top, end, bottom, mPaint);
            x = end;
        }
    }
}
