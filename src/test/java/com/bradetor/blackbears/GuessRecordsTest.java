/*
 * Checks the guess records screen, the gold rankings and a bout's bettor ranking, each reached
 * from the main screen's guess tab after a sign-in. records() opens the records screen and waits
 * until its ExpandableListView adapter has event groups. The tree nests bouts (ChildEntity) under
 * events (ParentEntity) and bets under bouts; bets() flattens them so only() can test one state
 * across every bet. drag() feeds raw touch events to the SwipyRefreshLayout to page from the
 * bottom. Expectations compare screen text with the server's answers, some fetched directly with
 * post() using the stored login key.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.GuessTest.guessTab;
import static com.bradetor.blackbears.GuessTest.openBout;
import static com.bradetor.blackbears.GuessTest.tap;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.bean.GuessRecordBean;
import com.bradetor.blackbears.utils.ChildEntity;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.ParentEntity;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.wxapi.TouZhuRankActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class GuessRecordsTest extends AppTest {

    /**
     * Signs the user in, taps the my-guess entry on the guess tab and returns the records screen
     * once its first answer has produced at least one event group.
     */
    private static GuessRecordsActivity records(String mobile) throws Exception {
        signIn(mobile);
        MainActivity main = guessTab();
        tap(main.findViewById(R.id.my_guess));
        GuessRecordsActivity records = next(main, GuessRecordsActivity.class);
        await(() -> groups(records) > 0);
        return records;
    }

    /**
     * Returns 0 while no adapter is set yet, so await can poll it safely before the first answer
     * arrives.
     */
    private static int groups(GuessRecordsActivity records) {
        ExpandableListAdapter tree = ((ExpandableListView) records.findViewById(R.id.ExpandableListView)).getExpandableListAdapter();
        return tree == null ? 0 : tree.getGroupCount();
    }

    /** Every bet in the tree: event, then bout, then bet. */
    private static List<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity> bets(GuessRecordsActivity records) {
        ExpandableListAdapter tree = ((ExpandableListView) records.findViewById(R.id.ExpandableListView)).getExpandableListAdapter();
        List<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity> all = new ArrayList<>();
        // Walks groups in order and appends each bout's bets, so the list follows event, then
        // bout, then bet order.
        for (int i = 0; i < tree.getGroupCount(); i++) {
            for (ChildEntity bout : ((ParentEntity) tree.getGroup(i)).getChilds()) {
                all.addAll(bout.getChildNames());
            }
        }
        return all;
    }

    /** Whether the tree shows bets, all in this state. */
    private static boolean only(GuessRecordsActivity records, String state) {
        for (GuessRecordBean.DataEntity.DuizhenEntity.BetEntity bet : bets(records)) {
            // The state is compared as the text the bean holds; one bet in another state makes the
            // whole check fail.
            if (!state.equals(bet.getState())) {
                return false;
            }
        }
        // An empty tree counts as false, so a wait on only() cannot pass while the filtered answer
        // is still missing or has no bets.
        return !bets(records).isEmpty();
    }

    /**
     * Builds the row's view straight from the adapter at that position, with no layout pass.
     */
    private static String row(ListView rows, int position, int id) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }

    private static void drag(SwipyRefreshLayout layout, int action, float y) {
        // Down time and event time are both now and x is fixed at 100, so only y matters; a press
        // at 400 moved to 200 is an upward drag of 200 pixels.
        layout.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    @Test
    public void recordsShowEventsBoutsAndBetsByStateAndPageFromTheBottom() throws Exception {
        GuessRecordsActivity records = records(GuessTest.MOBILE);
        // The first page of records holds three event groups.
        assertEquals(3, groups(records));
        // Pressing at y 400, moving to 200 and lifting there pulls from the bottom, which loads
        // the next page and appends groups after the first three.
        drag((SwipyRefreshLayout) records.findViewById(R.id.swipyrefreshlayout), MotionEvent.ACTION_DOWN, 400);
        drag((SwipyRefreshLayout) records.findViewById(R.id.swipyrefreshlayout), MotionEvent.ACTION_MOVE, 200);
        drag((SwipyRefreshLayout) records.findViewById(R.id.swipyrefreshlayout), MotionEvent.ACTION_UP, 200);
        await(() -> groups(records) > 3);
        // The last group comes from the appended page and carries this event name.
        assertEquals("黑熊拳王争霸赛 春季站", ((ParentEntity) ((ExpandableListView) records.findViewById(R.id.ExpandableListView))
                .getExpandableListAdapter().getGroup(groups(records) - 1)).getGroupName().getSaicheng_name());

        // Each filter button reloads the tree; the first must leave only bets in state 0, the
        // second only bets in state 2.
        tap(records.findViewById(R.id.rl_daikaijiang));
        await(() -> only(records, "0"));
        tap(records.findViewById(R.id.rl_caizhong));
        await(() -> only(records, "2"));
    }

    @Test
    public void aFilterWithNoBetsShowsAnEmptyList() throws Exception {
        // This user has bets, but none won yet.
        GuessRecordsActivity records = records(AccountMineTest.MOBILE);
        // This filter's answer has no events for this user, so the adapter ends with zero groups
        // rather than keeping the old ones.
        tap(records.findViewById(R.id.rl_caizhong));
        await(() -> groups(records) == 0);
    }

    @Test
    public void aBetOpensItsDetailWithTheResultAndWinnings() throws Exception {
        GuessRecordsActivity records = records(GuessTest.MOBILE);
        tap(records.findViewById(R.id.rl_caizhong));
        ExpandableListView tree = (ExpandableListView) records.findViewById(R.id.ExpandableListView);
        await(() -> only(records, "2"));
        // Groups are expanded by hand; a group's child view is itself an ExpandableListView of
        // bouts, built here by getChildView with no recycled view.
        tree.expandGroup(groups(records) - 1);
        ExpandableListView bouts = (ExpandableListView) tree.getExpandableListAdapter().getChildView(groups(records) - 1, 0, true, null, tree);
        bouts.expandGroup(0);
        // With bout 0 expanded, flat position 0 is the bout header and position 1 its first bet,
        // whose click opens the bet detail.
        bouts.performItemClick(null, 1, 0);
        GuessRecordDetailActivity detail = next(records, GuessRecordDetailActivity.class);
        // The detail shows the pick, the draw result, the winnings and the event with its round
        // and bout.
        assertEquals("王猛胜", ((TextView) detail.findViewById(R.id.touzhu_result)).getText().toString());
        assertEquals("王猛胜", ((TextView) detail.findViewById(R.id.kaijiang_result)).getText().toString());
        assertEquals("300", ((TextView) detail.findViewById(R.id.heromoney)).getText().toString());
        assertEquals("东方搏击联赛 第一轮第3场", ((TextView) detail.findViewById(R.id.tv_cityname)).getText().toString());
    }

    @Test
    public void rankingsShowWealthProfitAndGuessWithTheUsersPlace() throws Exception {
        signIn(GuessTest.MOBILE);
        MainActivity main = guessTab();
        // The wealth ranking entry opens RankingActivity.
        tap(main.findViewById(R.id.ll_caifu_paiming));
        RankingActivity ranking = next(main, RankingActivity.class);
        XRecyclerView list = (XRecyclerView) ranking.findViewById(R.id.x_recyclerview);
        // The user's place is in the list's header, which is found once the list has laid it out.
        await(() -> ranking.findViewById(R.id.tv_paiming) != null && list.getAdapter().getItemCount() > 2
                && !((TextView) ranking.findViewById(R.id.tv_paiming)).getText().toString().isEmpty());
        TextView place = (TextView) ranking.findViewById(R.id.tv_paiming);
        // The expected place and amount come from the profit ranking endpoint, asked directly for
        // page 1 with uid 1006 and the login key saved by the sign-in, so the screen's opening
        // board must match this answer.
        JSONObject my = new JSONObject(post(NetUrlUtils.YingliUrl, "uid", "1006", "loginKey",
                (String) SPUtils.get(ranking, "user_login_key", ""), "page", "1")).getJSONObject("data").getJSONObject("my");
        assertEquals(my.getString("xuhao"), place.getText().toString());
        assertEquals(my.getString("win_gold") + "金币", ((TextView) ranking.findViewById(R.id.tv_hero_money)).getText().toString());

        // Scrolling to the last adapter position, laying out and reporting the scroll as idle
        // triggers load-more; the server has no further page, so a toast announces the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        // On the wealth tab the header figure is the user's own gold, so it is matched against the
        // gold endpoint.
        tap(ranking.findViewById(R.id.rl_caifu));
        TextView mine = (TextView) ranking.findViewById(R.id.tv_hero_money);
        await(() -> mine.getText().toString().equals(GuessTest.gold(ranking) + "金币"));
        assertEquals("我的财富", ((TextView) ranking.findViewById(R.id.caifu_text)).getText().toString());
        // The guess tab relabels the header, and its figure must then differ from the gold total,
        // which shows the value was replaced and not left over.
        tap(ranking.findViewById(R.id.rl_guess));
        await(() -> "我的竞猜".equals(((TextView) ranking.findViewById(R.id.caifu_text)).getText().toString())
                && !mine.getText().toString().equals(GuessTest.gold(ranking) + "金币"));
    }

    @Test
    public void boutRankingsListItsBettorsAndWinners() throws Exception {
        signIn(GuessTest.MOBILE);
        // Group 7, bout 2 of the guess tab is bout 1013.
        GuessDetailsActivity detail = openBout(guessTab(), 7, 2);
        assertEquals("1013", detail.everyBeanId);
        // The more link opens the bout's bettor ranking, which first lists two bettors.
        tap(detail.findViewById(R.id.gengduo));
        TouZhuRankActivity rank = next(detail, TouZhuRankActivity.class);
        ListView rows = (ListView) rank.findViewById(R.id.lv_paihang);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("铁拳小王", row(rows, 0, R.id.tv_name));
        assertEquals("1000", row(rows, 0, R.id.tv_yingli));
        // Switching to the profit ranking leaves one row, shows its profit figure and relabels the
        // total column.
        tap(rank.findViewById(R.id.yinglirank));
        await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("1400", row(rows, 0, R.id.tv_yingli));
        assertEquals("总盈利", ((TextView) rank.findViewById(R.id.total)).getText().toString());
    }
}
