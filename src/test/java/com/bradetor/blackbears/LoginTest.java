/*
 * Covers phone login reached from the login home. It sends an SMS code, logs in with it, refuses a
 * wrong code, refuses bad input before any request, and handles WeChat login when WeChat is
 * absent. The codes the server issues are read back with smsCode, so a test can type the real code
 * or one sure to differ. A successful login is checked through the stored preferences and the
 * activities it starts.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private LoginActivity openPhoneLogin() throws Exception {
        launch();
        LoginHomePageActivity home = next(launch(), LoginHomePageActivity.class);
        home.findViewById(R.id.tv_phone_login).performClick();
        return next(home, LoginActivity.class);
    }

    private static void type(LoginActivity login, int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
    }

    /**
     * Waits both for the server to record a code for the number and for the success toast, so the
     * caller can read the code at once.
     */
    private static void sendCode(LoginActivity login, String mobile) throws Exception {
        type(login, R.id.phoneNum, mobile);
        login.findViewById(R.id.tv_send).performClick();
        await(() -> smsCode(mobile) != null && "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneLoginStoresTheUserAndOpensGuessTab() throws Exception {
        LoginActivity login = openPhoneLogin();
        sendCode(login, "13912345678");
        TextView send = (TextView) login.findViewById(R.id.tv_send);
        // The send button turns into a countdown once a code is issued.
        await(() -> send.getText().toString().endsWith("s后失效"));

        type(login, R.id.code_sms, smsCode("13912345678"));
        login.findViewById(R.id.tv_next).performClick();
        // Login finishes its activity on success; only then are the preferences checked.
        await(login::isFinishing);

        // The user id defaults to "-1" when unset, so a value made only of digits shows that a
        // real id was stored.
        String uid = (String) SPUtils.get(login, "user_ID", "-1");
        assertTrue(uid.matches("\\d+"));
        assertNotEquals("-1", SPUtils.get(login, "user_login_key", "-1"));
        assertEquals(50, SPUtils.get(login, Constants.FIRST_LOGIN, -1));
        // The login home is finished as well. The login starts the WeChat-link page and the main
        // screen on tab 3.
        assertTrue(LoginHomePageActivity.instance.isFinishing());
        next(login, RelateWeixinActivity.class);
        MainActivity main = next(login, MainActivity.class);
        assertEquals(3, main.getIntent().getIntExtra("fragId", 0));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = openPhoneLogin();
        sendCode(login, "13812345678");
        // Picks a code sure to differ: if the real one is 000000 the test types 111111, otherwise
        // it types 000000.
        String wrong = smsCode("13812345678").equals("000000") ? "111111" : "000000";
        type(login, R.id.code_sms, wrong);
        login.findViewById(R.id.tv_next).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal nothing is stored and no activity is started.
        assertEquals("-1", SPUtils.get(login, "user_ID", "-1"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyOrIllFormedInputIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = openPhoneLogin();
        // Each check runs before any network call, so its toast is asserted at once with no await.
        login.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phoneNum, "15412345678");
        login.findViewById(R.id.tv_send).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());

        // Login checks the code first. Once a code is typed, the phone format is checked again.
        login.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.code_sms, "123456");
        login.findViewById(R.id.tv_next).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        // No code was issued for the ill-formed number, so no request reached the server.
        assertNull(smsCode("15412345678"));
    }

    @Test
    public void weChatLoginReportsThatWeChatIsAbsent() throws Exception {
        launch();
        LoginHomePageActivity home = next(launch(), LoginHomePageActivity.class);
        // The test device has no WeChat installed, so the tap only shows a toast.
        home.findViewById(R.id.tv_wx_login).performClick();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
