package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.Shujufragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.Robolectric;

/** What the data area's tests share: the main screen on a tab, taps, list rows and paging. */
public abstract class DataTest extends AppTest {

    static MainActivity main(int tab) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", tab)).setup().get();
    }

    /** Taps the title in the data tab's sliding tabs. */
    static void tab(MainActivity main, String title) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_SlidingTabLayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tap(tabs.getChildAt(i));
            }
        }
    }

    /** The page of the data tab's pager of the given type, once the pager has made it. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Shujufragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static ViewPager pager(MainActivity main) {
        return (ViewPager) main.findViewById(R.id.vp);
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The caller's rows in an XRecyclerView, without its refresh row and footer. */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** The caller's row at the index (counted from 0), laid out. */
    static View row(RecyclerView list, int index) {
        int position = index + 1;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the list, which asks for the next page while load-more is on. */
    static void loadMore(XRecyclerView list) {
        row(list, rows(list));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Lets an answer that changes nothing on screen arrive. */
    static void settle() throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the activity that {@code from} started last, which must be of the given type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started nothing");
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
