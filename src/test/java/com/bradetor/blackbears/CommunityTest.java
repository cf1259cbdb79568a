package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Opening the community screens and reading their lists, for the community tests. */
public abstract class CommunityTest extends AppTest {
    static final String MOBILE = "13800138002";

    static MainActivity tab(int index) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", index)).setup().get();
    }

    static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lays the list out tall enough for all its rows; gives the titles of its post rows. */
    static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getId() == R.id.ll_bg) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                titles.add(title.getText().toString().replaceAll("^[\\s\u3000]+", ""));
            }
        }
        return titles;
    }

    static View row(RecyclerView list, String title) {
        int index = titles(list).indexOf(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getId() == R.id.ll_bg && index-- == 0) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The list stops scrolling with its last row shown, which asks for the next page. */
    static void loadMore(RecyclerView list) {
        titles(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** A finger drags the list down from its top and lets go. */
    static void pullToRefresh(RecyclerView list) {
        titles(list);
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 1500, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1500, 0));
    }

    static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
