/*
 * Robolectric tests for the competition screens: the competitions tab of the main screen, the full
 * competition list, the detail screen with its schedule, video, news and ranking fragments, and
 * the board and rankings screens. detail builds the detail screen and returns only once its
 * SaishiSaichengFragment is attached. fragment finds a fragment of a given class among those the
 * support manager holds, and list reads an XRecyclerView from a fragment's view. The tests tap
 * views, wait on counts and check which activities are started and with which extras.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.SaishiQuanwangFragment;
import com.bradetor.blackbears.fragment.SaishiSaichengFragment;
import com.bradetor.blackbears.fragment.SaishiVideoFragment;
import com.bradetor.blackbears.fragment.SaishiZixunFragment;
import com.bradetor.blackbears.view.HorizontalListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/** The competitions tab, the competition list, a competition's four tabs and the ranking boards. */
public class DataCompetitionTest extends DataTest {

    /**
     * Because it waits for the schedule fragment, callers can look that fragment up at once. In
     * these tests the other tabs' fragments are looked up only after their tab has been tapped.
     */
    static HotSaishiDetailActivity detail(String id, String name) throws Exception {
        HotSaishiDetailActivity detail = Robolectric.buildActivity(HotSaishiDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("name", name)).setup().get();
        await(() -> fragment(detail, SaishiSaichengFragment.class) != null);
        return detail;
    }

    /**
     * Returns the first fragment that is an instance of type, so a subclass also matches. Returns
     * null while none has been added, which is what the await in detail polls on.
     */
    static <T extends Fragment> T fragment(HotSaishiDetailActivity detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * f must already have its view. Before onCreateView, getView() returns null and this throws
     * NullPointerException.
     */
    static XRecyclerView list(Fragment f, int id) {
        return (XRecyclerView) f.getView().findViewById(id);
    }

    @Test
    public void competitionsTabShowsBannerAndHotGridsAndOpensDetailsAndFullLists() throws Exception {
        MainActivity main = main(5);
        GridView saishi = (GridView) main.findViewById(R.id.hot_saishi_grid);
        GridView players = (GridView) main.findViewById(R.id.hot_plarer_grid);
        GridView clubs = (GridView) main.findViewById(R.id.hot_club_grid);
        // The club grid's adapter and three children in point_group are awaited together. After
        // that, the other two grids are read without waiting.
        await(() -> clubs.getAdapter() != null && ((LinearLayout) main.findViewById(R.id.point_group)).getChildCount() == 3);
        assertEquals(3, saishi.getAdapter().getCount());
        assertEquals(8, players.getAdapter().getCount());
        assertEquals(4, clubs.getAdapter().getCount());

        // performItemClick with a null view goes straight to the item listener. Position 1 is the
        // second hot competition, whose id is 2. The first hot fighter, at position 0, also has id
        // 2.
        saishi.performItemClick(null, 1, 1);
        assertEquals("2", started(main, HotSaishiDetailActivity.class).getStringExtra("id"));
        players.performItemClick(null, 0, 0);
        assertEquals("2", started(main, HotPlayerDetailActivity.class).getStringExtra("id"));
        clubs.performItemClick(null, 0, 0);
        Intent club = started(main, ClubDetailActivity.class);
        assertEquals("1", club.getStringExtra("id"));
        assertEquals("8.9", club.getStringExtra("gride"));

        // Each more link must start its full-list screen. Only the activity class of the started
        // intent is checked.
        tap(main, R.id.hot_saishi_more);
        started(main, AllCompetitionActivity.class);
        tap(main, R.id.hot_player_more);
        started(main, AllPlayersActivity.class);
        tap(main, R.id.hot_club_more);
        started(main, AllClubActivity.class);
    }

    @Test
    public void allCompetitionsListsEveryCompetitionAndOpensOne() throws Exception {
        AllCompetitionActivity all = Robolectric.buildActivity(AllCompetitionActivity.class).setup().get();
        XRecyclerView list = (XRecyclerView) all.findViewById(R.id.x_recyclerview);
        // Five competitions fit on one page, so loading more adds nothing and the count stays 5
        // after settling.
        await(() -> rows(list) == 5);
        loadMore(list);
        settle();
        assertEquals(5, rows(list));
        // Row 4 is the last competition, id 5, 综合格斗冠军赛, which is also the one the coming-match
        // test opens.
        tap(row(list, 4).findViewById(R.id.rv_rel));
        Intent intent = started(all, HotSaishiDetailActivity.class);
        assertEquals("5", intent.getStringExtra("id"));
        assertEquals("综合格斗冠军赛", intent.getStringExtra("name"));
    }

    @Test
    public void competitionDetailIsRebuiltWhenRecreated() throws Exception {
        // The controller is kept, rather than only the activity, so that recreate can be called on
        // it.
        ActivityController<HotSaishiDetailActivity> screen = Robolectric.buildActivity(HotSaishiDetailActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "黑熊拳王争霸赛")).setup();
        await(() -> fragment(screen.get(), SaishiSaichengFragment.class) != null);
        // The ranking tab is chosen before recreate. Afterwards the schedule fragment must still
        // be found with five rows and a filled name, and the tabs must still switch.
        tap(screen.get(), R.id.rl_QWbang);
        screen.recreate();
        HotSaishiDetailActivity detail = screen.get();
        XRecyclerView schedule = list(fragment(detail, SaishiSaichengFragment.class), R.id.xlv_content);
        await(() -> rows(schedule) == 5 && ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);
        tap(detail, R.id.rl_video);
        settle();
        // isVisible is checked after settling: the video fragment shows and the schedule fragment
        // is hidden.
        assertTrue(fragment(detail, SaishiVideoFragment.class).isVisible());
        assertFalse(fragment(detail, SaishiSaichengFragment.class).isVisible());
        tap(detail, R.id.rl_QWbang);
        settle();
        ListView ko = (ListView) fragment(detail, SaishiQuanwangFragment.class).getView().findViewById(R.id.listview2);
        // The ranking fragment's KO list holds five entries after the rebuild, the same as on a
        // fresh screen.
        assertEquals(5, ko.getAdapter().getCount());
    }

