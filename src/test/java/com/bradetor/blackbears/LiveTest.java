/*
 * Exercises the live tab of the main screen and the two detail screens it opens, one for live
 * matches and one for replays. Static helpers load the tab, count and lay out list rows, open a
 * live detail and read texts, and the guess tests reuse them. The live tab starts a notice
 * activity when it loads, so helpers that follow a row tap first consume that notice, leaving the
 * detail as the next started activity. Network results arrive asynchronously, so each check waits
 * for its rows or texts before asserting.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.DataTest.loadMore;
import static com.bradetor.blackbears.GuessTest.tap;
import static com.bradetor.blackbears.GuessTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.ui.NormalWebviewActivity;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class LiveTest extends AppTest {
    /**
     * Phone number the live tests sign in with; the guess tests reuse it.
     */
    static final String MOBILE = "13800138004";

    /** The main screen on the live tab with its list loaded; the notice it opens is left pending. */
    static MainActivity liveTab() throws Exception {
        // fragId 1 selects the live tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 1)).setup().get();
        XRecyclerView list = (XRecyclerView) main.findViewById(R.id.x_recyclerview);
        await(() -> rows(list) > 0);
        return main;
    }

    static int rows(XRecyclerView list) {
        // The adapter count includes a refresh row before the data and a load-more row after it,
        // so 5 items mean 3 data rows. A list with no adapter yet counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** The row's view at the data position (the refresh row comes first), laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling first brings the wanted row into the window that the next layout binds.
        // Without the fixed measure and layout the list has no view holders, and the lookup would
        // return null.
        list.scrollToPosition(position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** The live detail of the match the live list shows at this position. */
    static LiveDetailActivity openLive(int position) throws Exception {
        MainActivity main = liveTab();
        // Takes the notice the tab opened off the started activities, so the detail started by the
        // tap comes next.
        next(main, LiveListDialogActivity.class);
        tap(row((RecyclerView) main.findViewById(R.id.x_recyclerview), position).findViewById(R.id.ll_zhibo));
        LiveDetailActivity live = next(main, LiveDetailActivity.class);
        // Waits for the match data so callers can use the detail's views straight away.
        await(() -> live.getLiveBean() != null);
        return live;
    }

    /** Whether a row of the list shows the text. */
    static boolean shows(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Binds each row afresh with no recycled view and searches it with the guess test's
            // text helper.
            if (text(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void liveTabListsMatchesLoadsMoreAndOpensLiveOrReplay() throws Exception {
        MainActivity main = liveTab();
        XRecyclerView list = (XRecyclerView) main.findViewById(R.id.x_recyclerview);
        assertEquals(3, rows(list));
        assertEquals("黑熊拳王争霸赛 城市挑战赛", ((TextView) row(list, 0).findViewById(R.id.video_title)).getText().toString());
        assertEquals("直播", ((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("天河体育馆", ((TextView) row(list, 0).findViewById(R.id.tv_address)).getText().toString());
        // Laying out the last row and reporting an idle scroll triggers a load of the next page,
        // bringing 3 rows to 4.
        row(list, 2);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> rows(list) == 4);

        next(main, LiveListDialogActivity.class);
        tap(row(list, 0).findViewById(R.id.ll_zhibo));
        // Only the started intent is checked here; the detail itself is not built.
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("105", live.getStringExtra("saichengId"));

        // Switches to the replay tab. Its rows show the replay state, and a replay row opens the
        // replay detail with its id and name.
        tap(main.findViewById(R.id.huigu_bg));
        await(() -> rows(list) == 3 && "回看".equals(((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString()));
        tap(row(list, 1).findViewById(R.id.ll_zhibo));
        Intent replay = shadowOf(main).getNextStartedActivity();
        assertEquals(HuiguDetailActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("301", replay.getStringExtra("saichengId"));
        assertEquals("青年拳击公开赛 夏季赛", replay.getStringExtra("name"));
    }

    /** Each tab shows only its own rows and pages on, whatever the other tab or the network did. */
    @Test
    public void tabsKeepTheirOwnRowsAndPages() throws Exception {
        MainActivity main = liveTab();
        XRecyclerView list = (XRecyclerView) main.findViewById(R.id.x_recyclerview);
        // Points the live list at a port nothing listens on, so the page load fails with the
        // network toast. Restoring the address then lets the same page load.
        redirect(NetUrlUtils.zhiboListUrl, "http://127.0.0.1:1/");
        loadMore(list);
        await(() -> "网络连接失败，请重新检查网络...".equals(ShadowToast.getTextOfLatestToast()));
        redirect(NetUrlUtils.zhiboListUrl, NetUrlUtils.zhiboListUrl);
        loadMore(list);
        await(() -> rows(list) == 4);

        tap(main.findViewById(R.id.huigu_bg));
        await(() -> "回看".equals(((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString()));
        // Pages the replays until a load adds nothing. Each pass records the count, loads, and
        // waits for the first child of the row after the data to hide. If 3 rows became 4 the loop
        // runs again; when a count stays the same it ends.
        for (int shown = 0; shown < rows(list); ) {
            shown = rows(list);
            loadMore(list);
            await(() -> ((ViewGroup) row(list, rows(list))).getChildAt(0).getVisibility() == View.GONE);
        }
        // the replays' last, empty page ended loading more; the live tab pages again
        tap(main.findViewById(R.id.zhibo_bg));
        // Back on the live tab, the list starts again from its first page of 3 rows.
        await(() -> rows(list) == 3);
        loadMore(list);
        await(() -> rows(list) == 4);

        // a replay list that is no JSON, and a live list refused, leave no rows of the other tab
        redirect(NetUrlUtils.HuiguListUrl, NetUrlUtils.BASE + "img/none.png");
        tap(main.findViewById(R.id.huigu_bg));
        await(() -> rows(list) == 0);
        // Restoring the address and tapping the tab again reloads the 3 replay rows, so the next
        // check starts from a filled list.
        redirect(NetUrlUtils.HuiguListUrl, NetUrlUtils.HuiguListUrl);
        tap(main.findViewById(R.id.huigu_bg));
        await(() -> rows(list) == 3);
        redirect(NetUrlUtils.zhiboListUrl, NetUrlUtils.SendChatUrl);
        tap(main.findViewById(R.id.zhibo_bg));
        await(() -> rows(list) == 0);
    }

    @Test
    public void noticeShowsItsTextsAndLooksAtReplays() throws Exception {
        MainActivity main = liveTab();
        // Peeks at the notice's intent without removing it, so its result can be fed back to main
        // as the answer to that same request.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        LiveListDialogActivity notice = next(main, LiveListDialogActivity.class);
        assertEquals("往期精彩比赛已上线回看，错过直播也能看全场！", shown(notice, R.id.tv_write_content));
        assertEquals("黑熊拳王争霸赛 春季站 全场回看", shown(notice, R.id.tv_red_content));
        tap(notice.findViewById(R.id.rl_look_huigu));
        // Choosing to look at replays closes the notice with result code 3 and fragId 4 in its
        // data.
        assertEquals(3, shadowOf(notice).getResultCode());
        Intent back = shadowOf(notice).getResultIntent();
        assertEquals(4, back.getIntExtra("fragId", 0));

        // Main must act on that result: the list then reloads to 3 rows headed by the title
        // checked below.
        shadowOf(main).receiveResult(opened, 3, back);
        XRecyclerView list = (XRecyclerView) main.findViewById(R.id.x_recyclerview);
        await(() -> rows(list) == 3 && "黑熊拳王争霸赛 夏季站".equals(((TextView) row(list, 0).findViewById(R.id.video_title)).getText().toString()));
    }

    @Test
    public void matchupsTabOpensBeforeTheDetailArrives() throws Exception {
        // The activity is only created, not started or resumed, so the tab is tapped before any
        // live data has loaded.
        ActivityController<LiveDetailActivity> controller = Robolectric.buildActivity(LiveDetailActivity.class,
                new Intent().putExtra("saichengId", "105").putExtra("saishiId", "1")).create();
        LiveDetailActivity live = controller.get();
        live.findViewById(R.id.rl_guess).performClick();
        // The matchups underline shows at once, without waiting for the detail.
        assertEquals(View.VISIBLE, live.findViewById(R.id.guess_line).getVisibility());
        // Finishing the lifecycle afterwards must still load the detail, so an early tab switch
        // must not stop it.
        controller.start().resume().visible();
        await(() -> live.getLiveBean() != null);
    }

    @Test
    public void liveDetailPlaysTheStreamAndShowsChatMatchupsDataAndPastReplays() throws Exception {
        signIn(MOBILE);
        LiveDetailActivity live = openLive(0);
        assertEquals("黑熊拳王争霸赛 城市挑战赛", shown(live, R.id.title));
        assertEquals(View.VISIBLE, live.findViewById(R.id.videoContainer).getVisibility());
        // The share prompt of a live match, with its reward.
        await(() -> live.findViewById(R.id.rlyt_view).getVisibility() == View.VISIBLE);
        assertEquals("奖励10金币！", shown(live, R.id.tv_jljbxx).trim());
        tap(live.findViewById(R.id.tv_close));

        ListView chat = (ListView) live.findViewById(R.id.lv_chat);
        // The chat starts with 3 messages from the server.
        await(() -> chat.getAdapter().getCount() == 3);
        // Sending with an empty field is refused locally with a toast.
        tap(live.findViewById(R.id.tv_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Another viewer on the chat socket: it gets this viewer's line, and its own line brings
        // the new message into this viewer's chat.
        try (Socket other = new Socket("127.0.0.1", Integer.getInteger("blackbears.socket.port"))) {
            // The port comes from a system property. If it is unset, Integer.getInteger returns
            // null and unboxing it throws. The 10-second read timeout makes readLine fail instead
            // of hanging.
            other.setSoTimeout(10000);
            BufferedReader lines = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
            ((EditText) live.findViewById(R.id.edt_msg)).setText("陈破军加油");
            tap(live.findViewById(R.id.tv_send));
            await(() -> chat.getAdapter().getCount() == 4 && shows(chat, "陈破军加油"));
            // The other viewer receives the sent text as one line.
            assertEquals("陈破军加油", lines.readLine());

            // Posting stores the message under another uid before the socket line announces it,
            // bringing the chat to 5.
            post(NetUrlUtils.SendChatUrl, "uid", "1001", "saichengId", "105", "msg", "这场必须看");
            other.getOutputStream().write("这场必须看\n".getBytes(StandardCharsets.UTF_8));
            await(() -> chat.getAdapter().getCount() == 5 && shows(chat, "这场必须看"));

            // Two lines back to back: each message shows once.
            post(NetUrlUtils.SendChatUrl, "uid", "1001", "saichengId", "105", "msg", "伊万也不弱");
            post(NetUrlUtils.SendChatUrl, "uid", "1001", "saichengId", "105", "msg", "等着看KO");
            other.getOutputStream().write("伊万也不弱\n等着看KO\n".getBytes(StandardCharsets.UTF_8));
            await(() -> shows(chat, "等着看KO"));
            // After the last message shows, the sleep and a main-looper idle let any duplicate
            // from the second line land before the count. 5 plus 2 new messages gives 7.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(7, chat.getAdapter().getCount());
        }

        tap(live.findViewById(R.id.rl_guess));
        ListView bouts = (ListView) live.findViewById(R.id.lv_duizhen);
        await(() -> bouts.getAdapter() != null && bouts.getAdapter().getCount() == 5);
        // Bout 0 of this match opens the plain guess details.
        bouts.performItemClick(null, 0, 0);
        assertEquals(GuessDetailsActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        tap(live.findViewById(R.id.rl_data));
        ListView data = (ListView) live.findViewById(R.id.lv_data);
        // The data tab also fills, with 5 entries.
        await(() -> data.getAdapter() != null && data.getAdapter().getCount() == 5);

        tap(live.findViewById(R.id.rl_wangqi));
        XRecyclerView years = (XRecyclerView) live.findViewById(R.id.xlv_time);
        XRecyclerView videos = (XRecyclerView) live.findViewById(R.id.xlv_wangqi);
        // Past replays show 2 year rows and 2 video rows. Tapping the second video changes the
        // title in place instead of opening another screen.
        await(() -> rows(years) == 2 && rows(videos) == 2);
        tap(row(videos, 1).findViewById(R.id.rl_shipin));
        assertEquals("黑熊拳王争霸赛 春季站", shown(live, R.id.title));
    }

    @Test
    public void comingMatchShowsItsPreviewAsAWebPage() throws Exception {
        MainActivity main = liveTab();
        XRecyclerView list = (XRecyclerView) main.findViewById(R.id.x_recyclerview);
        // Row 3 exists only after the second page loads, so the list is paged first.
        row(list, 2);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> rows(list) == 4);
        next(main, LiveListDialogActivity.class);
        tap(row(list, 3).findViewById(R.id.ll_zhibo));
        LiveDetailActivity live = next(main, LiveDetailActivity.class);
        // That match's detail shows a jump icon once its data arrives. Tapping the icon opens a
        // preview page whose address is built on the base URL.
        await(() -> live.findViewById(R.id.iv_tioaozhuan).getVisibility() == View.VISIBLE);
        tap(live.findViewById(R.id.iv_tioaozhuan));
        NormalWebviewActivity page = next(live, NormalWebviewActivity.class);
        assertEquals(NetUrlUtils.BASE + "video/yugao501.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void replayDetailPlaysItsVideosWithBoutsDataAndPastReplays() throws Exception {
        // Built directly rather than through liveTab, which waits for live rows. The notice it
        // starts is skipped later by launchNext.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 1)).setup().get();
        tap(main.findViewById(R.id.huigu_bg));
        XRecyclerView list = (XRecyclerView) main.findViewById(R.id.x_recyclerview);
        await(() -> rows(list) == 3 && "回看".equals(((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString()));
        tap(row(list, 1).findViewById(R.id.ll_zhibo));
        // launchNext passes over the notice to reach the replay detail and builds it.
        HuiguDetailActivity replay = (HuiguDetailActivity) launchNext(main, HuiguDetailActivity.class);
        ListView videos = (ListView) replay.findViewById(R.id.lv_shipin);
        await(() -> videos.getAdapter().getCount() == 4 && "青年拳击公开赛 夏季赛 全场回看".equals(shown(replay, R.id.title)));
        assertEquals(View.VISIBLE, replay.findViewById(R.id.videoContainer).getVisibility());
        // Clicking the fourth of the 4 videos gives the player that bout's title.
        videos.performItemClick(null, 3, 0);
        assertEquals("第3场 马骏 VS 颂猜", shown(replay, R.id.title));

        tap(replay.findViewById(R.id.rl_guess));
        ListView bouts = (ListView) replay.findViewById(R.id.lv_duizhen);
        // The replay has 3 bouts, 3 data entries and 1 past replay.
        await(() -> bouts.getAdapter() != null && bouts.getAdapter().getCount() == 3);
        tap(replay.findViewById(R.id.rl_data));
        ListView data = (ListView) replay.findViewById(R.id.lv_data);
        await(() -> data.getAdapter() != null && data.getAdapter().getCount() == 3);
        tap(replay.findViewById(R.id.rl_wangqi));
        XRecyclerView past = (XRecyclerView) replay.findViewById(R.id.xlv_wangqi);
        await(() -> rows(past) == 1);
    }

    /** The activity main started last, of the type, brought up; skips the live tab's notice. */
    static Activity launchNext(Activity main, Class<? extends Activity> type) {
        // Takes started intents in order until one names the type, discarding others such as the
        // notice. assertNotNull fails the test when they run out, instead of looping on null.
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
            assertNotNull(intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
