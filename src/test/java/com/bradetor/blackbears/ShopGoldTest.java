/*
 * Covers buying gold: the account tab's recharge screen with its fixed packs and free amount, the
 * gift page's hero-coin packs, and the gold history. Purchases end on the payment confirmation
 * screen. The one test that taps pay expects a "false" toast and an unchanged balance, because no
 * WeChat app is present.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bradetor.blackbears.ui.JinBiMingXiListActivity;
import com.bradetor.blackbears.ui.JinBinInputActivity;
import com.bradetor.blackbears.ui.SurePayActivity;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8 of the gold shop: recharging gold, hero-coin packs and the gold history. */
public class ShopGoldTest extends ShopTest {

    /** The recharge screen as the account tab's recharge row opens it. */
    private static JinBinInputActivity recharge() throws Exception {
        MainActivity main = mineTab();
        String gold = String.valueOf(gold());
        // The account tab shows the server's balance once its request returns, and the recharge
        // screen must show the same number.
        await(() -> text(main, R.id.tv_hero_money).equals(gold));
        // The account tab's own row; the guess tab under it has one under the same id.
        tap(AccountMineTest.view(main, R.id.ll_add_chongzhi));
        JinBinInputActivity input = next(main, JinBinInputActivity.class);
        assertEquals("我的金币:" + gold, text(input, R.id.tv_wdjbze));
        return input;
    }

    @Test
    public void aPackIsPaidThroughWeChatWhichIsAbsentSoNoGoldIsAdded() throws Exception {
        JinBinInputActivity input = recharge();
        int before = gold();
        RecyclerView packs = (RecyclerView) input.findViewById(R.id.rlv_jinbi_input);
        // A tall exact measure lays out all eight packs, since findViewHolderForAdapterPosition
        // gives null for a position that is not laid out.
        packs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        packs.layout(0, 0, 1080, 5000);
        assertEquals(8, packs.getAdapter().getItemCount());
        // Pack 1 is 100 gold for 10 yuan.
        tap(packs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlyt_item_content));
        SurePayActivity pay = next(input, SurePayActivity.class);
        assertEquals("100.0金币充值", text(pay, R.id.tv_ddmc));
        assertEquals(" ￥ 10元", text(pay, R.id.tv_qrzfje));
        later();
        tap(pay, R.id.rlyt_tjzf);
        // The pay step reports "false" and closes the screen, and no gold is added.
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(before, gold());
    }

    @Test
    public void anOtherAmountMustBeANumberOfAtLeastFiveYuan() throws Exception {
        JinBinInputActivity input = recharge();
        // Each amount pairs with the refusal at the same index: empty text is not a number, and 3
        // yuan is below the 5-yuan minimum.
        String[] amounts = {"", "3"};
        String[] refusals = {"请输入正确的金额", "您至少需要充值5元"};
        for (int i = 0; i < amounts.length; i++) {
            ((EditText) input.findViewById(R.id.edt_qrczje)).setText(amounts[i]);
            later();
            tap(input, R.id.rlyt_qtcz);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) input.findViewById(R.id.edt_qrczje)).setText("12.5");
        later();
        tap(input, R.id.rlyt_qtcz);
        SurePayActivity pay = next(input, SurePayActivity.class);
        // Gold is ten per yuan: 12.5 yuan gives 125.0 gold, as 10 yuan gave 100.0 above.
        assertEquals("125.0金币充值", text(pay, R.id.tv_ddmc));
        assertEquals("12.5元", text(pay, R.id.tv_ddje));
    }

    @Test
    public void theGiftPagesCoinOpensTheHeroCoinPacks() throws Exception {
        GiftExchangeActivity gift = giftPage();
        String gold = String.valueOf(gold());
        await(() -> text(gift, R.id.tv_jinbi).equals(gold));
        tap(gift, R.id.iv_jinbi);
        RechargeActivity packs = next(gift, RechargeActivity.class);
        assertEquals("我的英雄币:" + gold, text(packs, R.id.tv_hero_money));
        ListView list = (ListView) packs.findViewById(R.id.hero_listview);
        assertEquals(7, list.getAdapter().getCount());
        // getView builds the last row's view outside the list's layout. Its get button opens the
        // pay dialog for 10000 coins at 1000 yuan.
        tap(list.getAdapter().getView(6, null, list).findViewById(R.id.rl_get));
        assertEquals(View.VISIBLE, packs.findViewById(R.id.pay_dialog_view).getVisibility());
        assertEquals("10000", text(packs, R.id.tv_dialog_money));
        assertEquals("1000元，立即支付", text(packs, R.id.tv_payfor));
        tap(packs, R.id.tv_payfor);
        SurePayActivity pay = next(packs, SurePayActivity.class);
        assertEquals("10000.0金币充值", text(pay, R.id.tv_ddmc));
        assertEquals(" ￥ 1000元", text(pay, R.id.tv_qrzfje));
        // The dialog stays on the packs screen after the pay screen starts, and it closes with its
        // own button.
        tap(packs, R.id.iv_close);
        assertEquals(View.GONE, packs.findViewById(R.id.pay_dialog_view).getVisibility());
    }

    @Test
    public void theGoldHistoryListsWhatWasSpentNewestFirst() throws Exception {
        JinBinInputActivity input = recharge();
        // A normal exchange of item 7 is posted straight to the server, so the history gets a
        // newest entry of 150 gold.
        postAsUser(NetUrlUtils.CanyuNormalDuihuanUrl, "putongId", "7");
        later();
        tap(input, R.id.rlyt_ckjbxq);
        JinBiMingXiListActivity history = next(input, JinBiMingXiListActivity.class);
        XRecyclerView list = (XRecyclerView) history.findViewById(R.id.xlv_jbmxlist);
        await(() -> rows(list) > 0);
        // The first page of the history shows at most ten entries.
        assertTrue(rows(list) <= 10);
        assertEquals("普通兑换：拳赛观赛券", text(row(list, 0, R.id.tv_biaoti)));
        assertEquals("-150个", text(row(list, 0, R.id.tv_jinbigs)));

        // With an expired key stored, a refresh of the history fails with the request-failed
        // toast.
        SPUtils.put(history, "user_login_key", "expired");
        history.onRefresh();
        await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
