/*
 * Robolectric checks of the accounts page in the home tab and of the two screens it leads to. Each
 * check builds the main screen with home() and switches to the page with page(). It then drives
 * the XRecyclerView lists through HomeTabTest's row, tap, scrollToEnd and pull helpers. After each
 * load it asserts the row count, counting the list's own refresh row, and it asserts the extras of
 * the Intent each tap starts.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.HomeTabTest.home;
import static com.bradetor.blackbears.HomeTabTest.page;
import static com.bradetor.blackbears.HomeTabTest.pull;
import static com.bradetor.blackbears.HomeTabTest.row;
import static com.bradetor.blackbears.HomeTabTest.scrollToEnd;
import static com.bradetor.blackbears.HomeTabTest.started;
import static com.bradetor.blackbears.HomeTabTest.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.HeixionghaoFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeAccountsTest extends AppTest {

    /**
     * Reads the text of the TextView with this id inside a row. It throws if the id is absent or
     * names another kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void accountsPageShowsArticlesAndRecommendedAccounts() throws Exception {
        MainActivity main = home();
        HeixionghaoFragment accounts = page(main, "黑熊号", HeixionghaoFragment.class);
        XRecyclerView list = (XRecyclerView) accounts.getView().findViewById(R.id.x_recyclerview);
        GridView grid = (GridView) accounts.getView().findViewById(R.id.gride_tuijian);
        // Both lists fill from their own loads, so the wait covers both: 8 article rows and 4
        // recommended accounts.
        await(() -> list.getAdapter().getItemCount() == 8 && grid.getCount() == 4);
        assertEquals("金腰带之夜：卫冕战十二回合判定取胜", text(row(list, 2), R.id.tv_title));
        tap(row(list, 2).findViewById(R.id.ll_bg));
        // started() takes the next started Intent off the queue, so each assertion sees only the
        // tap just made.
        assertEquals("1", started(main, HaoZixunDetailActivity.class).getStringExtra("id"));
        scrollToEnd(list);
        // The first scroll to the end appends the next page, taking 8 rows to 11. The second finds
        // nothing more and only shows a toast.
        await(() -> list.getAdapter().getItemCount() == 11);
        scrollToEnd(list);
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // A refresh pages again from the start.
        pull(list);
        // Going back to 8 rather than staying at 11 shows the refresh replaced the rows, and the
        // next scroll reloads the same second page.
        await(() -> list.getAdapter().getItemCount() == 8);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 11);

        // Clicks the first recommended account, at child 0, position 0 and id 0, through the
        // grid's item listener.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        HeiXiongMxListActivity account = next(main, HeiXiongMxListActivity.class);
        XRecyclerView items = (XRecyclerView) account.findViewById(R.id.xlv_toutiao_content);
        await(() -> items.getAdapter().getItemCount() == 6);
        // Row 1 of the account screen carries the account's name and article count, and the
        // articles follow it.
        assertEquals("拳台快讯", text(row(items, 1), R.id.tv_tiezi_name));
        assertEquals("文章:3", text(row(items, 1), R.id.tv_tiezi_num));
        assertEquals("次中量级排名更新", text(row(items, 3), R.id.tv_title));
        scrollToEnd(items);
        // Paging the account list adds one row, taking 6 to 7.
        await(() -> items.getAdapter().getItemCount() == 7);
        // Row 5 is a gallery entry, so the tap opens the gallery screen with that item's id.
        tap(row(items, 5).findViewById(R.id.llyt_toutiao_tuji));
        assertEquals("14", started(account, HaoTujiDetailActivity.class).getStringExtra("id"));
        pull(items);
        // A pull resets the account list to its first 6 rows, after which paging works again.
        await(() -> items.getAdapter().getItemCount() == 6);
        scrollToEnd(items);
        await(() -> items.getAdapter().getItemCount() == 7);
    }

    @Test
    public void moreAccountsOpensAPagedGridOfFourColumns() throws Exception {
        MainActivity main = home();
        HeixionghaoFragment accounts = page(main, "黑熊号", HeixionghaoFragment.class);
        tap(accounts.getView().findViewById(R.id.tv_lookmore));
        HotTuijianActivity more = next(main, HotTuijianActivity.class);
        XRecyclerView grid = (XRecyclerView) more.findViewById(R.id.x_recyclerview);
        await(() -> grid.getAdapter().getItemCount() == 6);
        // Rows 1 and 4 share a top edge, so the first four accounts sit on one line of four
        // columns.
        assertEquals(row(grid, 1).getTop(), row(grid, 4).getTop());
        scrollToEnd(grid);
        await(() -> grid.getAdapter().getItemCount() == 7);
        assertEquals("老拳评", text(row(grid, 5), R.id.tv_name));
        tap(row(grid, 5).findViewById(R.id.ll_all));
        // The account screen is opened with the account under the "hid" key, not "id".
        assertEquals("105", started(more, HeiXiongMxListActivity.class).getStringExtra("hid"));
    }
}
