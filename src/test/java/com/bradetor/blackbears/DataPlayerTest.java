/*
 * Robolectric tests for the fighter screens: the fighters page under the data tab, the full list
 * and a fighter's detail page. pick, tabText and findGrid reach into DropDownMenu by child index:
 * child 0 holds the tab titles, and child 2 is a container whose child 0 is the grid and whose
 * child 2 holds one ListView per tab. A change to that view tree therefore breaks all three
 * helpers. The counts 9 and 14 are the first page and the full list, and the tests check that they
 * are reset whenever a filter is picked.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.Playerfragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yyydjk.library.DropDownMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Fighters: the filtered grid of the data tab, the full list and a fighter's page. */
public class DataPlayerTest extends DataTest {

    /** Opens the menu's drop-down and picks the row (0 is 全部). */
    static void pick(DropDownMenu menu, int tab, int row) throws Exception {
        // Tapping the title at index tab opens its drop-down. The adapter is awaited before the
        // click because it is not assumed to be set yet.
        tap(((ViewGroup) menu.getChildAt(0)).getChildAt(tab));
        ViewGroup container = (ViewGroup) menu.getChildAt(2);
        ListView list = (ListView) ((ViewGroup) container.getChildAt(2)).getChildAt(tab);
        await(() -> list.getAdapter() != null);
        list.performItemClick(null, row, row);
    }

