/*
 * Checks how MainActivity picks and keeps its tab. A "fragId" extra selects the radio button at
 * that position and the fragment at the same index in TABS, and a recreated screen keeps its tab.
 * A tap shows the tapped tab's fragment above the one first opened, and other screens start
 * MainActivity with their tab's fragId. Activities are built and driven through Robolectric, and
 * tabs() tells which fragment is shown by ordering the main_content fragments.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradetor.blackbears.fragment.CommunityFragment;
import com.bradetor.blackbears.fragment.CommunitysFragment;
import com.bradetor.blackbears.fragment.CompetitionFragment;
import com.bradetor.blackbears.fragment.GuessFragment;
import com.bradetor.blackbears.fragment.LiveFragment;
import com.bradetor.blackbears.fragment.MineFragment;
import com.bradetor.blackbears.fragment.SaishiFragment;
import com.bradetor.blackbears.fragment.Shujufragment;
import com.bradetor.blackbears.utils.BannerTiaozhuan;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** MainActivity's tabs, and the account area's way in: the app's start with a stored user. */
public class AccountTabsTest extends AppTest {
    /**
     * Index i is both the "fragId" extra and the position of the radio button in main_tabs;
     * fragIdOpensItsTab relies on the two orders matching.
     */
    private static final Class<?>[] TABS = {SaishiFragment.class, LiveFragment.class, CommunitysFragment.class,
            GuessFragment.class, Shujufragment.class, CompetitionFragment.class, CommunityFragment.class, MineFragment.class};

    /** The main screen as the app opens it for the stored user, switched to a tab by tapping it. */
    static MainActivity openTab(int index) throws Exception {
        launch();
        // The first launch's screen is dropped; next checks that the second launch's screen
        // started MainActivity and builds that activity.
        MainActivity main = next(launch(), MainActivity.class);
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(index)).performClick();
        // Runs what the tap posted to the main thread, so the fragment switch is finished before
        // the caller reads tabs().
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The tab's fragments that the main screen holds, the one shown first. */
    static List<Fragment> tabs(MainActivity main) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content) {
                // The shown fragment is inserted at index 0 and hidden ones are appended. For
                // example, Guess hidden and then Mine shown gives [Guess], then [Mine, Guess].
                tabs.add(f.isHidden() ? tabs.size() : 0, f);
            }
        }
        return tabs;
    }

    @Test
    public void fragIdOpensItsTab() {
        for (int i = 0; i < TABS.length; i++) {
            // Each pass builds a fresh MainActivity, so one tab's state cannot carry into the
            // next.
            MainActivity main = main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragId", i));
            assertTrue(((RadioButton) ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(i)).isChecked());
            assertEquals(TABS[i], tabs(main).get(0).getClass());
        }
    }

    @Test
    public void recreatedMainScreenKeepsItsTab() throws Exception {
        // Each tab once its first answers are in.
        ActivityController<MainActivity> competitions = opened(5);
        // Waits for the server's answers, the carousel dots and the club grid's adapter, so the
        // screen is recreated with its data loaded.
        await(() -> ((ViewGroup) competitions.get().findViewById(R.id.point_group)).getChildCount() > 0
                && ((GridView) competitions.get().findViewById(R.id.hot_club_grid)).getAdapter() != null);
        // recreate replaces the activity, so get() is called again afterwards instead of keeping
        // the old reference.
        competitions.recreate();
        assertEquals(CompetitionFragment.class, tabs(competitions.get()).get(0).getClass());

        ActivityController<MainActivity> feed = opened(6);
        XRecyclerView list = (XRecyclerView) feed.get().findViewById(R.id.x_recyclerview);
        await(() -> list.getAdapter().getItemCount() > 3
                && ((ViewGroup) HomeTabTest.row(list, 1).findViewById(R.id.point_group)).getChildCount() > 0);
        feed.recreate();
        assertEquals(CommunityFragment.class, tabs(feed.get()).get(0).getClass());
    }

    /**
     * Returns the controller rather than the activity so the test can recreate it.
     */
    private static ActivityController<MainActivity> opened(int tab) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragId", tab)).setup();
    }

    @Test
    public void tappingATabShowsItsFragmentOverTheOneOpened() throws Exception {
        signIn("13800138007");
        MainActivity main = openTab(7);
        // Mine, the tapped tab, is shown first; Guess, the fragment the main screen opened with,
        // stays second as a hidden fragment.
        assertEquals(MineFragment.class, tabs(main).get(0).getClass());
        assertEquals(GuessFragment.class, tabs(main).get(1).getClass());
    }

    @Test
    public void callersOpenTheirTab() {
        LiveShareDialogActivity share = Robolectric.buildActivity(LiveShareDialogActivity.class).setup().get();
        share.findViewById(R.id.tv_share).performClick();
        // 3 is the Guess tab's fragId, the index of GuessFragment in TABS.
        assertEquals(3, shadowOf(share).getNextStartedActivity().getIntExtra("fragId", -1));

        MainActivity main = main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Each pair is a banner type passed to doBanner and the fragId that the resulting
        // MainActivity intent must carry.
        String[][] banners = {{"15", "4"}, {"16", "4"}, {"17", "3"}};
        for (String[] banner : banners) {
            BannerTiaozhuan.doBanner(banner[0], "", main);
            // getNextStartedActivity takes the intent off Robolectric's record, so each pass reads
            // the intent its own doBanner started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Integer.parseInt(banner[1]), intent.getIntExtra("fragId", -1));
        }
    }
}
