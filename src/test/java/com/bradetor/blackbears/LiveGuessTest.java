/*
 * Drives betting and share rewards from the live side. A bout picked on the live detail's matchups
 * tab opens the live guess page, where a signed-in user bets and a signed-out one is sent to
 * login. The share callbacks are posted straight to the server, and the activities that show their
 * rewards are built from the answers. Gold balances are read before and after, so each charge or
 * reward is checked as a difference.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.GuessTest.bet;
import static com.bradetor.blackbears.GuessTest.gold;
import static com.bradetor.blackbears.GuessTest.tap;
import static com.bradetor.blackbears.LiveTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LiveGuessTest extends AppTest {

    /** The live match's matchups tab; taps the bout at the position. */
    private static LiveDetailActivity tapBout(int position) throws Exception {
        LiveDetailActivity live = LiveTest.openLive(0);
        tap(live.findViewById(R.id.rl_guess));
        ListView bouts = (ListView) live.findViewById(R.id.lv_duizhen);
        await(() -> bouts.getAdapter() != null && bouts.getAdapter().getCount() == 5);
        bouts.performItemClick(null, position, 0);
        return live;
    }

    @Test
    public void openLiveBoutIsGuessedOnTheLiveGuessPage() throws Exception {
        signIn(LiveTest.MOBILE);
        // Bout 3 leads to the live guess page, while bout 0 in the live test opens the plain guess
        // details.
        LiveGuessDetailActivity guess = next(tapBout(3), LiveGuessDetailActivity.class);
        assertEquals("1054", guess.everyBeanId);
        assertEquals("颂猜", shown(guess, R.id.tv_playerA_name));
        int before = gold(guess);
        // The test expects a bet of 5 on the right side to cost 50 gold. This is checked in the
        // stored balance at once, and in the shown text, which updates later and so needs the
        // await.
        bet(guess, R.id.ll_right_result, 5);
        await(() -> "竞猜成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 50, gold(guess));
        await(() -> ((before - 50) + "金币").equals(shown(guess, R.id.hero_money)));
    }

    @Test
    public void loggedOutLiveGuessSendsToLogin() throws Exception {
        // There is no signIn here, so the bet starts the login home carrying the flag that is read
        // back below.
        LiveGuessDetailActivity guess = next(tapBout(4), LiveGuessDetailActivity.class);
        bet(guess, R.id.ll_left_result, 5);
        Intent login = shadowOf(guess).getNextStartedActivity();
        assertEquals(LoginHomePageActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("xiazhu", login.getStringExtra("LoginFlag"));
    }

    /** What the share callbacks post once the share went through; returns the answer. */
    private static JSONObject shared(String url) throws Exception {
        return new JSONObject(post(url, "uid", "1005", "saichengId", "105",
                "loginKey", (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_login_key", "")));
    }

    @Test
    public void sharingRewardsGoldOnceAndLeadsToGuessing() throws Exception {
        signIn(LiveTest.MOBILE);
        int before = new JSONObject(post(NetUrlUtils.GetJinBIUrl, "uid", "1005", "loginKey",
                (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_login_key", ""))).getInt("gold");
        // The first answer is kept for its gold. The second, identical post must be refused, so
        // the reward is paid once.
        JSONObject bet = shared(NetUrlUtils.SHARE_JCCG);
        assertEquals("已领取过分享奖励", shared(NetUrlUtils.SHARE_JCCG).getString("msg"));
        ShareSuccessCallBackActivity success = Robolectric.buildActivity(ShareSuccessCallBackActivity.class, new Intent()
                .putExtra("gold", bet.getString("gold")).putExtra("saichengId", "105").putExtra("vsorder", "4")).setup().get();
        assertEquals("20金币", shown(success, R.id.tv_jinbi));
        tap(success.findViewById(R.id.tv_goGuess));
        assertTrue(success.isFinishing());
        // The guess page is started after the tap returns, so the test waits for it.
        await(() -> shadowOf(success).peekNextStartedActivity() != null);
        assertEquals("1054", next(success, GuessDetailsActivity.class).everyBeanId);

        JSONObject live = shared(NetUrlUtils.SHARE_ZBCG);
        // 20 from the guess share plus 10 from the live share means the balance read back is 30
        // above the one before.
        assertEquals(before + 30, gold(success));
        LiveShareDialogActivity dialog = Robolectric.buildActivity(LiveShareDialogActivity.class, new Intent()
                .putExtra("gold", live.getString("gold"))).setup().get();
        assertEquals("奖励您10金币", shown(dialog, R.id.tv_jljbxx));
        tap(dialog.findViewById(R.id.tv_share));
        // The share button leads to the main screen on tab 3.
        assertEquals(3, next(dialog, MainActivity.class).getIntent().getIntExtra("fragId", 0));
    }
}
