/*
 * Browses the community screens against the server's fixed data: the Community tab's boards,
 * carousel and paged hot posts, and the feed tab's category filters and posting menu. It also
 * covers a carousel of two pictures, a board's page, and My Posts with refresh and load more. Each
 * test opens a MainActivity tab, waits for answers with await, and reads lists through titles and
 * row. Each opened screen is checked by the extras of the intent that started it.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.List;

/** Community tab with boards and hot posts, the feed tab, a board's page and my posts. */
public class CommunityBrowseTest extends CommunityTest {

    @Test
    public void communityTabShowsBoardsAndPagedHotPosts() throws Exception {
        MainActivity main = tab(2);
        // The view is looked up again on each try, because it can be null before the tab's content
        // is in place.
        await(() -> view(main, R.id.hot_quanzi) != null && ((AdapterView<?>) view(main, R.id.hot_quanzi)).getCount() > 0);
        // The server's data has 3 hot boards, 4 other boards and 2 pinned posts; the progress bar
        // is gone once these are shown.
        assertEquals(3, ((AdapterView<?>) view(main, R.id.hot_quanzi)).getCount());
        assertEquals(4, ((AdapterView<?>) view(main, R.id.gride_other)).getCount());
        assertEquals(2, ((AdapterView<?>) view(main, R.id.lv_listview)).getCount());
        assertEquals(View.GONE, view(main, R.id.ll_pb).getVisibility());
        ViewPager banner = (ViewPager) ((ViewGroup) view(main, R.id.banner_qz)).getChildAt(0);
        await(() -> banner.getAdapter() != null);
        ((View) banner.getAdapter().instantiateItem(banner, banner.getCurrentItem())).performClick();
        assertEquals("1", next(main, DetailActivity.class).getIntent().getStringExtra("id"));

        view(main, R.id.rl_quanzi_bg).performClick();
        // Page 1 of shequ_viewpager is the hot-post list, and the two labels show which page is
        // selected.
        assertEquals(1, ((ViewPager) view(main, R.id.shequ_viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, view(main, R.id.tv_hotTie2).getVisibility());
        assertEquals(View.GONE, view(main, R.id.tv_quanzi1).getVisibility());
        RecyclerView hot = view(main, R.id.x_recyclerview);
        // The first page holds 10 posts; one load more adds to them, and a second load more finds
        // nothing more.
        await(() -> titles(hot).size() == 10);
        loadMore(hot);
        await(() -> titles(hot).size() > 10);
        loadMore(hot);
        awaitToast("没有更多数据");

        row(hot, "刺拳的三个要点").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("2", detail.getStringExtra("id"));
        // Posts opened from the hot list carry the "biaoji" extra "hottie" besides their id.
        assertEquals("hottie", detail.getStringExtra("biaoji"));

        view(main, R.id.rl_retieBg).performClick();
        assertEquals(0, ((ViewPager) view(main, R.id.shequ_viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, view(main, R.id.tv_quanzi1).getVisibility());
    }

    @Test
    public void feedTabFiltersByCategoryAndSpeedDialOpensPostingWithItsKind() throws Exception {
        MainActivity main = tab(6);
        RecyclerView feed = view(main, R.id.x_recyclerview);
        // The carousel and the list come from two requests.
        await(() -> titles(feed).size() == 10 && ((LinearLayout) view(main, R.id.point_group)).getChildCount() == 3);
        loadMore(feed);
        await(() -> titles(feed).size() > 10);

        view(main, R.id.tv_zixun).performClick();
        // tv_zixun and tv_quanshou each narrow the feed to the two posts of their category.
        await(() -> titles(feed).size() == 2);
        assertEquals(Arrays.asList("职业拳赛新赛季赛程公布", "本周末全国拳击锦标赛开赛"), titles(feed));
        row(feed, "本周末全国拳击锦标赛开赛").performClick();
        assertEquals("1", next(main, DetailActivity.class).getIntent().getStringExtra("id"));

        view(main, R.id.tv_quanshou).performClick();
        await(() -> titles(feed).equals(Arrays.asList("我的第一场业余比赛", "聊聊我最喜欢的重量级拳手")));

        ((ViewGroup) view(main, R.id.fab_speed_dial)).getChildAt(0).performClick();
        // The speed dial's first button opens a PopupMenu. Its listener is called directly with
        // action_2, which must open posting with type "3".
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_2));
        assertEquals("3", next(main, PostedActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void carouselOfTwoPicturesHasAPageOnEachSideOfTheShownOne() throws Exception {
        // From here on, the carousel's request goes to the guess banner address, whose answer has
        // two pictures, as the two dots confirm.
        redirect(NetUrlUtils.SheQuLunBoUrl, NetUrlUtils.GuessbannerUrl);
        MainActivity main = tab(6);
        ViewPager carousel = view(main, R.id.viewpager);
        await(() -> carousel.getAdapter() != null && ((LinearLayout) view(main, R.id.point_group)).getChildCount() == 2);
        // Pages two apart must be different views, and both must be added to the pager, even with
        // only two pictures behind them.
        View left = (View) carousel.getAdapter().instantiateItem(carousel, 4);
        View right = (View) carousel.getAdapter().instantiateItem(carousel, 6);
        assertTrue(left != right && left.getParent() == carousel && right.getParent() == carousel);
    }

    @Test
    public void boardOpensItsPageWithPinnedAndPagedPosts() throws Exception {
        MainActivity main = tab(2);
        await(() -> view(main, R.id.hot_quanzi) != null && ((AdapterView<?>) view(main, R.id.hot_quanzi)).getCount() > 0);
        // Board 0 opens its page, which shows the board's name and post count.
        click(view(main, R.id.hot_quanzi), 0);
        QuanziDetailActivity board = next(main, QuanziDetailActivity.class);
        assertEquals("资讯", ((TextView) view(board, R.id.tv_title)).getText().toString());
        assertEquals("帖子：2", ((TextView) view(board, R.id.tv_tiezi_num)).getText().toString());

        RecyclerView posts = view(board, R.id.x_recyclerview);
        await(() -> titles(posts).size() == 2);
        assertEquals(Arrays.asList("职业拳赛新赛季赛程公布", "本周末全国拳击锦标赛开赛"), titles(posts));
        AdapterView<?> pinned = view(board, R.id.lv_listview);
        assertEquals(1, pinned.getCount());
        // The pinned row opens post "1", and the list row below opens post "8".
        click(pinned, 0);
        assertEquals("1", next(board, DetailActivity.class).getIntent().getStringExtra("id"));
        row(posts, "职业拳赛新赛季赛程公布").performClick();
        assertEquals("8", next(board, DetailActivity.class).getIntent().getStringExtra("id"));

        loadMore(posts);
        awaitToast("没有更多数据");
        // The board's two posts fit on one page, so loading more leaves the count at 2.
        assertEquals(2, titles(posts).size());
    }

    @Test
    public void myPostsListTheUsersPostsWithRefreshAndLoadMore() throws Exception {
        MainActivity main = tab(7);
        // While logged out, My Posts leads to the login home screen.
        view(main, R.id.rl_tiezi).performClick();
        next(main, LoginHomePageActivity.class);

        String uid = signIn(MOBILE);
        // The tab is built again after the user is stored.
        main = tab(7);
        view(main, R.id.rl_tiezi).performClick();
        MyTieziActivity mine = next(main, MyTieziActivity.class);
        RecyclerView posts = view(mine, R.id.x_recyclerview);
        await(() -> titles(posts).contains("我的第一场业余比赛"));
        List<String> first = titles(posts);
        assertTrue(first.indexOf("跳绳到底要跳多久") < first.indexOf("我的第一场业余比赛"));

        // Written meanwhile, as from another phone: a refresh brings it to the top.
        post(NetUrlUtils.QUANZI_FATIE_Url, "uid", uid, "loginKey", (String) SPUtils.get(mine, "user_login_key", ""),
                "bankuaiId", "12", "title", "绷带怎么缠", "contents", "求教程");
        // The post was sent straight to the server with the stored login key, so only a refresh
        // can bring it into the list.
        pullToRefresh(posts);
        await(() -> titles(posts).get(0).equals("绷带怎么缠"));
        // The earlier posts follow unchanged, one place down.
        assertEquals(first, titles(posts).subList(1, first.size() + 1));
        loadMore(posts);
        awaitToast("没有更多数据");
        // Loading more adds nothing: the list keeps the old posts plus the new one.
        assertEquals(first.size() + 1, titles(posts).size());
    }
}
