/*
 * Drives a post's page and the posting screen against the server's data. pinned opens a pinned
 * post from the Community tab and waits for its header; comments and comment read the comment
 * list; send and write fill in and submit a comment or a post. The tests cover rewarding, liking,
 * commenting, replying and sharing. They also cover refusals for a logged-out user, empty text, a
 * repeat and a stale login key. A new post with a picture must then appear first in the board, hot
 * and My Posts lists.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.view.CustomShareBoard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A post's page (likes, comments, replies, sharing) and writing a new post. */
public class CommunityPostTest extends CommunityTest {

    /** Opens the pinned post at the position of the community tab's board page. */
    private static DetailActivity pinned(int position) throws Exception {
        // Tab 2 is the Community tab, and its lv_listview holds the pinned posts.
        MainActivity main = tab(2);
        await(() -> view(main, R.id.lv_listview) != null && ((AdapterView<?>) view(main, R.id.lv_listview)).getCount() > 0);
        click(view(main, R.id.lv_listview), position);
        DetailActivity detail = next(main, DetailActivity.class);
        // The post's board name is filled in once the post's answer arrives.
        await(() -> ((TextView) view(detail, R.id.tv_tiezi_name)).length() > 0);
        return detail;
    }

    private static AdapterView<?> comments(Activity detail) {
        return view(detail, R.id.lv_tiezi);
    }

    /** Row views of the comment list, made by its adapter. */
    private static View comment(Activity detail, int position) {
        // With a null convertView the adapter builds a new row from current data on each call, so
        // rows are fetched again after each change instead of being kept.
        return comments(detail).getAdapter().getView(position, null, comments(detail));
    }

    private static void send(Activity screen, String text) {
        ((EditText) view(screen, R.id.edt_msg)).setText(text);
        // Each send goes through the screen's own button, so the screen's login and empty-text
        // checks apply.
        view(screen, R.id.tv_send).performClick();
    }

    @Test
    public void postPageTakesLikesCommentsAndReplies() throws Exception {
        signIn(MOBILE);
        DetailActivity detail = pinned(0);
        assertTrue(((TextView) view(detail, R.id.tv_title)).getText().toString().endsWith("本周末全国拳击锦标赛开赛"));
        assertEquals("资讯", ((TextView) view(detail, R.id.tv_tiezi_name)).getText().toString());
        assertEquals("帖子 2", ((TextView) view(detail, R.id.tv_tiezi_num)).getText().toString());
        // The comments come by a request of their own.
        await(() -> comments(detail).getCount() == 2);
        // The first comment arrives with one reply.
        AdapterView<?> replies = comment(detail, 0).findViewById(R.id.lv_user_comment_replys);
        assertEquals(1, replies.getCount());

        view(detail, R.id.iv_dashang).performClick();
        // The first reward is counted, and a second tap on the same post is refused with a toast.
        await(() -> "1人打赏".equals(((TextView) view(detail, R.id.tv_dashang)).getText().toString()));
        view(detail, R.id.iv_dashang).performClick();
        awaitToast("此贴您已打赏过");
        comment(detail, 1).findViewById(R.id.iv_zan).performClick();
        awaitToast("点赞成功！");

        // A new comment is added as the third row.
        send(detail, "现场见！");
        await(() -> comments(detail).getCount() == 3);
        assertEquals("现场见！", ((TextView) comment(detail, 2).findViewById(R.id.pinglun_content)).getText().toString());

        // Tapping a comment's reply button makes the next send a reply to that comment, shown as
        // the replier, the replied-to author and the text.
        comment(detail, 0).findViewById(R.id.btn_comment_reply).performClick();
        send(detail, "我也去");
        await(() -> ((AdapterView<?>) comment(detail, 0).findViewById(R.id.lv_user_comment_replys)).getCount() == 2);
        replies = comment(detail, 0).findViewById(R.id.lv_user_comment_replys);
        assertEquals("铁拳小王 回复 重拳阿杰：我也去",
                ((TextView) replies.getAdapter().getView(1, null, replies).findViewById(R.id.tv_reply)).getText().toString());

        view(detail, R.id.iv_share).performClick();
        // Sharing opens a CustomShareBoard popup window.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share instanceof CustomShareBoard && share.isShowing());
    }

    @Test
    public void postPageRefusesLoggedOutEmptyStaleAndRepeatedActions() throws Exception {
        DetailActivity detail = pinned(1);
        send(detail, "好活动");
        // While logged out, both sending and rewarding lead to the login home screen.
        next(detail, LoginHomePageActivity.class);
        view(detail, R.id.iv_dashang).performClick();
        next(detail, LoginHomePageActivity.class);

        signIn(MOBILE);
        DetailActivity mine = pinned(1);
        // Sending with an empty box is refused with a toast.
        view(mine, R.id.tv_send).performClick();
        awaitToast("请输入评论内容");
        send(mine, "报名了");
        await(() -> comments(mine).getCount() == 1);
        comment(mine, 0).findViewById(R.id.iv_zan).performClick();
        awaitToast("点赞成功！");
        // A second like on the same screen is refused.
        comment(mine, 0).findViewById(R.id.iv_zan).performClick();
        awaitToast("您已经赞过！");

        // Opened again, the screen no longer knows; the server refuses the second like.
        DetailActivity again = pinned(1);
        await(() -> comments(again).getCount() == 1);
        // Cleared so the identical toast from the last step cannot end the wait; this toast must
        // come from the server's refusal.
        ShadowToast.reset();
        comment(again, 0).findViewById(R.id.iv_zan).performClick();
        awaitToast("您已经赞过！");

        // A login key the server does not know, so the next screen's comment is answered with a
        // prompt to log in.
        SPUtils.put(again, "user_login_key", "stale");
        DetailActivity stale = pinned(1);
        send(stale, "还有名额吗");
        awaitToast("请先登录");
    }

