/*
 * Exercises the account tab of MainActivity and the screens it opens. gold() gives the balance the
 * labels are compared against. click() performs a click, idles the main looper and returns the
 * next started intent. view() finds an id in the first tab fragment. next() clicks and brings up
 * the started activity. The tests cover the logged-in rows, the login redirects when logged out,
 * logout from MineActivity, a stale login key, the version label and the suggestion form.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.MineFragment;
import com.bradetor.blackbears.ui.JinBinInputActivity;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.flyco.dialog.widget.NormalDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account tab, the personal center, about and suggestion. */
public class AccountMineTest extends AppTest {
    static final String MOBILE = "13800138007";

    static String gold(String uid) throws Exception {
        // Reads the login key that signIn stored, defaulting to "-1", and posts it with uid. The
        // gold field of the JSON response is the balance.
        String key = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_login_key", "-1");
        return new JSONObject(post(NetUrlUtils.GetJinBIUrl, "uid", uid, "loginKey", key)).getString("gold");
    }

    /** Clicks a view of the screen and returns what it started (ButterKnife lets one click through per idle). */
    static Intent click(Activity screen, View view) {
        view.performClick();
        // Idling runs work the click queued on the main looper before the started intent is read.
        // getNextStartedActivity also consumes the intent, so each click reads its own.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    static View view(MainActivity main, int id) {
        // Looks only in the view of the fragment at index 0 of AccountTabsTest.tabs(main). The
        // account rows here and the message button in AccountMessageTest are both found there.
        return AccountTabsTest.tabs(main).get(0).getView().findViewById(id);
    }

    private static void assertOpens(MainActivity main, int row, Class<?> type) {
        assertEquals(type.getName(), click(main, view(main, row)).getComponent().getClassName());
    }

    @Test
    public void accountTabShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        // The name label fills in later, so it is waited on before the balance and the logout
        // button are checked.
        String uid = signIn(MOBILE);
        MainActivity main = AccountTabsTest.openTab(7);
        TextView name = (TextView) view(main, R.id.tv_userName);
        await(() -> "签到狂人".equals(name.getText().toString()));
        assertEquals(gold(uid), ((TextView) view(main, R.id.tv_hero_money)).getText().toString());
        assertEquals(View.VISIBLE, view(main, R.id.tuichu_login).getVisibility());

        Intent tasks = click(main, view(main, R.id.tv_sign_in));
        assertEquals(TodayAwardctivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals(uid, tasks.getStringExtra("userid"));
        // The top-up row passes the balance in the myjinbi extra, which must equal a freshly
        // fetched gold.
        assertEquals(gold(uid), click(main, view(main, R.id.ll_add_chongzhi)).getStringExtra("myjinbi"));
        assertOpens(main, R.id.iv_edit, MineInfoActivity.class);
        assertOpens(main, R.id.rl_myguess, GuessRecordsActivity.class);
        assertOpens(main, R.id.rl_gift, GiftExchangeActivity.class);
        assertOpens(main, R.id.rl_tiezi, MyTieziActivity.class);
        assertOpens(main, R.id.rl_suggest, SuggestionActivity.class);
        assertOpens(main, R.id.rl_guanyu, AboutActivity.class);

        // These three rows start WebViewActivity with a delay, so each waits for a started
        // activity. The url extra must hold a page whose h3 heading is the row's title.
        int[] rows = {R.id.rl_jinbi_explain, R.id.rl_questions, R.id.rl_zhuce};
        String[] titles = {"金币说明", "常见问题", "注册协议"};
        for (int i = 0; i < rows.length; i++) {
            view(main, rows[i]).performClick();
            await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").contains("<h3>" + titles[i] + "</h3>"));
        }
    }