    static String tabText(DropDownMenu menu, int tab) {
        return ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(tab)).getText().toString();
    }

    /**
     * Every fighter built here gets the action AllPlayersActivity and the fixed name 王猛. Only
     * playerid varies.
     */
    static HotPlayerDetailActivity fighter(String id) throws Exception {
        return Robolectric.buildActivity(HotPlayerDetailActivity.class, new Intent("AllPlayersActivity")
                .putExtra("playerid", id).putExtra("name", "王猛")).setup().get();
    }

    @Test
    public void playersPageFiltersByOneMenuAtATimeAndOpensAFighter() throws Exception {
        MainActivity main = main(4);
        DropDownMenu first = (DropDownMenu) page(main, Playerfragment.class).getView().findViewById(R.id.dropDownMenu);
        XRecyclerView made = findGrid(first);
        // Nine rows is the unfiltered first page. Picking row 2 of the first menu leaves two
        // fighters and renames that tab to begin with 泰拳.
        await(() -> rows(made) == 9);
        pick(first, 0, 2);
        await(() -> rows(made) == 2);
        assertTrue(tabText(first, 0).startsWith("泰拳"));
        assertEquals("颂猜/57KG", text(row(made, 1), R.id.tv_weight));
        // 排行 is not beside 拳手, so the pager rebuilds the page on the way back: new menus, no filter.
        tab(main, "排行");
        tab(main, "拳手");
        View page = page(main, Playerfragment.class).getView();
        DropDownMenu menu = (DropDownMenu) page.findViewById(R.id.dropDownMenu);
        XRecyclerView grid = findGrid(menu);
        settle();
        assertTrue(tabText(menu, 0).startsWith("拳种"));
        assertEquals(9, rows(grid));

        // Only one menu filters at a time. The second menu's row 6 leaves four and the third
        // menu's row 8 leaves none. Picking 全部 in the third menu then returns all nine, so the
        // second menu's choice no longer applies.
        pick(menu, 1, 6);
        await(() -> rows(grid) == 4);
        pick(menu, 2, 8);
        await(() -> rows(grid) == 0);
        pick(menu, 2, 0);
        await(() -> rows(grid) == 9);
        assertTrue(tabText(menu, 2).startsWith("俱乐部"));
        // Paged to the end, then picked again: the new list pages from its start.
        loadMore(grid);
        // A second page adds five, 9 + 5 = 14. The next loadMore at the end adds none.
        await(() -> rows(grid) == 14);
        loadMore(grid);
        settle();
        // Picking a filter again restarts at nine, and paging reaches fourteen once more.
        pick(menu, 2, 0);
        await(() -> rows(grid) == 9);
        loadMore(grid);
        await(() -> rows(grid) == 14);

        tap(row(grid, 0).findViewById(R.id.rl_player_info));
        Intent intent = started(main, HotPlayerDetailActivity.class);
        // The started intent carries the action AllPlayersActivity and player id 1 for the first
        // row.
        assertEquals("AllPlayersActivity", intent.getAction());
        assertEquals("1", intent.getStringExtra("playerid"));
    }

    @Test
    public void allPlayersListPagesToTheEnd() throws Exception {
        AllPlayersActivity all = Robolectric.buildActivity(AllPlayersActivity.class).setup().get();
        XRecyclerView list = findGrid((DropDownMenu) all.findViewById(R.id.dropDownMenu));
        await(() -> rows(list) == 9);
        loadMore(list);
        await(() -> rows(list) == 14);
        loadMore(list);
        settle();
        assertEquals(14, rows(list));
        // Row 13 is the last of the fourteen fighters, player id 14.
        tap(row(list, 13).findViewById(R.id.rl_player_info));
        assertEquals("14", started(all, HotPlayerDetailActivity.class).getStringExtra("playerid"));

        // A filter picked after the end pages again.
        pick((DropDownMenu) all.findViewById(R.id.dropDownMenu), 0, 0);
        await(() -> rows(list) == 9);
        loadMore(list);
        await(() -> rows(list) == 14);
    }

    @Test
    public void fighterPageShowsRecordInfoAndMediaAndOpensPastBoutReplays() throws Exception {
        HotPlayerDetailActivity fighter = fighter("1");
        TextView total = (TextView) fighter.findViewById(R.id.tv_zongji);
        // The total is awaited as text because the page fills in only after loading.
        await(() -> "4".equals(total.getText().toString()));
        assertEquals("2", ((TextView) fighter.findViewById(R.id.tv_KO)).getText().toString());
        assertEquals("轻量级66KG", ((TextView) fighter.findViewById(R.id.weight_jianji)).getText().toString());
        assertEquals("铁拳拳击俱乐部", ((TextView) fighter.findViewById(R.id.tv_club)).getText().toString());
        assertEquals(2, ((ListView) fighter.findViewById(R.id.lv_saishi)).getAdapter().getCount());

        ListView bouts = (ListView) fighter.findViewById(R.id.lv_cansia_record);
        assertEquals(4, bouts.getAdapter().getCount());
        // Row views are built straight from the adapter. Bout 0 is the latest, a KO win over 周勇
        // that has a video.
        View latest = bouts.getAdapter().getView(0, null, bouts);
        assertEquals("周勇", text(latest, R.id.tv_duishou));
        assertEquals("KO胜", text(latest, R.id.tv_result));
        tap(latest.findViewById(R.id.tv_video));
        Intent replay = started(fighter, HuiguDetailActivity.class);
        assertEquals("102", replay.getStringExtra("saichengId"));
        assertEquals("1", replay.getStringExtra("saishiId"));
        // the first row's view, scrolled off, comes back for the oldest bout, which has no video
        tap(bouts.getAdapter().getView(3, latest, bouts).findViewById(R.id.tv_video));
        // A bout without a video shows an alert dialog instead of starting the replay screen.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Each tab tap shows its own block: first the basic info with the country, then the videos
        // and pictures.
        tap(fighter, R.id.rl_basic_info);
        assertEquals(View.VISIBLE, fighter.findViewById(R.id.rl_player_info).getVisibility());
        assertEquals("中国", ((TextView) fighter.findViewById(R.id.tv_country)).getText().toString());
        tap(fighter, R.id.rl_videoPics);
        assertEquals(View.VISIBLE, fighter.findViewById(R.id.rl_video_pics).getVisibility());
        assertEquals(2, ((GridView) fighter.findViewById(R.id.pics_grid)).getAdapter().getCount());
        ListView videos = (ListView) fighter.findViewById(R.id.lv_video);
        // Position 1 in the video list opens the replay with schedule id 201.
        videos.performItemClick(null, 1, 1);
        assertEquals("201", started(fighter, HuiguDetailActivity.class).getStringExtra("saichengId"));
    }

    @Test
    public void unknownFighterShowsTheServersMessage() throws Exception {
        // Player 99 does not exist, so the page shows the toast 拳手不存在.
        fighter("99");
        await(() -> "拳手不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The grid that the page put under its drop-down menu. */
    static XRecyclerView findGrid(DropDownMenu menu) {
        // Throws ClassCastException if the container's first child is not an XRecyclerView.
        ViewGroup container = (ViewGroup) menu.getChildAt(2);
        return (XRecyclerView) container.getChildAt(0);
    }
}
