/*
 * Drives the app's first screens with Robolectric. ActivityIntro either opens ActivityMain at once
 * when the notification permission is already granted, or asks for it and opens ActivityMain once
 * the result comes back, even a denial. The other tests check ActivityMain's five-page pager, the
 * selected and deselected tab icons, and leaving the app by pressing back. Before each test the
 * local server is started, which also sets the app's two server URL properties.
 */
package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.dalnenia.newnoreabang.main.ActivityMain;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start (ActivityIntro to ActivityMain), the tab icons, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        // start is synchronized and creates the server only when none exists yet, so every later
        // test reuses the same server and URL.
        StandIn.start();
    }

    private static Intent next(ActivityIntro intro) {
        return shadowOf(intro).getNextStartedActivity();
    }

    private static int icon(ActivityMain main, int tab) {
        // The tab's state is read from the drawable resource its ImageView was created from: a
        // _sel id means selected and a _des id means not selected.
        return shadowOf(main.tabIcons[tab].getDrawable()).getCreatedFromResId();
    }

    @Test
    public void introOpensMainWithFiveTabs() {
        // With the permission granted up front, the intro skips the request and starts
        // ActivityMain straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class).setup().get();
        Intent open = next(intro);
        assertEquals(ActivityMain.class.getName(), open.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // ActivityMain is built from the intent the intro really started, so any extras it carries
        // reach the screen.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, open).setup().get();
        assertEquals(5, main.mViewPager.getAdapter().getCount());
        for (ImageView tab : main.tabIcons) assertTrue(tab.isShown());
        // Tab 0 starts out selected and every other tab deselected; the last tab is checked as an
        // example.
        assertEquals(R.drawable.tab_01_sel, icon(main, 0));
        assertEquals(R.drawable.tab_05_des, icon(main, 4));
    }

    @Test
    public void introAsksForMissingNoticePermissionThenOpensMain() {
        // Nothing is granted in this test, so the intro has to ask for the notification
        // permission.
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class).setup().get();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(intro).getAction());
        assertNull(next(intro));
        // A denied result is passed in by hand, and the intro still goes on to ActivityMain.
        intro.onRequestPermissionsResult(ActivityIntro.REQUEST_NOTI,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(ActivityMain.class.getName(), next(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void tabClickSwapsSelectedIcon() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        SmartTabLayout tabs = main.findViewById(R.id.viewPagerTab);
        // Clicking a tab moves the pager to that page and swaps the icons: the old tab gets its
        // _des drawable and the new tab its _sel drawable.
        tabs.getTabAt(2).performClick();
        assertEquals(R.drawable.tab_01_des, icon(main, 0));
        assertEquals(R.drawable.tab_03_sel, icon(main, 2));
        assertEquals(2, main.mViewPager.getCurrentItem());
        tabs.getTabAt(0).performClick();
        assertEquals(R.drawable.tab_01_sel, icon(main, 0));
        assertEquals(R.drawable.tab_03_des, icon(main, 2));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The first press only shows the warning toast and records the time of the press.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("뒤로가기를 한번 더 누르시면 앱이 종료됩니다.", ShadowToast.getTextOfLatestToast());
        main.lastTimeOnBackPress -= 2000;              // the first press was 2 s ago: only warns again
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes right after the previous one, inside the two-second window, so the
        // activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
