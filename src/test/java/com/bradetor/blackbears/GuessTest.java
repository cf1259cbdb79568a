/*
 * Exercises the guess tab of the main screen (fragId 3) and the bout guess page it opens: gold and
 * leaderboards, entries, the recommended matchup, betting, settlement, refusals, and running or
 * finished bouts. guessTab() clears downloaded matchup images and waits for the match list;
 * openBout() lays that list out and clicks a bout row to reach GuessDetailsActivity. gold() and
 * endBout() call the server directly with post(), so assertions compare what the screens show with
 * the server's own state. bet() drives the side, stake popup and confirm taps in that order, each
 * through tap(), which runs the main looper.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bradetor.blackbears.bean.DuiZhenTuiJianBean;
import com.bradetor.blackbears.ui.JinBinInputActivity;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.ParentEntity;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.common.config.SystemDir;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class GuessTest extends AppTest {
    /**
     * Signed in by the betting tests here and by GuessRecordsTest.
     */
    static final String MOBILE = "13800138005";

    /** The main screen on the guess tab, as the app opens it after login; waits for the match list. */
    static MainActivity guessTab() throws Exception {
        // Without the recommended matchup's images, whose screen a visit opens once they are on
        // disk (see recommendedMatchupOpensTheGuessPageOfItsBout).
        deleteDownloadedImages();
        // Clearing the images first keeps a visit from starting the recommended matchup screen,
        // which would otherwise be taken by next() in place of the screen a test expects.
        return guessTabAsItIs();
    }

    /**
     * Opens the guess tab without clearing images, so a matchup whose images are already on disk
     * can start its screen.
     */
    private static MainActivity guessTabAsItIs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 3)).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.elv_listview);
        // The adapter is set only after the match answer arrives, so a missing adapter means the
        // list is still loading.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps a bout of a match group in the guess tab (groups start with the latest match). */
    static GuessDetailsActivity openBout(MainActivity main, int group, int bout) throws Exception {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.elv_listview);
        // An unspecified height lays out every group row at once, so
        // findViewHolderForAdapterPosition finds a holder even for a far group such as 7.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Each group row holds its bouts in a nested ListView; clicking at index bout opens that
        // bout's guess page.
        ListView bouts = (ListView) list.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rvChildListView);
        bouts.performItemClick(null, bout, 0);
        return next(main, GuessDetailsActivity.class);
    }

    static int gold(Activity any) throws Exception {
        // Asks the gold endpoint with the user id and login key stored by the sign-in and returns
        // its gold field as an int.
        return new JSONObject(post(NetUrlUtils.GetJinBIUrl, "uid", (String) SPUtils.get(any, "user_ID", ""),
                "loginKey", (String) SPUtils.get(any, "user_login_key", ""))).getInt("gold");
    }

    /** The view under root showing exactly this text. */
    static View text(View root, String text) {
        // Depth-first search: the root itself is checked before its children, the first match in
        // child order wins, and null means no view shows exactly this text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps as a person would: ButterKnife's listeners drop a tap until the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a side and a stake on the guess page and confirms. */
    static void bet(Activity detail, int side, int stakeRow) {
        // Each step is a tap that runs the looper, so the popup already exists when it is read;
        // stakeRow indexes the popup's amount list, row 4 being a stake of 100 gold in the
        // settlement test.
        tap(detail.findViewById(side));
        tap(detail.findViewById(R.id.ll_money_select));
        // The latest popup shown in the application is taken to be the amount list opened by the
        // previous tap.
        PopupWindow amounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) amounts.getContentView().findViewById(R.id.lv_popup_list)).performItemClick(null, stakeRow, 0);
        tap(detail.findViewById(R.id.tv_confirm_xiazhu));
    }

    /** Ends the bout with its winner through the stand-in's operators' address. */
    static void endBout(String duizhenId, String winner) throws Exception {
        // Posts to the operators' endpoint that ends the bout with the given winner id and
        // requires an ok status, after which bets on it are settled.
        assertEquals("ok", new JSONObject(post(NetUrlUtils.BASE + "operator/endBout", "duizhenId", duizhenId, "winner", winner)).getString("status"));
    }

    @Test
    public void guessTabShowsGoldLeaderboardsMatchesAndItsEntries() throws Exception {
        signIn(MOBILE);
        MainActivity main = guessTab();
        // The header's gold must equal what the server reports for the signed-in user.
        int gold = gold(main);
        TextView heroMoney = (TextView) main.findViewById(R.id.hero_money);
        await(() -> String.valueOf(gold).equals(heroMoney.getText().toString()));
        ViewFlipper boards = (ViewFlipper) main.findViewById(R.id.vf);
        // Three leaderboards fill the ViewFlipper, which must be flipping once loaded.
        await(() -> boards.getChildCount() == 3 && boards.isFlipping());
        // The loaded match list has twelve groups.
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.elv_listview)).getAdapter().getItemCount());

        // Entries and the screens they open are paired by index; each check consumes the started
        // intent, so the next check sees only the next entry's start.
        int[] entries = {R.id.my_guess, R.id.ll_caifu_paiming, R.id.ll_task, R.id.ll_add_chongzhi, R.id.ll_guess_active};
        Class<?>[] opens = {GuessRecordsActivity.class, RankingActivity.class, TodayAwardctivity.class, JinBinInputActivity.class, GiftExchangeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void guessTabLoadsItsMatchesAgainWhenRecreated() throws Exception {
        deleteDownloadedImages();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 3)).setup();
        // After recreate the new instance must load its twelve groups again and hide the progress
        // bar ll_pb.
        screen.recreate();
        RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.elv_listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, screen.get().findViewById(R.id.ll_pb).getVisibility());
    }

    @Test
    public void loggedOutGuessTabSendsItsEntriesToLogin() throws Exception {
        MainActivity main = guessTab();
        // Signed out, the gold shows 0, my-guess starts nothing, and the wealth ranking entry
        // sends to login with the flag Guess.
        assertEquals("0", ((TextView) main.findViewById(R.id.hero_money)).getText().toString());
        tap(main.findViewById(R.id.my_guess));
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main.findViewById(R.id.ll_caifu_paiming));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginHomePageActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Guess", login.getStringExtra("LoginFlag"));
    }

    @Test
    public void recommendedMatchupOpensTheGuessPageOfItsBout() throws Exception {
        // Both image files of matchup 2034 must be on disk before the recommended screen can open.
        File red = new File(SystemDir.DIR_IMAGE, "tj_red_2034.png");
        File blue = new File(SystemDir.DIR_IMAGE, "tj_blue_2034.png");
        // The first visit downloads the matchup's two images; it opens the screen only if they
        // were on disk in time, else the next visit does.
        MainActivity first = guessTab();
        await(() -> red.exists() && blue.exists());
        // If the first visit already started a screen it is used; otherwise a second visit,
        // without clearing images, finds them on disk and starts it.
        MainActivity main = shadowOf(first).peekNextStartedActivity() != null ? first : guessTabAsItIs();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        TuiJianDuiZhenActivity tuijian = next(main, TuiJianDuiZhenActivity.class);
        assertEquals("2034", ((DuiZhenTuiJianBean) tuijian.getIntent().getSerializableExtra("dzjc")).getDuizhen_id());

        // The go-guess tap finishes the recommendation screen and starts the guess page of the
        // same bout, 2034.
        tap(tuijian.findViewById(R.id.rlyt_qjc));
        assertTrue(tuijian.isFinishing());
        await(() -> shadowOf(tuijian).peekNextStartedActivity() != null);
        GuessDetailsActivity detail = next(tuijian, GuessDetailsActivity.class);
        assertEquals("2034", detail.everyBeanId);
        assertEquals("周勇", ((TextView) detail.findViewById(R.id.tv_playerA_name)).getText().toString());
    }

    @Test
    public void betSpendsGoldMovesTheOddsAndIsSettledWhenTheBoutIsOver() throws Exception {
        signIn(MOBILE);
        // Group 1, bout 0 is bout 1041, which is open for betting.
        GuessDetailsActivity detail = openBout(guessTab(), 1, 0);
        assertEquals("1041", detail.everyBeanId);
        int before = gold(detail);
        TextView odds = (TextView) detail.findViewById(R.id.peilv_left);
        // The left odds before betting; the shown potential win is the stake times these odds,
        // truncated, e.g. 100 at 1.85 gives 185.
        double placedAt = Double.parseDouble(odds.getText().toString());

        bet(detail, R.id.ll_left_result, 4);
        assertEquals(String.valueOf((int) (100 * placedAt)), ((TextView) detail.findViewById(R.id.tv_win)).getText().toString());
        await(() -> "竞猜成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The 100 gold stake is taken on the server, and the odds of the backed side must then be
        // lower than those the bet was placed at.
        assertEquals(before - 100, gold(detail));
        assertTrue(Double.parseDouble(odds.getText().toString()) < placedAt);
        TextView shown = (TextView) detail.findViewById(R.id.hero_money);
        await(() -> ((before - 100) + "金币").equals(shown.getText().toString()));
        // The share prompt follows, with the reward for sharing the bet.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("20金币！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_scjc_jl)).getText().toString());

        // Ending the bout with the red player as winner pays the shown win, so gold becomes before
        // minus 100 plus 100 times the odds, e.g. 1000 − 100 + 185 = 1085 at 1.85.
        endBout("1041", detail.red_player_id);
        assertEquals(before - 100 + (int) (100 * placedAt), gold(detail));
        tap(detail.findViewById(R.id.tv_guessRecord));
        GuessRecordsActivity records = next(detail, GuessRecordsActivity.class);
        // The won filter must then list this bet's event as the first group.
        tap(records.findViewById(R.id.rl_caizhong));
        ExpandableListView tree = (ExpandableListView) records.findViewById(R.id.ExpandableListView);
        await(() -> tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() > 0
                && "黑熊拳王争霸赛 秋季站".equals(((ParentEntity) tree.getExpandableListAdapter().getGroup(0)).getGroupName().getSaicheng_name()));
    }

    @Test
    public void betIsRefusedWhenLoggedOutOrShortOfGold() throws Exception {
        // Signed out, confirming a bet only brings a login toast.
        GuessDetailsActivity detail = openBout(guessTab(), 1, 1);
        bet(detail, R.id.ll_right_result, 0);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        signIn(MOBILE);
        // Signed in, stake row 0 is more than this user's gold, so a recharge dialog appears;
        // answering yes opens the recharge screen with the current gold passed as text, and the
        // gold stays unchanged.
        detail = openBout(guessTab(), 1, 1);
        int before = gold(detail);
        bet(detail, R.id.ll_right_result, 0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog recharge = ShadowDialog.getLatestDialog();
        // The yes button is found by its text in the dialog's view tree.
        tap(text(recharge.getWindow().getDecorView(), "是"));
        // The lambda needs an effectively final variable, and detail was reassigned above.
        GuessDetailsActivity shown = detail;
        await(() -> shadowOf(shown).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(JinBinInputActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(before), intent.getStringExtra("myjinbi"));
        assertEquals(before, gold(detail));
    }

    @Test
    public void boutInProgressOpensNoBetPanel() throws Exception {
        signIn(MOBILE);
        GuessDetailsActivity detail = openBout(guessTab(), 3, 2);
        // Bout 1053 is running: the result line says betting has stopped, and tapping a side keeps
        // the bet panel hidden.
        assertEquals("1053", detail.everyBeanId);
        assertEquals("比赛进行中，停止竞猜！", ((TextView) detail.findViewById(R.id.matches_results)).getText().toString());
        tap(detail.findViewById(R.id.ll_right_result));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_xiazhu_view).getVisibility());
    }

    @Test
    public void overBoutShowsItsWinnerRulesDataAndChat() throws Exception {
        signIn(MOBILE);
        GuessDetailsActivity detail = openBout(guessTab(), 7, 0);
        // Bout 1011 is over with the red side winning: the left win mark shows and the bet panel
        // stays hidden after a side tap.
        assertEquals("1011", detail.everyBeanId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_sheng_left).getVisibility());
        assertEquals("红方胜，竞猜已结束！", ((TextView) detail.findViewById(R.id.matches_results)).getText().toString());
        tap(detail.findViewById(R.id.ll_left_result));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_xiazhu_view).getVisibility());
        tap(detail.findViewById(R.id.guess_rules));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The rules link opens a WebViewActivity whose url contains the rules title.
        assertTrue(next(detail, WebViewActivity.class).getIntent().getStringExtra("url").contains("竞猜规则"));

        tap(detail.findViewById(R.id.rl_data));
        TextView redWins = (TextView) detail.findViewById(R.id.red_win);
        // The data tab loads head-to-head numbers; the red side's win count must read 4.
        await(() -> "胜4".equals(redWins.getText().toString()));

        tap(detail.findViewById(R.id.rl_chat));
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.tv_send));
        // An empty message is refused with a toast, without sending.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edt_msg)).setText("张铁山这拳漂亮");
        tap(detail.findViewById(R.id.tv_send));
        ListView chat = (ListView) detail.findViewById(R.id.lv_chat);
        // After sending, the message must appear somewhere in the window's view tree, found by
        // exact text.
        await(() -> chat.getAdapter().getCount() > 0 && text(detail.getWindow().getDecorView(), "张铁山这拳漂亮") != null);
    }
}
