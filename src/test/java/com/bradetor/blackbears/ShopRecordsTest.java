/*
 * Checks the records screen and the claim screens its rows open. Each test first creates a record
 * by posting straight to the server as the signed-in user: a duobao draw, a virtual exchange or a
 * physical one. It then opens the first row of a freshly built records screen, where that record
 * is expected, and claims it. Gold goes to the balance, a phone top-up needs a number, and goods
 * need an address. A second opening checks what the record shows once claimed.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradetor.blackbears.bean.XuniGoodsAddressBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 5 of the gold shop: the records of exchanges and draws, and claiming what they hold. */
public class ShopRecordsTest extends ShopTest {

    /** The records screen as the gift page's link opens it, on its exchange tab. */
    private static DuobaoRecordActivity records() throws Exception {
        // The screen opens on its exchange tab, and the wait covers its list request.
        DuobaoRecordActivity records = Robolectric.buildActivity(DuobaoRecordActivity.class).setup().get();
        XRecyclerView list = (XRecyclerView) records.findViewById(R.id.x_recyclerview);
        await(() -> rows(list) > 0);
        return records;
    }

    /** Taps the first row of the records and brings up the screen it opens. */
    private static <T extends android.app.Activity> T openFirst(DuobaoRecordActivity records, Class<T> type) {
        // row() lays the list out so the view holder exists before its ll_item is tapped.
        tap(row((XRecyclerView) records.findViewById(R.id.x_recyclerview), 0, R.id.ll_item));
        return next(records, type);
    }

    @Test
    public void aWonDrawIsListedAndItsGoldIsClaimedOnce() throws Exception {
        signIn(MOBILE);
        // Five draws on item 2 are made here. The reply's "bainhao" array holds the numbers drawn,
        // which are matched later against the lucky number.
        JSONArray numbers = postAsUser(NetUrlUtils.CanyuDuobaoUrl, "duobaoId", "2", "times", "5").getJSONArray("bainhao");
        DuobaoRecordActivity records = records();
        JinbiLingquActivity claim = openFirst(records, JinbiLingquActivity.class);
        assertEquals("200金币红包", text(claim, R.id.goodsName));
        assertEquals("待领取", text(claim, R.id.text_state));
        int before = gold();
        tap(claim, R.id.ll_lijiLingqu);
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已发货", text(claim, R.id.text_state));
        assertEquals(View.GONE, claim.findViewById(R.id.ll_lijiLingqu).getVisibility());
        // Claiming moves the state to shipped, hides the button and adds the 200 gold.
        assertEquals(before + 200, gold());

        // A second screen built from the same intent still offers the claim, but the server
        // refuses it and adds no gold.
        JinbiLingquActivity again = Robolectric.buildActivity(JinbiLingquActivity.class, claim.getIntent()).setup().get();
        tap(again, R.id.ll_lijiLingqu);
        await(() -> "该商品已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 200, gold());

        tap(records, R.id.rl_choujiang);
        XRecyclerView list = (XRecyclerView) records.findViewById(R.id.x_recyclerview);
        // The draw tab loads its own list, so the test waits until the first row exists and reads
        // as won.
        await(() -> rows(list) > 0 && "已中奖".equals(((TextView) row(list, 0, R.id.tv_statue)).getText().toString()));
        ChoujiangRecordDetailActivity detail = openFirst(records, ChoujiangRecordDetailActivity.class);
        assertEquals("已中奖", text(detail, R.id.text_state));
        assertEquals("5", text(detail, R.id.tv_choujiang_times));
        assertEquals(5, ((GridView) detail.findViewById(R.id.choujiang_number)).getAdapter().getCount());
        // The lucky number only has to appear somewhere in the array's JSON text.
        assertTrue(numbers.toString().contains(text(detail, R.id.tv_lucky_num)));
    }

    @Test
    public void virtualGoodsAreClaimedWithAPhoneThatTheRecordShowsAfter() throws Exception {
        signIn(MOBILE);
        postAsUser(NetUrlUtils.CanyuNormalDuihuanUrl, "putongId", "2");
        LingquDetailActivity claim = openFirst(records(), LingquDetailActivity.class);
        assertEquals("手机话费10元", text(claim, R.id.goodsName));
        tap(claim, R.id.liji_chongzhi);
        // An empty phone number is refused on the device, before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) claim.findViewById(R.id.phoneNum)).setText("13912345678");
        ((EditText) claim.findViewById(R.id.beizhu_msg)).setText("晚上充值");
        tap(claim, R.id.liji_chongzhi);
        await(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未发货", text(claim, R.id.text_state));

        LingquDetailActivity claimed = openFirst(records(), LingquDetailActivity.class);
        assertEquals("未发货", text(claimed, R.id.text_state));
        // Reopened, the record shows the claimed panel, with the phone and note as entered, each
        // behind its label.
        assertEquals(View.VISIBLE, claimed.findViewById(R.id.ll_yiLingqu).getVisibility());
        await(() -> text(claimed, R.id.tv_phoneNum).equals("手机号码：13912345678"));
        assertEquals("备注信息：晚上充值", text(claimed, R.id.tv_beizhu_msg));
    }

    @Test
    public void physicalGoodsGoToTheDefaultOrThePickedAddress() throws Exception {
        signIn(MOBILE);
        postAsUser(NetUrlUtils.AddAddressUrl, "name", "王教练", "mobile", "13800001111", "addr", "北京市朝阳区拳馆路1号",
                "youzhengbianhao", "100000", "default", "1");
        postAsUser(NetUrlUtils.AddAddressUrl, "name", "李队长", "mobile", "13800002222", "addr", "上海市静安区擂台街8号",
                "youzhengbianhao", "200000", "default", "0");
        postAsUser(NetUrlUtils.CanyuNormalDuihuanUrl, "putongId", "3");
        ShiwuLingquActivity claim = openFirst(records(), ShiwuLingquActivity.class);
        await(() -> text(claim, R.id.tv_receive).equals("收货人：王教练"));

        tap(claim, R.id.ll_address_view);
        // The address list is opened for a result. The test builds that screen from the same
        // intent and later passes its result back.
        Intent pick = shadowOf(claim).getNextStartedActivityForResult().intent;
        AddAddressActivity addresses = Robolectric.buildActivity(AddAddressActivity.class, pick).setup().get();
        ListView list = (ListView) addresses.findViewById(R.id.lv_add_address);
        await(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The pick is made by name, so the list's order does not matter.
            if (((XuniGoodsAddressBean.DataEntity) list.getAdapter().getItem(i)).getName().equals("李队长")) {
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(addresses.isFinishing());
        // receiveResult matches the request by its intent, so the claim screen gets the picked
        // address as if the list had returned on its own.
        shadowOf(claim).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("收货人：李队长", text(claim, R.id.tv_receive));
        tap(claim, R.id.rl_lijiLingqu);
        await(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未发货", text(claim, R.id.text_state));

        ShiwuLingquActivity claimed = openFirst(records(), ShiwuLingquActivity.class);
        await(() -> text(claimed, R.id.tv_address).equals("地址：上海市静安区擂台街8号"));
        // Reopened after the claim, the record shows the picked address and no claim button.
        assertEquals(View.GONE, claimed.findViewById(R.id.rl_lijiLingqu).getVisibility());
    }
}