    @Test
    public void loggedOutRowsAskForALogin() throws Exception {
        // fragId 7 opens the account tab with no login, so the labels keep their logged-out
        // defaults, such as a balance of "0".
        MainActivity main = AccountTabsTest.main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragId", 7));
        assertEquals(View.VISIBLE, view(main, R.id.tv_nologin).getVisibility());
        assertEquals(View.INVISIBLE, view(main, R.id.tuichu_login).getVisibility());
        assertEquals("0", ((TextView) view(main, R.id.tv_hero_money)).getText().toString());
        int[] rows = {R.id.fl_user_icon, R.id.ll_add_chongzhi, R.id.tv_sign_in, R.id.rl_myguess, R.id.rl_tiezi};
        for (int row : rows) {
            Intent login = click(main, view(main, row));
            assertEquals(LoginHomePageActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("Mine", login.getStringExtra("LoginFlag"));
        }
        // Unlike the rows above, the suggestion row starts no activity when logged out; it only
        // shows a toast.
        assertEquals(null, click(main, view(main, R.id.rl_suggest)));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCenterFromATabsAvatarShowsTheUserAndLogsOut() throws Exception {
        String uid = signIn(MOBILE);
        MainActivity main = AccountTabsTest.openTab(2);
        // Tab 2's user_icon opens MineActivity, a separate screen with the same labels as the
        // account tab.
        MineActivity mine = next(main, MineActivity.class, view(main, R.id.user_icon));
        TextView name = (TextView) mine.findViewById(R.id.tv_userName);
        await(() -> "签到狂人".equals(name.getText().toString()));
        assertEquals(gold(uid), ((TextView) mine.findViewById(R.id.tv_hero_money)).getText().toString());

        // Logout asks first. The dialog's positive button resets the stored user_ID to its "-1"
        // default, shows the logged-out label, finishes MineActivity and starts
        // LoginHomePageActivity.
        click(mine, mine.findViewById(R.id.tuichu_login));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-1", SPUtils.get(mine, "user_ID", "-1"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_nologin).getVisibility());
        assertTrue(mine.isFinishing());
        next(mine, LoginHomePageActivity.class);
    }

    @Test
    public void aLoginKeyReplacedByALaterLoginShowsTheLoggedInElsewhereNotice() throws Exception {
        // Two sign-ins with the same number give two login keys. Writing the first key back makes
        // the stored key stale, so opening the account tab must show a NormalDialog and leave the
        // name empty.
        signIn(MOBILE);
        String stale = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_login_key", "-1");
        signIn(MOBILE);
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_login_key", stale);
        MainActivity main = AccountTabsTest.main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragId", 7));
        await(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) view(main, R.id.tv_userName)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        signIn(MOBILE);
        MainActivity main = AccountTabsTest.openTab(7);
        AboutActivity about = next(main, AboutActivity.class, view(main, R.id.rl_guanyu));
        assertEquals("版本号：V1.5.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void suggestionIsSentOnceWrittenAndRefusedWhenEmptyOrLoggedInElsewhere() throws Exception {
        signIn(MOBILE);
        MainActivity main = AccountTabsTest.openTab(7);
        SuggestionActivity suggest = next(main, SuggestionActivity.class, view(main, R.id.rl_suggest));
        // Submitting before any text is entered must only show a prompt toast.
        suggest.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        // Signing in again replaces the login key this open screen was using, so the next submit
        // is refused and the screen stays open.
        signIn(MOBILE);
        ((EditText) suggest.findViewById(R.id.et_suggestion)).setText("希望增加拳手数据");
        suggest.findViewById(R.id.tv_submit).performClick();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(suggest.isFinishing());

        // A new SuggestionActivity, opened after the latest sign-in, submits, finishes itself and
        // toasts success.
        suggest = next(main, SuggestionActivity.class, view(main, R.id.rl_suggest));
        ((EditText) suggest.findViewById(R.id.et_suggestion)).setText("希望增加拳手数据");
        suggest.findViewById(R.id.tv_submit).performClick();
        await(suggest::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a view and brings up the activity it started, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type, View view) {
        // Idles the main looper so the click's work runs and the activity gets started; the
        // two-argument next then brings it up and checks its type.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(from, type);
    }
}