    @Test
    public void competitionDetailShowsItsInfoAndScheduleOfLiveDaysThenReplays() throws Exception {
        HotSaishiDetailActivity detail = detail("1", "黑熊拳王争霸赛");
        assertEquals("黑熊拳王争霸赛", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("8.9", ((TextView) detail.findViewById(R.id.tv_fenshu)).getText().toString());
        // rl_zhedie unfolds the basic-info block that holds the presenter line.
        tap(detail, R.id.rl_zhedie);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.basic_info).getVisibility());
        assertEquals("主持人：林晓", ((TextView) detail.findViewById(R.id.tv_presenter)).getText().toString());

        XRecyclerView schedule = list(fragment(detail, SaishiSaichengFragment.class), R.id.xlv_content);
        await(() -> rows(schedule) == 5);
        // Row 1 is a live day and opens LiveDetailActivity with schedule id 105 and competition id
        // 1. Row 2 is already over and opens the replay screen with id 102 instead.
        tap(row(schedule, 1).findViewById(R.id.ll_zhibo));
        Intent live = started(detail, LiveDetailActivity.class);
        assertEquals("105", live.getStringExtra("saichengId"));
        assertEquals("1", live.getStringExtra("saishiId"));
        tap(row(schedule, 2).findViewById(R.id.ll_zhibo));
        assertEquals("102", started(detail, HuiguDetailActivity.class).getStringExtra("saichengId"));
    }

    @Test
    public void competitionScoreShowsUnderADecimalComma() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        HotSaishiDetailActivity detail = detail("1", "黑熊拳王争霸赛");
        // With a German default locale the detail score must read 8,9. The club list test, by
        // contrast, expects 8.9 under the same locale.
        assertEquals("8,9", ((TextView) detail.findViewById(R.id.tv_fenshu)).getText().toString());
    }

    @Test
    public void replayTappedInTheScheduleOpensWithItsVideos() throws Exception {
        HotSaishiDetailActivity detail = detail("1", "黑熊拳王争霸赛");
        XRecyclerView schedule = list(fragment(detail, SaishiSaichengFragment.class), R.id.xlv_content);
        await(() -> rows(schedule) == 5);
        tap(row(schedule, 2).findViewById(R.id.ll_zhibo));
        HuiguDetailActivity replay = Robolectric.buildActivity(HuiguDetailActivity.class, started(detail, HuiguDetailActivity.class)).setup().get();
        ListView videos = (ListView) replay.findViewById(R.id.lv_shipin);
        // The bean is checked for null before the count, and four videos must be listed together
        // with it.
        await(() -> replay.getLiveBean() != null && videos.getAdapter().getCount() == 4);
        assertEquals("黑熊拳王争霸赛 夏季站", replay.getLiveBean().getData().getTitle());
        // Clicking position 1 sets the title to that video's bout. The id argument 0 is passed
        // through unchanged.
        videos.performItemClick(null, 1, 0);
        assertEquals("第1场 王猛 VS 周勇", ((TextView) replay.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void videosTabListsReplaysYearByYear() throws Exception {
        HotSaishiDetailActivity detail = detail("1", "黑熊拳王争霸赛");
        tap(detail, R.id.rl_video);
        SaishiVideoFragment videos = fragment(detail, SaishiVideoFragment.class);
        XRecyclerView years = list(videos, R.id.xlv_time);
        XRecyclerView list = list(videos, R.id.xlv_content);
        // The two years and the two replays of the first year, 2017, are awaited together.
        await(() -> rows(years) == 2 && rows(list) == 2);
        assertEquals("2017", text(row(years, 0), R.id.tv_nianfen));

        // Tapping the second year reloads the list with its single replay, id 103. The intent's
        // action carries the name of the screen that started it.
        tap(row(years, 1).findViewById(R.id.rlyt_nianfen));
        await(() -> rows(list) == 1);
        tap(row(list, 0).findViewById(R.id.rl_item));
        Intent replay = started(detail, HuiguDetailActivity.class);
        assertEquals("HotSaishiDetailActivity", replay.getAction());
        assertEquals("103", replay.getStringExtra("saichengId"));
    }

    @Test
    public void newsAndRankingTabsShowTheCompetitionsArticlesAndBoards() throws Exception {
        HotSaishiDetailActivity detail = detail("1", "黑熊拳王争霸赛");
        tap(detail, R.id.rl_zixun);
        XRecyclerView news = list(fragment(detail, SaishiZixunFragment.class), R.id.xlv_content);
        // Any nonzero number of news rows passes. Only the first row is tapped.
        await(() -> rows(news) > 0);
        tap(row(news, 0).findViewById(R.id.ll_bg));
        started(detail, HaoZixunDetailActivity.class);

        tap(detail, R.id.rl_QWbang);
        View boards = fragment(detail, SaishiQuanwangFragment.class).getView();
        ListView ko = (ListView) boards.findViewById(R.id.listview2);
        assertEquals(5, ko.getAdapter().getCount());
        // loadmore3 opens the full board with type 3 and competition id 1.
        tap(boards.findViewById(R.id.loadmore3));
        Intent board = started(detail, BoxingDetailActivity.class);
        assertEquals("3", board.getStringExtra("type"));
        assertEquals("1", board.getStringExtra("id"));
    }

    @Test
    public void competitionWithOnlyAComingMatchShowsItButNoYearsOrBoards() throws Exception {
        // Competition 5 has one coming match and no finished bouts. Its board shows tv_zanwu2 and
        // hides the more link, and its video tab lists no years.
        HotSaishiDetailActivity detail = detail("5", "综合格斗冠军赛");
        XRecyclerView schedule = list(fragment(detail, SaishiSaichengFragment.class), R.id.xlv_content);
        await(() -> rows(schedule) == 1);
        tap(detail, R.id.rl_QWbang);
        View boards = fragment(detail, SaishiQuanwangFragment.class).getView();
        assertEquals(View.VISIBLE, boards.findViewById(R.id.tv_zanwu2).getVisibility());
        assertEquals(View.GONE, boards.findViewById(R.id.loadmore3).getVisibility());
        tap(detail, R.id.rl_video);
        settle();
        assertEquals(0, rows(list(fragment(detail, SaishiVideoFragment.class), R.id.xlv_time)));
    }

    @Test
    public void fullBoardSwitchesBoardAndCompetition() throws Exception {
        BoxingDetailActivity board = Robolectric.buildActivity(BoxingDetailActivity.class,
                new Intent().putExtra("type", "2").putExtra("id", "1")).setup().get();
        XRecyclerView list = (XRecyclerView) board.findViewById(R.id.x_recyclerview);
        HorizontalListView names = (HorizontalListView) board.findViewById(R.id.HorizontalListView);
        await(() -> rows(list) == 8 && names.getAdapter() != null);
        // Type 2 marks ko_line. Tapping rl_winLose switches boards, so the third row changes from
        // 周勇 to 刘强 and winLose_line shows.
        assertEquals(View.VISIBLE, board.findViewById(R.id.ko_line).getVisibility());
        assertEquals("周勇", text(row(list, 2), R.id.tv_playName));
        tap(board, R.id.rl_winLose);
        await(() -> "刘强".equals(text(row(list, 2), R.id.tv_playName)));
        assertEquals(View.VISIBLE, board.findViewById(R.id.winLose_line).getVisibility());

        // The horizontal names list switches competition: position 1 gives six rows led by 陈斌, and
        // position 4 gives an empty board.
        names.performItemClick(null, 1, 1);
        await(() -> rows(list) == 6);
        assertEquals("陈斌", text(row(list, 0), R.id.tv_playName));
        names.performItemClick(null, 4, 4);
        await(() -> rows(list) == 0);
    }

    @Test
    public void rankingsScreenOpensFromCompetitionsTabAndSwitchesItsTabs() throws Exception {
        MainActivity main = main(5);
        tap(main, R.id.quanwangbang_more);
        BoxingActivity rankings = Robolectric.buildActivity(BoxingActivity.class, started(main, BoxingActivity.class)).setup().get();
        ListView list = (ListView) rankings.findViewById(R.id.listview);
        await(() -> list.getCount() == 10);
        // Rows are built directly from the adapter with no parent layout, so any position can be
        // read regardless of scrolling.
        assertEquals("王猛", text(list.getAdapter().getView(0, null, list), R.id.tv_playName));
        assertEquals("4", text(list.getAdapter().getView(0, null, list), R.id.tv_changci));
        assertEquals("马骏", text(list.getAdapter().getView(2, null, list), R.id.tv_playName));
        // Switching to the KO board shows ko_bang_line and hides ZHPM_line.
        tap(rankings, R.id.rl_ko_bang);
        // The KO board: 马骏, third overall, has no KO, and a fighter with one takes his place.
        await(() -> "1".equals(text(list.getAdapter().getView(2, null, list), R.id.tv_KO)));
        assertEquals(View.VISIBLE, rankings.findViewById(R.id.ko_bang_line).getVisibility());
        assertEquals(View.GONE, rankings.findViewById(R.id.ZHPM_line).getVisibility());
        // title_back finishes the rankings screen.
        tap(rankings, R.id.title_back);
        assertTrue(rankings.isFinishing());
    }
}
