/*
 * Robolectric tests of ad pacing on the shared GSController.SING_CNT counter: song starts and real
 * returns to the app raise it, and when it reaches three an interstitial or app-open ad is shown
 * and the counter resets. They also check that leaving for the permission screen or another screen
 * of the app does not count, and that a screen restored from saved state shows a notice and goes
 * back to ActivityIntro. Each test starts StandIn and resets the shared singleton first.
 */
package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import android.preference.PreferenceManager;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.dialog.ADLoadingDialog;
import com.dalnenia.newnoreabang.dialog.CommonDialog;
import com.dalnenia.newnoreabang.main.ActivityMain;
import com.dalnenia.newnoreabang.main.ActivityPlay;
import com.dalnenia.newnoreabang.model.YTModel;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Interstitial and app-open ad on the shared SING_CNT counter, returns that do not count, restart notice. */
@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {
    private static final String WATCH = "https://www.youtube.com/watch?v=";
    /**
     * INSTANCE is process-wide, so its counter and flag carry over between tests unless reset.
     */
    private final GSController c = GSController.INSTANCE;

    @Before
    public void reset() {
        StandIn.start();
        // Every test counts from zero and assumes no ad has been seen yet.
        c.SING_CNT = 0;
        c.ALREADY_SEE_AD = false;
    }

    private static int adDialogs() {
        int n = 0;
        // Counts ADLoadingDialog instances among all dialogs shown during this test, so the number
        // only grows.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ADLoadingDialog) n++;
        return n;
    }

    /** Leaves the screen as Android does: a start without FLAG_ACTIVITY_NO_USER_ACTION (or Home) is a user leave. */
    private static void leaveFor(ActivityController<?> ctl, Intent started) {
        // With no started intent, or one without FLAG_ACTIVITY_NO_USER_ACTION, userLeaving is
        // called; a start carrying the flag leaves without it.
        if (started == null || (started.getFlags() & Intent.FLAG_ACTIVITY_NO_USER_ACTION) == 0) ctl.userLeaving();
    }

    private static void leaveAndReturn(ActivityController<?> ctl, Intent started) {
        leaveFor(ctl, started);
        // Brings the activity back to resumed, which is where a return to the app is counted.
        ctl.pause().stop().restart().resume();
    }

    @Test
    public void interstitialOnEveryThirdSongStart() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("sing_on", "false").commit();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        c.firstSingItem = new YTModel(null, WATCH + "Gcj76T_rS4M", "a");
        main.showAdIfAvailable();                      // count 0: ActivityPlay opens at once
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPlay.class.getName(), open.getComponent().getClassName());
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class, open).setup().get();
        assertEquals(1, c.SING_CNT);                   // the song start counts
        // Each wait lets the song load before the next click, so every song change shows up as a
        // new concatenatingMediaSource object.
        assertTrue(StandIn.await(() -> play.concatenatingMediaSource != null));
        Object first = play.concatenatingMediaSource;
        play.onItemClick("시작", new YTModel(null, WATCH + "vjwdbT2HwDq", "b"));
        assertEquals(2, c.SING_CNT);
        assertEquals(0, adDialogs());
        assertTrue(StandIn.await(() -> play.concatenatingMediaSource != first));
        Object second = play.concatenatingMediaSource;
        play.onItemClick("시작", new YTModel(null, WATCH + "Gcj76T_rS4M", "c"));
        assertEquals(0, c.SING_CNT);                   // third: reset, interstitial behind the ad dialog
        assertEquals(1, adDialogs());
        // ADloading must not be left showing once the interstitial has run.
        assertFalse(play.ADloading.isShowing());
        assertTrue(StandIn.await(() -> play.concatenatingMediaSource != second));   // the song loads after the ad

        c.SING_CNT = 3;                                // a list's start at 3: ActivityPlay opens after the ad
        c.ALREADY_SEE_AD = false;
        main.showAdIfAvailable();
        assertEquals(0, c.SING_CNT);
        assertEquals(2, adDialogs());
        // Set once ActivityMain has shown the interstitial.
        assertTrue(c.ALREADY_SEE_AD);
        assertEquals(ActivityPlay.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdOnEveryThirdReturn() {
        ActivityController<ActivityMain> ctl = Robolectric.buildActivity(ActivityMain.class).setup();
        AppOpenAdManager ads = ctl.get().mAppOpenAdManager;
        leaveAndReturn(ctl, null);                     // none cached: one is loaded, nothing counted
        assertEquals(0, c.SING_CNT);
        // Kept so the test can later check that a shown ad is replaced by a newly loaded one.
        AppOpenAd cached = ads.appOpenAd;
        assertNotNull(cached);

        c.SING_CNT = 3;                                // an interstitial shares the counter and resets it
        ctl.get().showAdIfAvailable();
        leaveAndReturn(ctl, null);
        leaveAndReturn(ctl, null);
        // The interstitial reset 3 to 0, and two returns then give 2; the third return reaches the
        // limit, resets to 0 and starts the app-open ad.
        assertEquals(2, c.SING_CNT);
        leaveAndReturn(ctl, null);
        assertEquals(0, c.SING_CNT);
        assertSame(cached, ads.appOpenAd);             // shown only after 100 ms
        // Advancing the main looper's clock by 100 ms runs the delayed show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(ads.appOpenAd);                  // shown, and the next one loaded
        assertNotSame(cached, ads.appOpenAd);
    }

    @Test
    public void permissionDialogAndInAppMovesDoNotCount() {
        ActivityController<ActivityIntro> introCtl = Robolectric.buildActivity(ActivityIntro.class).setup();
        ActivityIntro intro = introCtl.get();
        // Leaves for whatever ActivityIntro started, the permission request, so the flag rule
        // decides whether userLeaving runs.
        leaveFor(introCtl, shadowOf(intro).getNextStartedActivity());   // the system's permission screen
        // Even with the permission denied, ActivityIntro goes on to ActivityMain, whose intent is
        // used next.
        intro.onRequestPermissionsResult(ActivityIntro.REQUEST_NOTI,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        ActivityController<ActivityMain> ctl = Robolectric.buildActivity(ActivityMain.class, shadowOf(intro).getNextStartedActivity()).setup();
        // The first app-open ad is already loaded when ActivityMain starts.
        assertNotNull(ctl.get().mAppOpenAdManager.appOpenAd);

        // The settings button starts another screen of the app, and returning from it must leave
        // SING_CNT at 0.
        ctl.get().findViewById(R.id.iv_setting).performClick();
        leaveAndReturn(ctl, shadowOf(ctl.get()).getNextStartedActivity());
        assertEquals(0, c.SING_CNT);
        leaveAndReturn(ctl, null);                     // a real trip still counts
        assertEquals(1, c.SING_CNT);
    }

    @Test
    public void restoredScreenShowsRestartNotice() {
        // A non-null Bundle makes onCreate see saved state, as when Android restores a screen.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup(new Bundle()).get();
        CommonDialog notice = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("장시간 사용하지 않아 앱이 재시작됩니다.", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        // The right button restarts the app at ActivityIntro and finishes this screen.
        notice.findViewById(R.id.btn_right).performClick();
        assertEquals(ActivityIntro.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
