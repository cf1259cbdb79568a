/*
 * Exercises TodayAwardctivity, which is reached from the Mine tab's tv_sign_in button with a user
 * stored by signIn. Claiming the sign-in and task rewards pays gold once, and a screen opened
 * before the claims is refused by the server. Unfinished tasks send the user to the Guess or
 * Community tab, and the first-login reward is paid once. openTasks opens the screen, again builds
 * another one from the same intent, loaded waits for the first answer, and claim taps a row and
 * waits for its outcome.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.AccountMineTest.MOBILE;
import static com.bradetor.blackbears.AccountMineTest.gold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.GuessFragment;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The daily tasks, opened from the account tab's sign-in button. */
public class AccountTaskTest extends AppTest {

    private static TodayAwardctivity openTasks() throws Exception {
        MainActivity main = AccountTabsTest.openTab(7);
        return loaded(AccountMineTest.next(main, TodayAwardctivity.class, AccountMineTest.view(main, R.id.tv_sign_in)));
    }

    /** Another screen of the same tasks, opened as the first was. */
    private static TodayAwardctivity again(TodayAwardctivity tasks) throws Exception {
        // A new instance loads its state from the server. Built before a claim, it is stale; built
        // after one, it shows the claimed state.
        return loaded(Robolectric.buildActivity(TodayAwardctivity.class, tasks.getIntent()).setup().get());
    }

    private static TodayAwardctivity loaded(TodayAwardctivity tasks) throws Exception {
        // The sign-in label shows this ellipsis until the first answer arrives.
        await(() -> !"…".equals(text(tasks, R.id.tv_qiandao)));
        return tasks;
    }

    private static String text(TodayAwardctivity tasks, int id) {
        return ((TextView) tasks.findViewById(id)).getText().toString();
    }

    /** Taps a row and waits until its label changes or a toast tells why it did not. */
    private static void claim(TodayAwardctivity tasks, int row, int label) throws Exception {
        String before = text(tasks, label);
        // Cleared so that a toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        tasks.findViewById(row).performClick();
        // Either outcome ends the wait: the label changed on success, or a toast explained a
        // refusal.
        await(() -> !before.equals(text(tasks, label)) || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void signInOnceADayAndEachDoneTaskPaysOnce() throws Exception {
        String uid = signIn(MOBILE);
        TodayAwardctivity tasks = openTasks();
        // Opened before any claim, so it still offers both rewards when it is tapped later.
        TodayAwardctivity stale = again(tasks);
        // Read from the server before claiming. The claims add 10 for signing in and 3 for the
        // task, which gives gold + 13.
        int gold = Integer.parseInt(gold(uid));
        assertEquals("签到", text(tasks, R.id.tv_qiandao));
        assertEquals("今天可领取10金币", text(tasks, R.id.tv_signin));
        assertEquals("领取", text(tasks, R.id.tv_reliao));

        claim(tasks, R.id.rl_qiandao, R.id.tv_qiandao);
        assertEquals("已签到", text(tasks, R.id.tv_qiandao));
        assertEquals("+10金币", text(tasks, R.id.tv_jinbi));
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.dialog_view).getVisibility());
        tasks.findViewById(R.id.dialog_view).performClick();
        assertEquals(View.GONE, tasks.findViewById(R.id.dialog_view).getVisibility());
        claim(tasks, R.id.rl_reliao, R.id.tv_reliao);
        assertEquals("已领取", text(tasks, R.id.tv_reliao));
        assertEquals("+3金币", text(tasks, R.id.tv_jinbi));
        assertEquals(String.valueOf(gold + 13), gold(uid));

        // The stale screen still sends its claims; the server refuses both with toasts, and the
        // gold stays at gold + 13.
        claim(stale, R.id.rl_qiandao, R.id.tv_qiandao);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        claim(stale, R.id.rl_reliao, R.id.tv_reliao);
        assertEquals("今天已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(gold + 13), gold(uid));

        TodayAwardctivity later = again(tasks);
        assertEquals("已签到", text(later, R.id.tv_qiandao));
        // Once the user has signed in today, this line shows the next day's amount instead.
        assertEquals("明天可领取15金币", text(later, R.id.tv_signin));
        assertEquals("已领取", text(later, R.id.tv_reliao));
    }

    @Test
    public void tasksNotDoneYetLeadToTheGuessAndCommunityTabs() throws Exception {
        signIn(MOBILE);
        TodayAwardctivity tasks = openTasks();
        // The running main screen as the app records it, read before the screen is finished.
        MainActivity main = MainActivity.instance;
        assertEquals("去竞猜", text(tasks, R.id.tv_guess));
        assertEquals("去参与", text(tasks, R.id.tv_huifu));

        tasks.findViewById(R.id.rl_guess).performClick();
        Intent guess = shadowOf(tasks).getNextStartedActivity();
        assertEquals(3, guess.getIntExtra("fragId", -1));
        // Leaving for a tab finishes both the tasks screen and the main screen under it.
        assertTrue(tasks.isFinishing() && main.isFinishing());
        // The guess intent is started the way the app would start it, and the new screen must show
        // the Guess tab's fragment.
        main = AccountTabsTest.main(guess);
        assertEquals(GuessFragment.class, AccountTabsTest.tabs(main).get(0).getClass());

        tasks = again(tasks);
        tasks.findViewById(R.id.rl_huifu).performClick();
        // 2 is the fragId of the CommunitysFragment tab. main is now the screen built from the
        // guess intent, and this tap finishes it as well.
        assertEquals(2, shadowOf(tasks).getNextStartedActivity().getIntExtra("fragId", -1));
        assertTrue(tasks.isFinishing() && main.isFinishing());
    }

    @Test
    public void firstLoginGoldIsPaidOnce() throws Exception {
        String mobile = "13700001008";
        post(NetUrlUtils.SendSmsUrl, "mobile", mobile);
        // signIn is not used here because this login must carry appShouciLogin=1; the user is then
        // stored the same way signIn stores one.
        JSONObject user = new JSONObject(post(NetUrlUtils.PhoneLoginUrl, "mobile", mobile, "code", smsCode(mobile),
                "appShouciLogin", "1")).getJSONObject("data");
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_ID", user.getString("uid"));
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_login_key", user.getString("loginKey"));
        TodayAwardctivity tasks = openTasks();
        TodayAwardctivity stale = again(tasks);
        assertEquals("领取", text(tasks, R.id.tv_lingqu));

        claim(tasks, R.id.rl_login, R.id.tv_lingqu);
        assertEquals("已领取", text(tasks, R.id.tv_lingqu));
        assertEquals("+50金币", text(tasks, R.id.tv_jinbi));
        claim(stale, R.id.rl_login, R.id.tv_lingqu);
        assertEquals("首次登录奖励已领取", ShadowToast.getTextOfLatestToast());
        // A new number's account ends with exactly the 50 first-login gold, so the stale claim
        // paid nothing.
        assertEquals("50", gold(user.getString("uid")));
    }
}
