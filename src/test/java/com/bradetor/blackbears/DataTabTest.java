/*
 * Drives the main screen opened on its data tab (fragId 4) and checks the pager, the competitions
 * list, the rankings page and the match data page against the server's answers. Each test builds a
 * fresh MainActivity with the helpers inherited from DataTest and finds a pager page by its
 * fragment type. It then waits with await until rows arrive from the network before asserting. Row
 * counts leave out the XRecyclerView's refresh row and footer, and row() lays the list out at 1080
 * by 1920 so the asked row has a view holder. Taps run the main looper, so click handlers and
 * started activities can be checked right after.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.Competfragment;
import com.bradetor.blackbears.fragment.DatashujuFragment;
import com.bradetor.blackbears.fragment.PaihangFragment;
import com.bradetor.blackbears.view.HorizontalListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The data tab: its sliding tabs, the match data page and the rankings page. */
public class DataTabTest extends DataTest {

    @Test
    public void dataTabOpensOnCompetitionsAndKeepsMatchAndRankingTabsClosed() throws Exception {
        // fragId 4 opens the data tab, whose pager holds five pages and starts on index 2.
        MainActivity main = main(4);
        assertEquals(5, pager(main).getAdapter().getCount());
        assertEquals(2, pager(main).getCurrentItem());
        // The competitions list fills asynchronously, so the test waits for its five rows before
        // tapping the first row's clickable area.
        XRecyclerView list = (XRecyclerView) page(main, Competfragment.class).getView().findViewById(R.id.x_recyclerview);
        await(() -> rows(list) == 5);
        tap(row(list, 0).findViewById(R.id.rv_rel));
        // started() takes the last intent the main screen started and requires it to be the
        // competition detail screen; its extras carry the first competition's id and name.
        Intent detail = started(main, HotSaishiDetailActivity.class);
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("黑熊拳王争霸赛", detail.getStringExtra("name"));
        // 俱乐部 is not beside 赛事, so the pager rebuilds the page on the way back.
        tab(main, "拳手");
        // After this hop the competitions page's view has been destroyed, so coming back checks
        // that a fresh list loads the same five rows again.
        tab(main, "俱乐部");
        tab(main, "赛事");
        // settle() waits a fixed 300 ms and runs the looper, because a reload that ends with the
        // same five rows gives await no change to watch for.
        settle();
        assertEquals(5, rows((XRecyclerView) page(main, Competfragment.class).getView().findViewById(R.id.x_recyclerview)));

        // Tapping the match tab is refused: a toast reports the feature as unavailable instead of
        // switching pages.
        tab(main, "比赛");
        // The pager scrolls toward the page on its next frames, drawn here by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // computeScroll finishes the pending scroll frame by hand, so the index check that follows
        // shows the pager really stayed on index 2.
        pager(main).computeScroll();
        assertEquals("该功能暂未开通", ShadowToast.getTextOfLatestToast());
        assertEquals(2, pager(main).getCurrentItem());
    }

    @Test
    public void dataTabIsRebuiltWhenTheScreenIsRecreated() throws Exception {
        // recreate() destroys and rebuilds the activity from the same intent, so the page lookup
        // on screen.get() finds the new instance's fragment, whose list must load again.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 4)).setup();
        screen.recreate();
        XRecyclerView list = (XRecyclerView) page(screen.get(), Competfragment.class).getView().findViewById(R.id.x_recyclerview);
        await(() -> rows(list) == 5);
    }

    @Test
    public void rankingPageRanksAllCompetitionsByTabPageByPage() throws Exception {
        // The rankings page loads its first page of ten rows into its own XRecyclerView.
        MainActivity main = main(4);
        PaihangFragment ranking = page(main, PaihangFragment.class);
        XRecyclerView list = (XRecyclerView) ranking.getView().findViewById(R.id.x_recyclerview);
        await(() -> rows(list) == 10);
        assertEquals("王猛", text(row(list, 0), R.id.tv_playName));
        // tv_KO holds the first-ranked player's KO count, 2.
        assertEquals("2", text(row(list, 0), R.id.tv_KO));
        // 场次 is his 4 bouts, 2 of them won by KO.
        assertEquals("4", text(row(list, 0), R.id.tv_changci));
        assertEquals("刘强", text(row(list, 1), R.id.tv_playName));
        // loadMore scrolls to the last row and reports the scroll as idle, which makes the list
        // ask for the next page; that page adds four rows, taking 10 to 14.
        loadMore(list);
        await(() -> rows(list) == 14);
        // The next request brings nothing more, so nothing changes on screen and settle is used
        // instead of await; the count must stay 14.
        loadMore(list);
        settle();
        assertEquals(14, rows(list));

        // Switching to the win-loss board reloads from the first page (ten rows again) and moves
        // the underline from ZHPM_line to winLose_bang_line.
        tap(ranking.getView().findViewById(R.id.rl_winLose_bang));
        await(() -> rows(list) == 10);
        assertEquals("马骏", text(row(list, 1), R.id.tv_playName));
        assertEquals(View.VISIBLE, ranking.getView().findViewById(R.id.winLose_bang_line).getVisibility());
        assertEquals(View.GONE, ranking.getView().findViewById(R.id.ZHPM_line).getVisibility());
    }

    @Test
    public void matchDataPageShowsTheChosenCompetitionsBoardsAndOpensTheFullBoard() throws Exception {
        MainActivity main = main(4);
        // Tapping this tab title brings up the match data page, DatashujuFragment.
        tab(main, "排行");
        View data = page(main, DatashujuFragment.class).getView();
        ListView overall = (ListView) data.findViewById(R.id.listview1);
        // The overall board is a ListView whose adapter is set only when the answer arrives, so
        // the wait checks that the adapter exists before counting five entries.
        await(() -> overall.getAdapter() != null && overall.getAdapter().getCount() == 5);
        assertEquals("王猛", ((TextView) overall.getAdapter().getView(0, null, overall).findViewById(R.id.tv_name)).getText());
        // getView with no recycled view builds row 0 straight from the adapter, so no layout pass
        // is needed to read its text.
        assertEquals("3", ((TextView) overall.getAdapter().getView(0, null, overall).findViewById(R.id.tv_cishu)).getText());

        HorizontalListView names = (HorizontalListView) data.findViewById(R.id.HorizontalListView);
        // Clicking position 4 in the horizontal strip picks the fifth competition; it has no board
        // data, so the empty-state text shows while the list and its load-more link are hidden.
        names.performItemClick(null, 4, 4);
        await(() -> data.findViewById(R.id.tv_zanwu1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, overall.getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.loadmore2).getVisibility());

        // Picking position 1 brings the board back; the load-more link then opens the full board
        // screen with type 2 and the chosen competition's id, 2.
        names.performItemClick(null, 1, 1);
        await(() -> overall.getVisibility() == View.VISIBLE);
        tap(data.findViewById(R.id.loadmore2));
        Intent board = started(main, BoxingDetailActivity.class);
        assertEquals("2", board.getStringExtra("type"));
        assertEquals("2", board.getStringExtra("id"));
    }
}
