package com.bradetor.blackbears;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the shop's tests share: its user, the way into the shop, and taps on lists and dialogs. */
public abstract class ShopTest extends AppTest {
    static final String MOBILE = "13800138001";

    /** Taps the view and lets the main loop turn, as between two taps of a person. */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the shop's user, starts the app and opens the account tab. */
    static MainActivity mineTab() throws Exception {
        launch();
        signIn(MOBILE);
        MainActivity main = next(launch(), MainActivity.class);
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(7)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The gift exchange page as the account tab's row opens it, with its grids loaded. */
    static GiftExchangeActivity giftPage() throws Exception {
        MainActivity main = mineTab();
        tap(main, R.id.rl_gift);
        final GiftExchangeActivity gift = next(main, GiftExchangeActivity.class);
        await(() -> gift.normal_Grideview.getAdapter() != null);
        return gift;
    }

    /** The signed-in user's gold, as the server has it. */
    static int gold() throws Exception {
        String uid = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_ID", "-1");
        String key = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_login_key", "-1");
        return new JSONObject(post(NetUrlUtils.GetJinBIUrl, "uid", uid, "loginKey", key)).getInt("gold");
    }

    /** Posts to an address as the signed-in user (uid and loginKey first), e.g. to make a record. */
    static JSONObject postAsUser(String url, String... fields) throws Exception {
        String[] all = new String[fields.length + 4];
        all[0] = "uid";
        all[1] = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_ID", "-1");
        all[2] = "loginKey";
        all[3] = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "user_login_key", "-1");
        System.arraycopy(fields, 0, all, 4, fields.length);
        return new JSONObject(post(url, all));
    }

    /** Lets the double-tap guard pass the next tap. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view of one row (counted from 0) of an XRecyclerView, whose first row is its refresh header. */
    static View row(RecyclerView list, int row, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(viewId);
    }

    /** Number of the caller's rows in an XRecyclerView (its header and footer left out). */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** Taps the text view showing this text in the tree, as in a dialog's buttons. */
    static boolean tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
