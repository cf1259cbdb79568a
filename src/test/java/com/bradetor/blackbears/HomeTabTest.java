/*
 * Shared helpers for driving the main screen under Robolectric, plus checks of the home tab
 * itself. home() builds the main screen on its home tab. page() switches the inner pages, tap()
 * clicks past the app's click throttle, and row() and item() force layout so rows exist to
 * inspect. scrollToEnd() and pull() trigger paging and refresh, and started() reads the Intent a
 * tap launched. The other Home*Test classes import these statically and chain them in that order:
 * build, pick page, find row, tap, read the Intent.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.bean.MessageDataBean;
import com.bradetor.blackbears.fragment.HotTieFragment;
import com.bradetor.blackbears.fragment.SaishiFragment;
import com.bradetor.blackbears.ui.MessageActivity;
import com.bradetor.common.badgeview.BGABadgeRelativeLayout;
import com.bradetor.common.dbutils.GreenDaoUtils;
import com.bradetor.common.utils.OnClickEventUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class HomeTabTest extends AppTest {

    /** A new main screen on its home tab, the headline feed loaded. */
    static MainActivity home() throws Exception {
        // The fragId extra of 0 selects the home tab. setup() runs the activity through create,
        // start and resume, and the wait lets the headline feed's first load land.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 0)).setup().get();
        await(() -> ((RecyclerView) main.findViewById(R.id.xlv_toutiao_content)).getAdapter().getItemCount() > 6);
        return main;
    }

    /** Taps the page's title in the home tab's sliding tabs; returns the page shown. */
    static <T extends Fragment> T page(MainActivity main, String title, Class<T> type) throws Exception {
        // The sliding tab strip's first child holds one TextView per page title. Every title that
        // matches is tapped.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_SlidingTabLayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tap(tabs.getChildAt(i));
            }
        }
        // The pages are child fragments of SaishiFragment. The first of the asked type that is
        // resumed is returned, and if none is found this throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SaishiFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child) && child.isResumed()) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** Taps the view as a person would: OnClickEventUtils drops taps too close to the last one. */
    static void tap(View view) throws Exception {
        // The throttle keeps its last click time in a static field. Setting it to 0 makes every
        // tap look long after the previous one.
        Field last = OnClickEventUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        // Idling the main looper runs the work the click posted, so its effects can be asserted
        // straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the list position (XRecyclerView's own rows counted), scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind views under Robolectric. The measure and layout at the
        // list's own size create the holder, and without them the lookup below returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's rows laid out in full, as MyListView shows them inside a scrolling page. */
    static View item(ListView list, int position) {
        // The width is fixed at 320 with an unspecified height, so the ListView measures every
        // row. Laid out at that full height, each child index equals its list position.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 320, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    /** Scrolls to the end of the list, which asks for the next page. */
    static void scrollToEnd(XRecyclerView list) {
        // Showing the last row and then reporting the idle scroll state is what makes
        // XRecyclerView ask for its next page.
        row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down from its top, as a finger would, to refresh it. */
    static void pull(XRecyclerView list) {
        row(list, 0);
        // Down at y 10, then eleven moves from 50 to 450 in steps of 40, then up at 450. That is a
        // 440-pixel drag over 500 ms, starting with the top row shown.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 450; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
    }

    static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity takes the Intent off the queue. If nothing was started, the next
        // line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeTabShowsEightPagesTheUnreadBadgeAndOpensAccountAndMessages() throws Exception {
        // The message is stored before the main screen is built, so the screen finds it when it
        // sets the unread badge.
        GreenDaoUtils.getSingleTon(null).getDaoSession(null).getMessageDataBeanDao().insertOrReplace(
                new MessageDataBean(901L, "赛事提醒", "金腰带之夜今晚开赛", "", "", 1500000000L, "", false));
        MainActivity main = home();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("黑熊号", pager.getAdapter().getPageTitle(2));
        assertEquals("俱乐部", pager.getAdapter().getPageTitle(7));
        BGABadgeRelativeLayout badge = (BGABadgeRelativeLayout) main.findViewById(R.id.brlyt_message);
        // The badge's shown state is a private field, read through reflection.
        Field shown = BGABadgeRelativeLayout.class.getDeclaredField("showBadge");
        shown.setAccessible(true);
        assertTrue(shown.getBoolean(badge));

        tap(main.findViewById(R.id.user_icon));
        started(main, MineActivity.class);
        tap(main.findViewById(R.id.rlyt_message));
        started(main, MessageActivity.class);
    }

    @Test
    public void recreatedMainScreenShowsOnlyItsTab() throws Exception {
        // After a recreate, restored fragments could stack in the content area. Exactly one must
        // be in main_content and not hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 0)).setup().recreate().get();
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown += f.getId() == R.id.main_content && !f.isHidden() ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void hotPostsPageOpensThePost() throws Exception {
        MainActivity main = home();
        HotTieFragment hot = page(main, "热帖", HotTieFragment.class);
        XRecyclerView list = (XRecyclerView) hot.getView().findViewById(R.id.x_recyclerview);
        await(() -> list.getAdapter().getItemCount() > 2);
        // Row 1 is the first post after the refresh row. Only a non-null id is checked, not a
        // specific one.
        tap(row(list, 1));
        Intent intent = started(main, DetailActivity.class);
        assertTrue(intent.getStringExtra("id") != null);
    }
}
