/*
 * Robolectric checks of the home tab's headline feed, a mixed XRecyclerView whose rows come in a
 * fixed order. The order is the refresh row, banner, live-and-bouts strip and topics, then news,
 * gallery and video items. Each check builds the main screen with home(), picks rows by the
 * position constants and asserts their text, the Intent each tap starts, paging counts, banner
 * routing and in-row video playback. Paging and refresh are driven with scrollToEnd and pull, and
 * each load is awaited before the next step.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.HomeTabTest.home;
import static com.bradetor.blackbears.HomeTabTest.pull;
import static com.bradetor.blackbears.HomeTabTest.row;
import static com.bradetor.blackbears.HomeTabTest.scrollToEnd;
import static com.bradetor.blackbears.HomeTabTest.started;
import static com.bradetor.blackbears.HomeTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.ui.VideoDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFeedTest extends AppTest {
    // Rows of the feed: refresh row, banner, live and bouts, two topics, then the items.
    private static final int TOPIC = 3, NEWS = 5, GALLERY = 6, VIDEO = 7;

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void headlinesShowEveryKindOfItemAndPageToTheEnd() throws Exception {
        MainActivity main = home();
        XRecyclerView feed = (XRecyclerView) main.findViewById(R.id.xlv_toutiao_content);
        // home() only waited for more than 6 rows, so this pins the first page at exactly 12.
        assertEquals(12, feed.getAdapter().getItemCount());
        // The banner view's first child is its ViewPager. Its adapter is set only once banner data
        // arrives, hence the wait.
        ViewPager banner = (ViewPager) ((ViewGroup) row(feed, 1).findViewById(R.id.banner)).getChildAt(0);
        await(() -> banner.getAdapter() != null);
        assertEquals("黑熊拳王争霸赛 城市挑战赛", text(row(feed, 2), R.id.tv_zhibo_title));
        assertEquals("金腰带之夜专题", text(row(feed, TOPIC), R.id.tv_title));
        View news = row(feed, NEWS);
        assertEquals("金腰带之夜：卫冕战十二回合判定取胜", text(news, R.id.tv_title));
        // A news row spans the full width of the feed.
        assertEquals(feed.getWidth(), news.getWidth());
        assertEquals("4张", text(row(feed, GALLERY), R.id.piv_num));
        assertEquals("第三回合右勾拳KO慢镜头", text(row(feed, VIDEO), R.id.tv_coutent));

        scrollToEnd(feed);
        // Two pages follow the first, taking 12 rows to 18 and then 22. The third scroll only
        // shows the end-of-list toast.
        await(() -> feed.getAdapter().getItemCount() == 18);
        scrollToEnd(feed);
        await(() -> feed.getAdapter().getItemCount() == 22);
        assertEquals("重量级对决敲定", text(row(feed, 20), R.id.tv_title));
        scrollToEnd(feed);
        await(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        // The live strip is a nested RecyclerView: position 0 is a live event and position 2 a
        // bout.
        RecyclerView live = (RecyclerView) row(feed, 2).findViewById(R.id.rlv_toutiao_tuijian);
        tap(row(live, 0).findViewById(R.id.llyt_toutiao_zhibo));
        assertEquals("105", started(main, LiveDetailActivity.class).getStringExtra("saichengId"));
        tap(row(live, 2).findViewById(R.id.llyt_toutiao_duizhen));
        // The bout screen starts later than the tap. peekNextStartedActivity waits without taking
        // the Intent off the queue, so started() can still read it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("203", started(main, GuessDetailsActivity.class).getStringExtra("saichengId"));
    }

    @Test
    public void tapsOpenTheItemsPages() throws Exception {
        MainActivity main = home();
        XRecyclerView feed = (XRecyclerView) main.findViewById(R.id.xlv_toutiao_content);
        tap(row(feed, NEWS).findViewById(R.id.llyt_toutiao_news));
        assertEquals("1", started(main, HaoZixunDetailActivity.class).getStringExtra("id"));
        tap(row(feed, GALLERY).findViewById(R.id.llyt_toutiao_tuji));
        assertEquals("2", started(main, HaoTujiDetailActivity.class).getStringExtra("id"));
        tap(row(feed, VIDEO).findViewById(R.id.llyt_toutiao_vedio));
        assertEquals("3", started(main, VideoDetailsActivity.class).getStringExtra("id"));
        tap(row(feed, TOPIC).findViewById(R.id.llyt_toutiao_zhuanti));
        assertEquals("1", started(main, ZhuanTiNewsListActivity.class).getStringExtra("zhuantiId"));

        RecyclerView live = (RecyclerView) row(feed, 2).findViewById(R.id.rlv_toutiao_tuijian);
        tap(row(live, 0).findViewById(R.id.llyt_toutiao_zhibo));
        assertEquals("105", started(main, LiveDetailActivity.class).getStringExtra("saichengId"));
        tap(row(live, 1).findViewById(R.id.llyt_toutiao_zhibo));
        assertEquals("102", started(main, HuiguDetailActivity.class).getStringExtra("saichengId"));
        tap(row(live, 2).findViewById(R.id.llyt_toutiao_duizhen));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent bout = started(main, GuessDetailsActivity.class);
        assertEquals("203", bout.getStringExtra("saichengId"));
        // Besides the bout id, the Intent carries a position extra, here 3.
        assertEquals(3, bout.getIntExtra("position", -1));
    }

    @Test
    public void bannersRouteByTheirTypeCode() throws Exception {
        MainActivity main = home();
        XRecyclerView feed = (XRecyclerView) main.findViewById(R.id.xlv_toutiao_content);
        ViewPager banner = (ViewPager) ((ViewGroup) row(feed, 1).findViewById(R.id.banner)).getChildAt(0);
        await(() -> banner.getAdapter() != null);
        // Its picture comes from the stand-in, in place of the plain colour shown while none is loaded.
        await(() -> ((ImageView) currentPage(banner)).getDrawable() != null
                && !(((ImageView) currentPage(banner)).getDrawable() instanceof ColorDrawable));
        // Each banner page routes by its type. The page shown first opens an article, page 2 a
        // gallery and page 3 a topic list.
        tap(currentPage(banner));
        assertEquals("1", started(main, HaoZixunDetailActivity.class).getStringExtra("id"));
        // Passing false jumps without animation, so the new page is aligned at once and
        // currentPage() can find it.
        banner.setCurrentItem(2, false);
        tap(currentPage(banner));
        assertEquals("2", started(main, HaoTujiDetailActivity.class).getStringExtra("id"));
        banner.setCurrentItem(3, false);
        tap(currentPage(banner));
        assertEquals("1", started(main, ZhuanTiNewsListActivity.class).getStringExtra("zhuantiId"));
    }

    /**
     * The shown page is the child whose left edge equals the pager's scroll offset. Mid-scroll no
     * child lines up, so the method throws.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void videoPlaysInItsRowUntilThePageChanges() throws Exception {
        MainActivity main = home();
        XRecyclerView feed = (XRecyclerView) main.findViewById(R.id.xlv_toutiao_content);
        View video = row(feed, VIDEO);
        // Starting a video puts a UIVodVideoView into the row's container and hides the row's
        // picture layer.
        tap(video.findViewById(R.id.iv_start));
        ViewGroup container = (ViewGroup) video.findViewById(R.id.videoContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof UIVodVideoView);
        assertEquals(View.GONE, video.findViewById(R.id.ll_picbg).getVisibility());

        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        video = row(feed, VIDEO);
        assertEquals(View.GONE, video.findViewById(R.id.videoContainer).getVisibility());
        assertEquals(0, ((ViewGroup) video.findViewById(R.id.videoContainer)).getChildCount());
    }

    @Test
    public void topicListRefreshesAndPages() throws Exception {
        MainActivity main = home();
        XRecyclerView feed = (XRecyclerView) main.findViewById(R.id.xlv_toutiao_content);
        tap(row(feed, TOPIC).findViewById(R.id.llyt_toutiao_zhuanti));
        ZhuanTiNewsListActivity topic = next(main, ZhuanTiNewsListActivity.class);
        XRecyclerView list = (XRecyclerView) topic.findViewById(R.id.xlv_toutiao_content);
        // The topic screen has its own paged list: 8 rows, then 10, then the end toast. A pull
        // takes it back to 8.
        await(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("称重仪式图集", text(row(list, 2), R.id.tv_coutent));
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("裁判判罚引发讨论", text(row(list, 8), R.id.tv_title));
        scrollToEnd(list);
        await(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        pull(list);
        await(() -> list.getAdapter().getItemCount() == 8);
        tap(row(list, 1).findViewById(R.id.llyt_toutiao_news));
        assertEquals("1", started(topic, HaoZixunDetailActivity.class).getStringExtra("id"));
    }
}
