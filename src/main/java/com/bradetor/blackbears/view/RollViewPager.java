package com.bradetor.blackbears.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The ViewPager of a rolling banner, which its screen turns on a timer. It sits in a scrolling
 * list, so while a finger drags it sideways it keeps the list from taking the touch; a drag that
 * is mostly vertical goes to the list.
 */
public class RollViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public RollViewPager(Context context) {
        super(context);
    }

    public RollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                requestParentKeep(true);
                break;
            case MotionEvent.ACTION_MOVE:
                requestParentKeep(Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void requestParentKeep(boolean keep) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(keep);
        }
    }
}
