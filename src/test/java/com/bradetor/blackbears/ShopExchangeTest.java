/*
 * Drives the gold shop's exchange screens under Robolectric against the server that the shared
 * helpers post to. It covers the gift page and where its grids and links lead, a duobao draw, a
 * normal exchange and a today's exchange, each checked by the gold the server reports before and
 * after. It also covers refusals: too few shares left, too little gold, details not loaded, no
 * signed-in user, and an expired login key. Each test reaches its screen either by taps from the
 * account tab or by building the detail activity with the id extra it reads.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bradetor.blackbears.utils.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Jobs 1 to 4 of the gold shop: the gift exchange page, duobao draws, normal and today's exchanges. */
public class ShopExchangeTest extends ShopTest {

    @Test
    public void giftPageShowsGoldLogAndGridsAndOpensEachScreen() throws Exception {
        GiftExchangeActivity gift = giftPage();
        int gold = gold();
        // The page fills the gold label after its own request returns, so the test waits for it
        // instead of reading it at once.
        await(() -> text(gift, R.id.tv_jinbi).equals(String.valueOf(gold)));
        ViewFlipper log = (ViewFlipper) gift.findViewById(R.id.viewfli);
        // The winners' log must hold at least five entries, and the first one reads as a
        // congratulation.
        assertTrue(log.getChildCount() >= 5);
        assertTrue(((TextView) log.getChildAt(0)).getText().toString().startsWith("恭喜"));
        for (int grid : new int[]{R.id.duobao_Grideview, R.id.bidui_Grideview, R.id.normal_Grideview}) {
            assertEquals(4, ((GridView) gift.findViewById(grid)).getAdapter().getCount());
        }

        ((GridView) gift.findViewById(R.id.duobao_Grideview)).performItemClick(null, 1, 1);
        // With this data, the id passed on is one above the clicked position: duobao position 1
        // gives "2", normal position 2 gives "3" and today's position 0 gives "1".
        // getNextStartedActivity removes the intent it returns, so each check sees only the click
        // just made.
        assertEquals("2", shadowOf(gift).getNextStartedActivity().getStringExtra("duobaoid"));
        ((GridView) gift.findViewById(R.id.normal_Grideview)).performItemClick(null, 2, 2);
        assertEquals("3", shadowOf(gift).getNextStartedActivity().getStringExtra("duihuanid"));
        ((GridView) gift.findViewById(R.id.bidui_Grideview)).performItemClick(null, 0, 0);
        assertEquals("1", shadowOf(gift).getNextStartedActivity().getStringExtra("jinriBiduiid"));

        // Each link pairs with the activity at the same index of opened, so both arrays must keep
        // the same length and order. Each of the three sections has a "more" link and a header row
        // that open the same list.
        int[] links = {R.id.duobao_more, R.id.ll_happy_duobao, R.id.normal_more, R.id.ll_putong_duihuan,
                R.id.bidui_more, R.id.ll_today_bidui, R.id.duihuan_record, R.id.ll_lucky_zhuanpan};
        Class<?>[] opened = {AllduobaoActivity.class, AllduobaoActivity.class, NormalDuihuanListActivity.class,
                NormalDuihuanListActivity.class, ToadyDuihuanListActivity.class, ToadyDuihuanListActivity.class,
                DuobaoRecordActivity.class, LuckyZhuanpanActivity.class};
        for (int i = 0; i < links.length; i++) {
            tap(gift, links[i]);
            assertEquals(opened[i].getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());
        }
        // The wheel screen is built on its own to check that its back button finishes it.
        LuckyZhuanpanActivity wheel = Robolectric.buildActivity(LuckyZhuanpanActivity.class).setup().get();
        tap(wheel, R.id.title_back);
        assertTrue(wheel.isFinishing());
    }

    @Test
    public void giftPageShowsDuobaoProgressUnderACommaLocale() throws Exception {
        // Under the German locale a decimal prints with a comma, and the third duobao item must
        // still show 60 percent progress.
        Locale.setDefault(Locale.GERMANY);
        GridView duobao = giftPage().duobao_Grideview;
        // A GridView creates its child views only on layout, so without this measure and layout
        // getChildAt(2) would be null.
        duobao.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        duobao.layout(0, 0, 1080, 1920);
        assertEquals(60, ((ProgressBar) duobao.getChildAt(2).findViewById(R.id.progressbar)).getProgress());
    }

