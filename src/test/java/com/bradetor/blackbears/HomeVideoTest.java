/*
 * Robolectric checks of the video page in the home tab and the video detail screen it opens. They
 * check that only one list video plays at a time, and that the detail screen shows its player and
 * takes comments, replies and likes when signed in. Signed out, commenting leads to login. Screen
 * helpers come from HomeTabTest and comment helpers from HomeNewsTest.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.HomeNewsTest.comments;
import static com.bradetor.blackbears.HomeNewsTest.replies;
import static com.bradetor.blackbears.HomeNewsTest.send;
import static com.bradetor.blackbears.HomeNewsTest.text;
import static com.bradetor.blackbears.HomeTabTest.home;
import static com.bradetor.blackbears.HomeTabTest.item;
import static com.bradetor.blackbears.HomeTabTest.page;
import static com.bradetor.blackbears.HomeTabTest.row;
import static com.bradetor.blackbears.HomeTabTest.started;
import static com.bradetor.blackbears.HomeTabTest.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.bradetor.blackbears.fragment.VideoFragment;
import com.bradetor.blackbears.ui.VideoDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeVideoTest extends AppTest {

    /**
     * Switches to the video page and waits for its 5 rows to load.
     */
    private static XRecyclerView videos(MainActivity main) throws Exception {
        VideoFragment page = page(main, "视频", VideoFragment.class);
        XRecyclerView list = (XRecyclerView) page.getView().findViewById(R.id.x_recyclerview);
        await(() -> list.getAdapter().getItemCount() == 5);
        return list;
    }

    /**
     * Counts the playing videos among rows 1 to 3. A row is playing when its container is visible
     * and holds a player.
     */
    private static int playing(XRecyclerView list) {
        int shown = 0;
        for (int i = 1; i <= 3; i++) {
            ViewGroup container = (ViewGroup) row(list, i).findViewById(R.id.videoContainer);
            shown += container.getVisibility() == View.VISIBLE && container.getChildCount() > 0 ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void videosPlayOneAtATime() throws Exception {
        XRecyclerView list = videos(home());
        tap(row(list, 1).findViewById(R.id.iv_start));
        assertEquals(1, playing(list));
        tap(row(list, 2).findViewById(R.id.iv_start));
        // Starting row 2 must stop row 1, so the count stays at 1 and only row 2's container is
        // visible.
        assertEquals(1, playing(list));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.videoContainer).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.videoContainer).getVisibility());
    }

    @Test
    public void videoPageShowsTheVideoAndTakesCommentsRepliesAndLikes() throws Exception {
        signIn("13800138006");
        MainActivity main = home();
        XRecyclerView list = videos(main);
        // The row's empty area opens the detail screen rather than playing in place.
        tap(row(list, 1).findViewById(R.id.llyt_empty_area));
        VideoDetailsActivity video = next(main, VideoDetailsActivity.class);
        await(() -> comments(video).getCount() > 0);
        assertEquals("第三回合右勾拳KO慢镜头", text(video, R.id.tv_title));
        assertEquals("搏击视频社", text(video, R.id.tv_user_name));
        // The detail screen builds its player into its own container.
        assertEquals(1, ((ViewGroup) video.findViewById(R.id.videoContainer)).getChildCount());

        int count = comments(video).getCount();
        send(video, "慢镜头太清楚了");
        await(() -> comments(video).getCount() == count + 1);
        // The reply goes to comment 1, so that comment's reply list grows by one.
        int replyCount = replies(video, 1).getCount();
        tap(item(comments(video), 1).findViewById(R.id.btn_comment_reply));
        send(video, "同感");
        await(() -> replies(video, 1).getCount() == replyCount + 1);

        tap(item(comments(video), 0).findViewById(R.id.iv_zan));
        await(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutCommentGoesToLogin() throws Exception {
        MainActivity main = home();
        // Without sign-in, sending a comment opens the login screen.
        tap(row(videos(main), 1).findViewById(R.id.llyt_empty_area));
        VideoDetailsActivity video = next(main, VideoDetailsActivity.class);
        await(() -> comments(video).getCount() > 0);
        send(video, "好看");
        started(video, LoginHomePageActivity.class);
    }
}
