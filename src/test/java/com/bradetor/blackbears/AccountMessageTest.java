/*
 * Opens MessageActivity from MainActivity and checks it against MessageDataBeanDao. row() finds a
 * list child by its title text, and open() clicks that row's content area and returns the intent
 * it started. The test expects five stored messages and different target activities per message.
 * After the clicks, id 4 is read and id 5 is still unread. A fresh activity shows an opened title
 * in the read colour without adding rows.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradetor.blackbears.db.MessageDataBeanDao;
import com.bradetor.blackbears.ui.MessageActivity;
import com.bradetor.common.dbutils.GreenDaoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The system messages, opened from the home tab's message button. */
public class AccountMessageTest extends AppTest {

    private static View row(MessageActivity screen, String title) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.xlv_message_list);
        // Only rows that are laid out are RecyclerView children, so row() returns null for a title
        // scrolled out of view as well as for a missing one.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Intent open(MessageActivity screen, String title) {
        row(screen, title).findViewById(R.id.llyt_message_content).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void messagesAreListedKeptWithTheirReadStateAndOpenTheirPage() throws Exception {
        MainActivity main = AccountTabsTest.main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MessageActivity messages = AccountMineTest.next(main, MessageActivity.class, AccountMineTest.view(main, R.id.rlyt_message));
        // The list is waited on through a known title before any row or the count is read.
        await(() -> row(messages, "注册协议更新") != null);
        MessageDataBeanDao dao = GreenDaoUtils.getSingleTon(messages).getDaoSession(messages).getMessageDataBeanDao();
        assertEquals(5, dao.count());
        assertEquals(View.GONE, row(messages, "礼品兑换新品").findViewById(R.id.tv_ckxq).getVisibility());

        Intent page = open(messages, "注册协议更新");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("注册协议", page.getStringExtra("title"));
        Intent news = open(messages, "金腰带之夜赛前看点");
        assertEquals(HaoZixunDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1", news.getStringExtra("id"));
        assertTrue(dao.load(4L).getIsRead());
        assertFalse(dao.load(5L).getIsRead());

        // A new instance built from scratch reloads the list, so the read colour and the unchanged
        // count of 5 show the read state was kept in the database, not only in the first screen's
        // views.
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> row(again, "注册协议更新") != null);
        TextView title = (TextView) row(again, "注册协议更新").findViewById(R.id.tv_title);
        assertEquals(again.getResources().getColor(R.color.textColor_assist_999999), title.getCurrentTextColor());
        assertEquals(5, dao.count());
    }
}
