/*
 * Robolectric tests for the club screens: each test builds an activity, waits on a condition for
 * its data to arrive, then reads views, taps them and checks the intents that get started. The
 * club helper builds a ClubDetailActivity from the same three extras the other screens pass to it,
 * and text reads a TextView of that screen by id. The paging checks in the first test depend on
 * the grid going from 6 rows to 8 and then staying at 8, so any change to the page size or club
 * count in the data breaks them.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.Clubfragment;
import com.bradetor.blackbears.utils.IlistView;
import com.bradetor.blackbears.wxapi.TuJiDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Clubs: the data tab's grid, the full list, a club's page, its pictures and its gallery. */
public class DataClubTest extends DataTest {

    /**
     * The extras are id, name and gride, and gride is fixed at "8.9" for every club built here,
     * whatever the id.
     */
    static ClubDetailActivity club(String id, String name) {
        return Robolectric.buildActivity(ClubDetailActivity.class, new Intent()
                .putExtra("id", id).putExtra("name", name).putExtra("gride", "8.9")).setup().get();
    }

    /**
     * The view found by id is cast to TextView, so an id that names another kind of view fails
     * with ClassCastException, and an id that is not on the screen fails with
     * NullPointerException.
     */
    static String text(ClubDetailActivity club, int id) {
        return ((TextView) club.findViewById(id)).getText().toString();
    }

    @Test
    public void clubsPagePagesTheGridAndOpensAClub() throws Exception {
        MainActivity main = main(4);
        tab(main, "俱乐部");
        XRecyclerView made = (XRecyclerView) page(main, Clubfragment.class).getView().findViewById(R.id.x_recyclerview);
        // The first page must reach six rows before the tab switch, so the rebuilt page below is
        // compared with a page that had fully loaded.
        await(() -> rows(made) == 6);
        // 赛事 is not beside 俱乐部, so the pager rebuilds the page on the way back.
        tab(main, "赛事");
        tab(main, "俱乐部");
        // The grid is looked up again because the rebuilt page has new views, and made no longer
        // belongs to the page on screen.
        XRecyclerView grid = (XRecyclerView) page(main, Clubfragment.class).getView().findViewById(R.id.x_recyclerview);
        settle();
        // Six rows after the return means the rebuilt page starts from its first page and does not
        // keep or duplicate rows.
        assertEquals(6, rows(grid));
        // One load-more adds two clubs, 6 + 2 = 8. A second one at the end must add none, so the
        // count is still 8 after settling.
        loadMore(grid);
        await(() -> rows(grid) == 8);
        loadMore(grid);
        settle();
        assertEquals(8, rows(grid));

        // Row 2 is the third club, id 3. Its gride of 8.0 comes from that row's data, not from the
        // 8.9 used by club().
        tap(row(grid, 2).findViewById(R.id.ll_a));
        Intent intent = started(main, ClubDetailActivity.class);
        assertEquals("3", intent.getStringExtra("id"));
        assertEquals("南山泰拳馆", intent.getStringExtra("name"));
        assertEquals("8.0", intent.getStringExtra("gride"));
    }

    @Test
    public void allClubsListOpensFromCompetitionsTab() throws Exception {
        MainActivity main = main(5);
        tap(main, R.id.hot_club_more);
        AllClubActivity all = Robolectric.buildActivity(AllClubActivity.class, started(main, AllClubActivity.class)).setup().get();
        XRecyclerView grid = (XRecyclerView) all.findViewById(R.id.x_recyclerview);
        await(() -> rows(grid) == 6);
        tap(row(grid, 0).findViewById(R.id.ll_a));
        assertEquals("1", started(all, ClubDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void allClubsListShowsScoresUnderACommaLocale() throws Exception {
        // Under a German default locale a decimal could format with a comma, but the list must
        // still show 8.9 with a point.
        Locale.setDefault(Locale.GERMANY);
        AllClubActivity all = Robolectric.buildActivity(AllClubActivity.class).setup().get();
        XRecyclerView grid = (XRecyclerView) all.findViewById(R.id.x_recyclerview);
        await(() -> rows(grid) == 6);
        assertEquals("8.9", ((TextView) row(grid, 0).findViewById(R.id.tv_fenshu)).getText().toString());
    }

    @Test
    public void clubPageShowsFightersInfoAndGalleryAndOpensItsPictures() throws Exception {
        ClubDetailActivity club = club("1", "铁拳拳击俱乐部");
        await(() -> "铁拳拳击俱乐部".equals(text(club, R.id.club_name)));
        assertEquals("8.9", text(club, R.id.tv_fenshu));
        assertEquals("01065001234", text(club, R.id.tv_phoneNum));
        XRecyclerView fighters = (XRecyclerView) club.findViewById(R.id.x_recyclerview);
        await(() -> rows(fighters) == 2);

        // Tapping the score view shows the strength score as text ending in 分.
        tap(club, R.id.fenshu_view);
        assertEquals("9.5分", text(club, R.id.tv_shili));
        tap(club, R.id.rl_all);
        tap(club, R.id.rl_information);
        assertEquals(View.VISIBLE, club.findViewById(R.id.rl_basicInfo).getVisibility());
        assertEquals("创办人：张铁", text(club, R.id.tv_people));

        tap(club, R.id.rl_QWbang);
        assertEquals(View.VISIBLE, club.findViewById(R.id.rl_tuji).getVisibility());
        assertEquals("3张", text(club, R.id.imgCount));
        settle();
        // settle runs first so that the picture view is ready before it is tapped.
        tap(club, R.id.iv_pic);
        ImagePagerActivity pictures = Robolectric.buildActivity(ImagePagerActivity.class,
                started(club, ImagePagerActivity.class)).setup().get();
        // The picture pager opens on the first of the three pictures, shown as 1/3.
        assertEquals("1/3", ((TextView) pictures.findViewById(R.id.indicator)).getText().toString());

        tap(club, R.id.imgCount);
        TuJiDetailsActivity gallery = Robolectric.buildActivity(TuJiDetailsActivity.class,
                started(club, TuJiDetailsActivity.class)).setup().get();
        IlistView list = (IlistView) gallery.findViewById(R.id.lv_tuji);
        // The adapter is null until the gallery has loaded, so it is checked before its count.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    @Test
    public void clubWithoutPicturesOrFightersAndUnknownClub() throws Exception {
        // Club 8 exists but has no pictures and no fighters, so both picture views are GONE and
        // the fighter list has no rows.
        ClubDetailActivity club = club("8", "海浪搏击俱乐部");
        await(() -> "海浪搏击俱乐部".equals(text(club, R.id.club_name)));
        assertEquals(View.GONE, club.findViewById(R.id.iv_pic).getVisibility());
        assertEquals(View.GONE, club.findViewById(R.id.imgCount).getVisibility());
        assertEquals(0, rows((XRecyclerView) club.findViewById(R.id.x_recyclerview)));

        // Id 99 matches no club. The screen shows the toast 俱乐部不存在, so the returned activity is
        // not needed.
        club("99", "");
        await(() -> "俱乐部不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
