/*
 * Tests the shop account screens: delivery addresses managed from the profile, the address form's
 * checks, and binding a new phone number. Address rows are found by receiver name through the
 * adapter's beans, so the checks hold whatever order the server returns. After each add, edit or
 * delete, the test pauses and resumes the address list's controller and waits for the list to show
 * the server's stored state.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bradetor.blackbears.bean.XuniGoodsAddressBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 6 of the gold shop: the delivery addresses and the profile with its bound phone. */
public class ShopAccountTest extends ShopTest {

    /** The row of the address list whose receiver has this name, or -1. */
    private static int rowOf(ListView list, String name) {
        // A null adapter, before the list loads, gives -1 just like a missing name. Each item is
        // cast to the address bean, so the adapter must hold only those.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (((XuniGoodsAddressBean.DataEntity) adapter.getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fields are looked up from a root view, so both dialog windows and activity decor views work.
     */
    private static void type(View root, int field, String text) {
        ((EditText) root.findViewById(field)).setText(text);
    }

    @Test
    public void addressesAreAddedEditedAndDeletedFromTheProfile() throws Exception {
        MainActivity main = mineTab();
        // The edit button appears only once the profile has loaded.
        await(() -> main.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE);
        tap(main, R.id.iv_edit);
        MineInfoActivity info = next(main, MineInfoActivity.class);
        tap(info, R.id.ll_xiugai_address);
        // The address list is built from the intent the profile started. It is kept as a
        // controller so it can be paused and resumed to reload.
        ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class,
                org.robolectric.Shadows.shadowOf(info).getNextStartedActivity()).setup();
        AddAddressActivity addresses = controller.get();
        ListView list = (ListView) addresses.findViewById(R.id.lv_add_address);

        tap(addresses, R.id.rl_add_newAddress);
        AddAddressDetailActivity add = next(addresses, AddAddressDetailActivity.class);
        type(add.getWindow().getDecorView(), R.id.edt_name, "赵经纪");
        type(add.getWindow().getDecorView(), R.id.edt_phone, "13700003333");
        type(add.getWindow().getDecorView(), R.id.edt_address, "广州市天河区拳击中心");
        tap(add, R.id.rl_xiugai);
        await(add::isFinishing);
        // Pausing and resuming makes the list fetch again, so the new address shows.
        controller.pause().resume();
        await(() -> rowOf(list, "赵经纪") >= 0);

        // The edit and delete buttons are taken from a freshly bound row view, not the one on
        // screen.
        tap(list.getAdapter().getView(rowOf(list, "赵经纪"), null, list).findViewById(R.id.tv_edit));
        AddAddressDetailActivity edit = next(addresses, AddAddressDetailActivity.class);
        // The edit form opens filled with the saved address.
        assertEquals("13700003333", ((EditText) edit.findViewById(R.id.edt_phone)).getText().toString());
        type(edit.getWindow().getDecorView(), R.id.edt_address, "广州市越秀区拳击中心");
        tap(edit, R.id.rl_xiugai);
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        await(() -> ((XuniGoodsAddressBean.DataEntity) list.getAdapter().getItem(rowOf(list, "赵经纪"))).getAddr()
                .equals("广州市越秀区拳击中心"));

        tap(list.getAdapter().getView(rowOf(list, "赵经纪"), null, list).findViewById(R.id.tv_delete));
        // Deleting asks first; tapping the confirm button, found by its text, sends the request.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row leaves the list at once, and a reload from the server confirms it stays gone.
        assertEquals(-1, rowOf(list, "赵经纪"));
        controller.pause().resume();
        await(() -> list.getAdapter() != null);
        assertEquals(-1, rowOf(list, "赵经纪"));
    }

    @Test
    public void anAddressWithAnEmptyOrWrongFieldIsRefused() throws Exception {
        signIn(MOBILE);
        AddAddressDetailActivity add = Robolectric.buildActivity(AddAddressDetailActivity.class).setup().get();
        View form = add.getWindow().getDecorView();
        // Each tap refuses the first empty field, then the loop fills it: name, phone and address
        // in turn. On the fourth tap all fields are filled but the phone has only 7 digits, so the
        // format refusal comes last.
        String[] refusals = {"请输入姓名", "请输入手机号", "请输入地址", "手机格式不正确"};
        int[] fields = {R.id.edt_name, R.id.edt_phone, R.id.edt_address};
        String[] texts = {"钱教练", "1380000", "深圳市南山区"};
        for (int i = 0; i < refusals.length; i++) {
            tap(add, R.id.rl_xiugai);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                type(form, fields[i], texts[i]);
            }
        }
        // None of the four taps saved, so the form stays open.
        assertEquals(false, add.isFinishing());
    }

    @Test
    public void theProfileBindsAnotherPhoneWithItsSmsCode() throws Exception {
        signIn("18800004001");
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        // The profile shows the signed-in phone and offers to change it.
        await(() -> text(info, R.id.tv_phoneNum).equals("18800004001"));
        assertEquals("修改", text(info, R.id.tv_xiugai));

        tap(info, R.id.ll_xiugai_phone);
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // A number already bound to another account gets a code but is refused at verification.
        type(dialog, R.id.phoneNum, "13800138000");
        tap(dialog.findViewById(R.id.tv_sendMsg));
        await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(dialog, R.id.code_sms, smsCode("13800138000"));
        tap(dialog.findViewById(R.id.tv_yanzheng));
        await(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));

        type(dialog, R.id.phoneNum, "18800004002");
        tap(dialog.findViewById(R.id.tv_sendMsg));
        await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("18800004002");
        // A code sure to differ from the issued one is refused. The real code then binds, and the
        // profile shows the new number.
        type(dialog, R.id.code_sms, code.equals("000000") ? "111111" : "000000");
        tap(dialog.findViewById(R.id.tv_yanzheng));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(dialog, R.id.code_sms, code);
        tap(dialog.findViewById(R.id.tv_yanzheng));
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> text(info, R.id.tv_phoneNum).equals("18800004002"));
    }
}
