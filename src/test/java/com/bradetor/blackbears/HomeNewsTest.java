/*
 * Robolectric checks of the article and gallery screens reached from the headline feed: liking,
 * commenting, replying and sharing, signed in or out. openArticle and openGallery each build a
 * fresh main screen, tap a feed item and wait for the screen and its comments. The text, comments,
 * replies and send helpers are static so HomeGalleryTest and HomeVideoTest reuse them.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.HomeTabTest.home;
import static com.bradetor.blackbears.HomeTabTest.item;
import static com.bradetor.blackbears.HomeTabTest.row;
import static com.bradetor.blackbears.HomeTabTest.started;
import static com.bradetor.blackbears.HomeTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.view.CustomShareBoard;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeNewsTest extends AppTest {

    /** Opens the feed's first article from the home tab and waits for it and its comments. */
    static HaoZixunDetailActivity openArticle() throws Exception {
        MainActivity main = home();
        // Position 5 is the feed's first news row, the same as HomeFeedTest.NEWS. Each call builds
        // a new main screen, so a second call yields a separate article screen.
        tap(row((XRecyclerView) main.findViewById(R.id.xlv_toutiao_content), 5).findViewById(R.id.llyt_toutiao_news));
        HaoZixunDetailActivity news = next(main, HaoZixunDetailActivity.class);
        await(() -> text(news, R.id.tv_title).length() > 0 && comments(news).getCount() > 0);
        return news;
    }

    /**
     * Opens the feed's gallery row at position 6 and waits for its comments only, unlike
     * openArticle, which also waits for a title.
     */
    static HaoTujiDetailActivity openGallery() throws Exception {
        MainActivity main = home();
        tap(row((XRecyclerView) main.findViewById(R.id.xlv_toutiao_content), 6).findViewById(R.id.llyt_toutiao_tuji));
        HaoTujiDetailActivity gallery = next(main, HaoTujiDetailActivity.class);
        await(() -> comments(gallery).getCount() > 0);
        return gallery;
    }

    /**
     * Reads a TextView's text on a screen. It throws if the id is absent or names another view
     * type.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ListView comments(android.app.Activity a) {
        return (ListView) a.findViewById(R.id.lv_tiezi);
    }

    /**
     * Each comment row holds its own ListView of replies, reached through item() so the row is
     * laid out first.
     */
    static ListView replies(android.app.Activity a, int comment) {
        return (ListView) item(comments(a), comment).findViewById(R.id.lv_user_comment_replys);
    }

    /** Types into the message field and taps send. */
    static void send(android.app.Activity a, String msg) throws Exception {
        ((EditText) a.findViewById(R.id.edt_msg)).setText(msg);
        // The tap runs through HomeTabTest.tap, so the click throttle never drops it.
        tap(a.findViewById(R.id.tv_send));
    }

    @Test
    public void articleShowsAndTakesLikesCommentsAndReplies() throws Exception {
        signIn("13800138006");
        HaoZixunDetailActivity news = openArticle();
        assertEquals("金腰带之夜：卫冕战十二回合判定取胜", text(news, R.id.tv_title));
        assertEquals("拳台快讯", text(news, R.id.tv_name));
        ViewGroup likers = (ViewGroup) news.findViewById(R.id.flowlayout);
        int likes = Integer.parseInt(text(news, R.id.tv_dashang));
        assertEquals(likes, likers.getChildCount());

        tap(news.findViewById(R.id.iv_dashang));
        await(() -> likers.getChildCount() == likes + 1);
        // A second like on the same article is refused at once with a toast and no new avatar, so
        // no wait is needed.
        assertEquals(String.valueOf(likes + 1), text(news, R.id.tv_dashang));
        tap(news.findViewById(R.id.iv_dashang));
        assertEquals("此贴您已赞过", ShadowToast.getTextOfLatestToast());

        tap(item(comments(news), 0).findViewById(R.id.iv_zan));
        await(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        tap(item(comments(news), 0).findViewById(R.id.iv_zan));
        // A comment can also be liked only once.
        assertEquals("您已经赞过！", ShadowToast.getTextOfLatestToast());

        int count = comments(news).getCount();
        send(news, "裁判打分很公道");
        await(() -> comments(news).getCount() == count + 1);
        // A new comment is appended, so it sits at the old count as its index.
        assertEquals("裁判打分很公道", ((TextView) item(comments(news), count).findViewById(R.id.pinglun_content)).getText());

        int replyCount = replies(news, 0).getCount();
        // Tapping reply on comment 0 makes the next send a reply to that comment rather than a new
        // comment.
        tap(item(comments(news), 0).findViewById(R.id.btn_comment_reply));
        send(news, "说得对");
        await(() -> replies(news, 0).getCount() == replyCount + 1);
        // The reply row is built straight from the adapter with getView, in the form "<replier> 回复
        // <comment author>：<text>".
        assertEquals("资讯迷 回复 拳坛老饕：说得对",
                ((TextView) replies(news, 0).getAdapter().getView(replyCount, null, null).findViewById(R.id.tv_reply)).getText());

        tap(news.findViewById(R.id.iv_share));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof CustomShareBoard);
    }

    @Test
    public void aReplyLeftUnsentBlocksNoCommentOnAnotherPage() throws Exception {
        signIn("13800138006");
        // A reply is left pending on one article screen. A fresh screen must then post a plain
        // comment, raising its comment count by one.
        tap(item(comments(openArticle()), 0).findViewById(R.id.btn_comment_reply));
        HaoZixunDetailActivity news = openArticle();
        int count = comments(news).getCount();
        send(news, "换个页面也能评论");
        await(() -> comments(news).getCount() == count + 1);

        // The same holds for a gallery screen.
        tap(item(comments(openGallery()), 0).findViewById(R.id.btn_comment_reply));
        HaoTujiDetailActivity gallery = openGallery();
        int galleryComments = comments(gallery).getCount();
        send(gallery, "图集也能评论");
        await(() -> comments(gallery).getCount() == galleryComments + 1);
    }

    @Test
    public void likesAreKeptAndEmptyCommentsRefused() throws Exception {
        signIn("13800138006");
        HaoZixunDetailActivity news = openArticle();
        tap(item(comments(news), 1).findViewById(R.id.iv_zan));
        await(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The like persists: a freshly opened screen for the same article refuses a second like of
        // comment 1.
        news = openArticle();
        tap(item(comments(news), 1).findViewById(R.id.iv_zan));
        await(() -> "您已经赞过！".equals(ShadowToast.getTextOfLatestToast()));

        int count = comments(news).getCount();
        send(news, "");
        // An empty message is refused synchronously with a toast, and the comment list is
        // unchanged.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(count, comments(news).getCount());
    }

    @Test
    public void loggedOutLikesAndCommentsGoToLogin() throws Exception {
        // Without sign-in, liking the article, sending a comment and liking a comment each start
        // the login screen. started() asserts the class every time.
        HaoZixunDetailActivity news = openArticle();
        tap(news.findViewById(R.id.iv_dashang));
        started(news, LoginHomePageActivity.class);
        send(news, "我也想说两句");
        started(news, LoginHomePageActivity.class);
        tap(item(comments(news), 0).findViewById(R.id.iv_zan));
        started(news, LoginHomePageActivity.class);
    }
}
