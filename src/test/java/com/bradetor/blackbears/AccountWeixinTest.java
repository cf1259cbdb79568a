/*
 * Follows a phone login through to RelateWeixinActivity. With no WeChat installed, the bind button
 * only shows a toast and sets Constants.WX_biaoshi, while skipping opens the Live tab and finishes
 * both screens. A second test calls WXEntryActivity.onResp directly with a binding response.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Relating WeChat to the account, offered after a phone login. */
public class AccountWeixinTest extends AppTest {

    @Test
    public void phoneLoginOffersTheBindingWhichReportsWeChatAbsentOrSkipsToTheLiveTab() throws Exception {
        launch();
        // With no user stored, the second launch's screen starts LoginHomePageActivity.
        LoginHomePageActivity home = next(launch(), LoginHomePageActivity.class);
        home.findViewById(R.id.tv_phone_login).performClick();
        LoginActivity login = next(home, LoginActivity.class);
        String mobile = "13700002008";
        ((EditText) login.findViewById(R.id.phoneNum)).setText(mobile);
        login.findViewById(R.id.tv_send).performClick();
        // Waits until the server has printed this number's code and the app has shown the send's
        // success toast.
        await(() -> smsCode(mobile) != null && "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.code_sms)).setText(smsCode(mobile));
        login.findViewById(R.id.tv_next).performClick();
        await(login::isFinishing);
        // Each next call takes one started intent and checks its class, so these two lines follow
        // the order in which LoginActivity starts the screens.
        RelateWeixinActivity relate = next(login, RelateWeixinActivity.class);
        MainActivity main = next(login, MainActivity.class);

        relate.findViewById(R.id.tv_Relate).performClick();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("Relate_WX", Constants.WX_biaoshi);
        // Without WeChat, nothing is started.
        assertNull(shadowOf(relate).getNextStartedActivity());

        relate.findViewById(R.id.tv_noRelate).performClick();
        // 1 is the Live tab's fragId.
        assertEquals(1, shadowOf(relate).getNextStartedActivity().getIntExtra("fragId", -1));
        assertTrue(relate.isFinishing() && main.isFinishing());
    }

    @Test
    public void weChatsAnswerToABindingStopsWithANotice() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // With an empty intent the screen finishes at once, yet its onResp can still be called.
        assertTrue(entry.isFinishing());
        // This static field is shared with the app; it marks the response as one for binding.
        Constants.WX_biaoshi = "Relate_WX";
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code";
        entry.onResp(resp);
        assertEquals("暂时无法关联微信", ShadowToast.getTextOfLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());
    }
}