    @Test
    public void duobaoListPagesAndADrawSpendsGoldForNumbers() throws Exception {
        GiftExchangeActivity gift = giftPage();
        tap(gift, R.id.duobao_more);
        AllduobaoActivity list = next(gift, AllduobaoActivity.class);
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.x_recyclerview);
        // The first page holds six items, and one load more brings the total to eight.
        await(() -> rows(rows) == 6);
        list.onLoadMore();
        await(() -> rows(rows) == 8);

        tap(row(rows, 0, R.id.ll_item));
        DuobaoDetilsActivity detail = next(list, DuobaoDetilsActivity.class);
        await(() -> text(detail, R.id.tv_things).equals("专业拳击手套（红）"));
        // The first item is the draw used below: 100 shares at 10 gold each.
        assertTrue(text(detail, R.id.tv_zongxu).startsWith("总需100人次（10金币/人次）"));
        tap(detail, R.id.rl_choujiang_rules);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.choujiangrules).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.activeindroduce).getVisibility());

        int before = gold();
        // Picking "other" and then the preset of three leaves three draws chosen.
        tap(detail, R.id.tv_other);
        tap(detail, R.id.tv_three);
        // Typed after a preset was picked, the other count does not replace it.
        ((TextView) detail.findViewById(R.id.tv_other)).setText("5");
        tap(detail, R.id.liji_choujiang);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.choujiang_dialog).getVisibility());
        // Three draws at 10 gold each make the 30 gold shown here, which is also taken from the
        // balance below.
        assertEquals("共计：30金币", text(detail, R.id.dialog_gongji));
        tap(detail, R.id.tv_sure);
        // The draw reaches the server asynchronously, so the test waits until the success screen
        // is started. peek leaves the intent in place for next() to take.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ChoujiangSuccessActivity success = next(detail, ChoujiangSuccessActivity.class);
        // One number is granted per draw, three here.
        assertEquals(3, ((GridView) success.findViewById(R.id.choujiang_number)).getAdapter().getCount());
        assertEquals(before - 30, gold());
    }

    @Test
    public void drawsBeyondTheSharesLeftOrWithoutCountOrGoldAreRefused() throws Exception {
        signIn(MOBILE);
        Intent intent = new Intent().putExtra("duobaoid", "7");
        DuobaoDetilsActivity detail = Robolectric.buildActivity(DuobaoDetilsActivity.class, intent).setup().get();
        // Item 7 has two shares left, and waiting for that label also means its details have
        // loaded before the taps.
        await(() -> text(detail, R.id.tv_shengyu).equals("2人"));
        int before = gold();
        // "Other" with no count typed is refused on the device, before any dialog or request.
        tap(detail, R.id.tv_other);
        tap(detail, R.id.liji_choujiang);
        assertEquals("请选择抽奖次数", ShadowToast.getTextOfLatestToast());

        ((TextView) detail.findViewById(R.id.tv_other)).setText("3");
        tap(detail, R.id.liji_choujiang);
        tap(detail, R.id.tv_sure);
        // Three draws against two shares left is refused by the server, so the test waits for that
        // message, and the gold stays the same.
        await(() -> "本期只剩2人次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, gold());

        intent = new Intent().putExtra("duihuanid", "8");
        NormalDuihuanDetailActivity dear = Robolectric.buildActivity(NormalDuihuanDetailActivity.class, intent).setup().get();
        // Exchange item 8 costs 5000 gold, more than the user holds, so the server refuses it.
        await(() -> text(dear, R.id.tv_jinbi).equals("5000"));
        tap(dear, R.id.liji_duihuan);
        tap(dear, R.id.tv_sure);
        await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, gold());

        intent = new Intent().putExtra("duobaoid", "99");
        DuobaoDetilsActivity gone = Robolectric.buildActivity(DuobaoDetilsActivity.class, intent).setup().get();
        // There is no wait here: with id 99 no details have loaded, so the draw button is refused
        // and the confirm dialog stays hidden.
        tap(gone, R.id.liji_choujiang);
        assertEquals("商品信息未加载，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, gone.findViewById(R.id.choujiang_dialog).getVisibility());
    }

    @Test
    public void normalExchangeSpendsGoldAndOpensTheRecords() throws Exception {
        GiftExchangeActivity gift = giftPage();
        tap(gift, R.id.normal_more);
        NormalDuihuanListActivity list = next(gift, NormalDuihuanListActivity.class);
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.x_recyclerview);
        await(() -> rows(rows) == 6);
        // Row 3 is the drinking cup that costs 250 gold.
        tap(row(rows, 3, R.id.ll_item));
        NormalDuihuanDetailActivity detail = next(list, NormalDuihuanDetailActivity.class);
        await(() -> text(detail, R.id.tv_goods_name).equals("黑熊队运动水杯"));

        int before = gold();
        tap(detail, R.id.liji_duihuan);
        assertEquals("此次兑换需支付250金币，确认兑换吗?", text(detail, R.id.need_jinbi));
        tap(detail, R.id.tv_sure);
        // Once the exchange succeeds, the records screen opens and the server's balance has
        // dropped by the 250 shown in the dialog.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, DuobaoRecordActivity.class);
        assertEquals(before - 250, gold());
    }

    @Test
    public void todaysExchangeSpendsGoldAndOpensTheRecords() throws Exception {
        GiftExchangeActivity gift = giftPage();
        tap(gift, R.id.bidui_more);
        ToadyDuihuanListActivity list = next(gift, ToadyDuihuanListActivity.class);
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.x_recyclerview);
        await(() -> rows(rows) == 6);
        // Today's rows take their tap on ll_all, not on ll_item as in the other lists.
        tap(row(rows, 2, R.id.ll_all));
        TodayBiduiDetailActivity detail = next(list, TodayBiduiDetailActivity.class);
        await(() -> text(detail, R.id.tv_money).equals("¥ 9.9"));

        int before = gold();
        tap(detail, R.id.liji_duihuan);
        assertEquals("此次兑换需支付100金币+¥9.9，确认兑换吗?", text(detail, R.id.need_jinbi));
        tap(detail, R.id.tv_sure);
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, DuobaoRecordActivity.class);
        // Only the 100 gold leaves the balance; the ¥9.9 part is not charged in gold.
        assertEquals(before - 100, gold());
    }

    @Test
    public void loggedOutTheShopShowsNoGoldAndSendsActionsToLogin() throws Exception {
        // Extra fragId 7 opens the account tab directly. No sign-in happens in this test, so the
        // gold label shows 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragId", 7)).setup().get();
        tap(main, R.id.rl_gift);
        GiftExchangeActivity gift = next(main, GiftExchangeActivity.class);
        assertEquals("0", text(gift, R.id.tv_jinbi));
        tap(gift, R.id.ll_lucky_zhuanpan);
        // The login screen gets a LoginFlag naming where the user came from: "lipin" from the gift
        // page and "duobao" from a draw.
        assertEquals("lipin", next(gift, LoginHomePageActivity.class).getIntent().getStringExtra("LoginFlag"));
        tap(gift, R.id.duihuan_record);
        next(gift, LoginHomePageActivity.class);

        Intent intent = new Intent().putExtra("duobaoid", "1");
        DuobaoDetilsActivity draw = Robolectric.buildActivity(DuobaoDetilsActivity.class, intent).setup().get();
        // Details still load without a user, and the wait lets the confirm dialog open.
        await(() -> !text(draw, R.id.tv_shengyu).isEmpty());
        tap(draw, R.id.liji_choujiang);
        tap(draw, R.id.tv_sure);
        assertEquals("duobao", next(draw, LoginHomePageActivity.class).getIntent().getStringExtra("LoginFlag"));
        intent = new Intent().putExtra("jinriBiduiid", "1");
        TodayBiduiDetailActivity today = Robolectric.buildActivity(TodayBiduiDetailActivity.class, intent).setup().get();
        // Today's confirm button is tapped without opening its dialog first, and it still leads to
        // login.
        tap(today, R.id.tv_sure);
        next(today, LoginHomePageActivity.class);
    }

    @Test
    public void anExpiredLoginIsRefusedByTheServer() throws Exception {
        signIn(MOBILE);
        int before = gold();
        // Only the stored key is replaced, so the server refuses the exchange with its sign-in
        // message.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_login_key", "expired");
        Intent intent = new Intent().putExtra("duihuanid", "1");
        NormalDuihuanDetailActivity detail = Robolectric.buildActivity(NormalDuihuanDetailActivity.class, intent).setup().get();
        tap(detail, R.id.tv_sure);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // gold() posts the stored key, so the test signs in again before it can read the balance
        // and show it is unchanged.
        signIn(MOBILE);
        assertEquals(before, gold());
    }
}