    /** Opens the board at the position of the community tab's "other boards" grid. */
    private static QuanziDetailActivity board(int position) throws Exception {
        MainActivity main = tab(2);
        await(() -> view(main, R.id.gride_other) != null && ((AdapterView<?>) view(main, R.id.gride_other)).getCount() > 0);
        click(view(main, R.id.gride_other), position);
        return next(main, QuanziDetailActivity.class);
    }

    private static void write(Activity posted, String title, String content) {
        ((EditText) view(posted, R.id.et_title)).setText(title);
        ((EditText) view(posted, R.id.et_content)).setText(content);
        // Title, then body, then the send tap; the empty-field and login checks run on that tap.
        view(posted, R.id.tv_send).performClick();
    }

    @Test
    public void newPostWithPictureShowsInBoardHotAndMyLists() throws Exception {
        signIn(MOBILE);
        QuanziDetailActivity board = board(2);
        assertEquals("技术交流", ((TextView) view(board, R.id.tv_title)).getText().toString());
        view(board, R.id.fatie_icon).performClick();
        PostedActivity posted = next(board, PostedActivity.class);
        // Posting from board 2 carries type "11".
        assertEquals("11", posted.getIntent().getStringExtra("type"));

        view(posted, R.id.tv_add_pic).performClick();
        Intent pick = shadowOf(posted).getNextStartedActivity();
        // The add-picture button asks for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 8x8 PNG is written so the picture can be decoded, and it is handed back as the
        // picker's result.
        File file = new File(posted.getFilesDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picture = Uri.fromFile(file);
        shadowOf(posted).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        ViewGroup pics = view(posted, R.id.ll_pics);
        // One picture gives two children in ll_pics. The picture is child 0, and its drawable is
        // set only later.
        assertEquals(2, pics.getChildCount());
        await(() -> ((ImageView) pics.getChildAt(0)).getDrawable() != null);

        write(posted, "勾拳发力的诀窍", "转胯带动手臂。");
        await(posted::isFinishing);
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        // On success the screen shows a toast, sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(posted).getResultCode());

        // The result is delivered to the board as if the posting screen had returned, so the board
        // reloads and lists the new post first with its picture.
        shadowOf(board).receiveResult(posted.getIntent(), Activity.RESULT_OK, null);
        RecyclerView posts = view(board, R.id.x_recyclerview);
        await(() -> titles(posts).get(0).equals("勾拳发力的诀窍"));
        assertEquals(View.VISIBLE, row(posts, "勾拳发力的诀窍").findViewById(R.id.pic_1).getVisibility());

        MainActivity main = tab(2);
        // The hot list is page 1 of the Community tab.
        view(main, R.id.rl_quanzi_bg).performClick();
        RecyclerView hot = view(main, R.id.x_recyclerview);
        await(() -> !titles(hot).isEmpty() && titles(hot).get(0).equals("勾拳发力的诀窍"));

        main = tab(7);
        view(main, R.id.rl_tiezi).performClick();
        RecyclerView mine = view(next(main, MyTieziActivity.class), R.id.x_recyclerview);
        // My Posts lists the new post first as well.
        await(() -> !titles(mine).isEmpty() && titles(mine).get(0).equals("勾拳发力的诀窍"));
    }

    @Test
    public void newPostRefusesEmptyFieldsLoggedOutAndStaleLogin() throws Exception {
        QuanziDetailActivity board = board(3);
        view(board, R.id.fatie_icon).performClick();
        PostedActivity posted = next(board, PostedActivity.class);
        write(posted, "标题", "正文");
        // While logged out, sending leads to the login home screen.
        next(posted, LoginHomePageActivity.class);

        signIn(MOBILE);
        // A new posting screen is built from the same intent, now with a user stored.
        posted = Robolectric.buildActivity(PostedActivity.class, posted.getIntent()).setup().get();
        // A title made only of a space counts as empty.
        write(posted, " ", "正文");
        awaitToast("请输入标题");
        write(posted, "标题", "");
        awaitToast("请输入正文内容");

        SPUtils.put(posted, "user_login_key", "stale");
        posted = Robolectric.buildActivity(PostedActivity.class, posted.getIntent()).setup().get();
        write(posted, "标题", "正文");
        awaitToast("请先登录");
        // After the refusal the screen stays open and its send button is still enabled.
        assertTrue(!posted.isFinishing() && view(posted, R.id.tv_send).isEnabled());
    }
}
