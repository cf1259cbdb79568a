/*
 * Robolectric check of the galleries page in the home tab and the gallery screen it opens. After
 * signing in, it opens a gallery and checks its title, author, pictures, likes, comments and share
 * popup. It then checks the page list's handling of a load-more and a refresh in flight together.
 * Comment and text helpers come from HomeNewsTest, and list and tap helpers from HomeTabTest.
 */
package com.bradetor.blackbears;

import static com.bradetor.blackbears.HomeNewsTest.comments;
import static com.bradetor.blackbears.HomeNewsTest.send;
import static com.bradetor.blackbears.HomeNewsTest.text;
import static com.bradetor.blackbears.HomeTabTest.home;
import static com.bradetor.blackbears.HomeTabTest.item;
import static com.bradetor.blackbears.HomeTabTest.page;
import static com.bradetor.blackbears.HomeTabTest.pull;
import static com.bradetor.blackbears.HomeTabTest.row;
import static com.bradetor.blackbears.HomeTabTest.scrollToEnd;
import static com.bradetor.blackbears.HomeTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetor.blackbears.fragment.Tujifragment;
import com.bradetor.blackbears.view.CustomShareBoard;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeGalleryTest extends AppTest {

    @Test
    public void galleriesPageOpensAGalleryThatTakesLikesAndComments() throws Exception {
        // Likes and comments need a signed-in user. Logged out they lead to the login screen
        // instead.
        signIn("13800138006");
        MainActivity main = home();
        Tujifragment galleries = page(main, "图集", Tujifragment.class);
        XRecyclerView list = (XRecyclerView) galleries.getView().findViewById(R.id.x_recyclerview);
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("称重仪式图集", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText());
        tap(row(list, 1).findViewById(R.id.ll_bg));
        HaoTujiDetailActivity gallery = next(main, HaoTujiDetailActivity.class);
        // Title and comments load separately, so the wait covers both before anything is read.
        await(() -> text(gallery, R.id.tv_title).length() > 0 && comments(gallery).getCount() > 0);
        assertEquals("称重仪式图集", text(gallery, R.id.tv_title));
        assertEquals("擂台影像", text(gallery, R.id.tv_name));
        // Its four pictures, each added once it has loaded.
        ViewGroup pictures = (ViewGroup) gallery.findViewById(R.id.lv_Picture);
        await(() -> pictures.getChildCount() == 4);

        ViewGroup likers = (ViewGroup) gallery.findViewById(R.id.flowlayout);
        // The number in tv_dashang must equal the liker avatars in the flow layout. One tap raises
        // both by one.
        int likes = Integer.parseInt(text(gallery, R.id.tv_dashang));
        assertEquals(likes, likers.getChildCount());
        tap(gallery.findViewById(R.id.iv_dashang));
        await(() -> likers.getChildCount() == likes + 1);
        assertEquals(String.valueOf(likes + 1), text(gallery, R.id.tv_dashang));

        int count = comments(gallery).getCount();
        send(gallery, "照片很清楚");
        await(() -> comments(gallery).getCount() == count + 1);
        // item() lays the comment list out in full so its first row exists to be tapped.
        tap(item(comments(gallery), 0).findViewById(R.id.iv_zan));
        await(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));

        tap(gallery.findViewById(R.id.rl_share));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof CustomShareBoard);

        // A pull while the next page is on its way: whichever answer comes first, the list never
        // shows the late page alone.
        List<Integer> shown = new ArrayList<>();
        // The observer is registered only now, so only the loads below are recorded. Each full
        // data change records the row count at that moment.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(list.getAdapter().getItemCount());
            }
        });
        scrollToEnd(list);
        // The pull comes right after the scroll, so the next-page load and the refresh are both
        // pending.
        pull(list);
        await(() -> shown.size() == 2);
        // Both changes show the 5 rows of a fresh first page, not a count the next page alone
        // would give.
        assertEquals(Arrays.asList(5, 5), shown);

        scrollToEnd(list);
        // After the race, paging works normally: 5 rows become 6, then the end toast shows.
        await(() -> list.getAdapter().getItemCount() == 6);
        scrollToEnd(list);
        await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
