/*
 * Checks where a launch leads. The first launch stays on a four-page intro whose dots follow the
 * page. A later launch without a stored user opens login, and one with a stored user id and key
 * opens the main screen on tab 3.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradetor.blackbears.utils.SPUtils;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheIntroPagerWithDotsFollowingThePage() throws Exception {
        IntroActivity intro = (IntroActivity) launch();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.activity_intro_viewPager_view);
        LinearLayout dots = (LinearLayout) intro.findViewById(R.id.point_group);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());

        // Setting the page moves the enabled dot to that index and turns the first one off.
        pager.setCurrentItem(2);
        assertTrue(dots.getChildAt(2).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void laterLaunchWithoutUserOpensLogin() throws Exception {
        // The first launch is the intro run, so only the second launch is checked.
        launch();
        IntroActivity intro = (IntroActivity) launch();
        assertTrue(intro.isFinishing());
        next(intro, LoginHomePageActivity.class);
    }

    @Test
    public void laterLaunchWithStoredUserOpensGuessTab() throws Exception {
        launch();
        IntroActivity intro = (IntroActivity) launch();
        // The user is stored between launches, as a sign-in would leave it.
        SPUtils.put(intro, "user_ID", "1001");
        SPUtils.put(intro, "user_login_key", "key");
        intro = (IntroActivity) launch();
        MainActivity main = next(intro, MainActivity.class);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        assertTrue(((RadioButton) tabs.getChildAt(3)).isChecked());
    }
}
