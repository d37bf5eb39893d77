/*
 * Robolectric tests of ActivityPlay against StandIn. Opening a song resolves it to a media URL
 * under the base address that StandIn.start returns, counts the song start and records it as
 * recent. An unknown id brings up the server's message. The tempo and pitch buttons stop at a
 * floor, and the end of a song plays the next reserved one or rewinds. Each test resets the shared
 * controller, the reserved list and the SQLiteHandler singleton's fields.
 */
package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.CommonDialog;
import com.dalnenia.newnoreabang.main.ActivityPlay;
import com.dalnenia.newnoreabang.model.YTModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** ActivityPlay resolves a song through the stand-in payload server and plays it; its controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private String base;

    @Before
    public void reset() {
        base = StandIn.start();
        GSController.INSTANCE.SING_CNT = 0;
        GSController.INSTANCE.mReservedList.clear();
        // Nulls the handler's helper and both handles so that nothing opened in an earlier test's
        // application carries over.
        SQLiteHandler.INSTANCE.mHelper = null;
        SQLiteHandler.INSTANCE.mReader = null;
        SQLiteHandler.INSTANCE.mWriter = null;
    }

    static YTModel song(String id) {
        return new YTModel("", "https://www.youtube.com/watch?v=" + id, "song " + id);
    }

    private ActivityPlay open(String id) {
        // ActivityPlay takes the song to open from firstSingItem, as the activity is built without
        // an intent.
        GSController.INSTANCE.firstSingItem = song(id);
        return Robolectric.buildActivity(ActivityPlay.class).setup().get();
    }

    private boolean playing(ActivityPlay play, String id) {
        // Waits until the current item's URI is the .wav path StandIn serves for this id, which
        // shows the id was resolved through the server.
        return StandIn.await(() -> play.player.getCurrentMediaItem() != null
                && play.player.getCurrentMediaItem().localConfiguration.uri.toString().equals(base + "/media/" + id + ".wav"));
    }

    @Test
    public void opensSongThroughPayloadServer() {
        ActivityPlay play = open("Gcj76T_rS4M");
        assertTrue(playing(play, "Gcj76T_rS4M"));
        assertTrue(play.player.getPlayWhenReady());
        // The single count is this song's start.
        assertEquals(1, GSController.INSTANCE.SING_CNT);
        ArrayList recent = new ArrayList();
        // getRecentSongList fills the given list in place, and the song just opened must come
        // first.
        SQLiteHandler.INSTANCE.getRecentSongList(play, recent);
        assertEquals(song("Gcj76T_rS4M").videoUrl, ((YTModel) recent.get(0)).videoUrl);
    }

    @Test
    public void unknownSongShowsServerMessage() {
        ActivityPlay play = open("AAAAAAAAAAA");
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog));
        // The server's message is shown as-is, the loading view is hidden and nothing is queued in
        // the player.
        assertEquals("데이터 확인 되지 않습니다.", ((CommonDialog) ShadowDialog.getLatestDialog()).msg);
        assertFalse(play.loading.isShowing());
        assertEquals(null, play.player.getCurrentMediaItem());
    }

    @Test
    public void tempoAndPitchStopAboveZero() {
        ActivityPlay play = open("Gcj76T_rS4M");
        // One step up, then twelve down, would be -11, but the display stops at -9; both speed and
        // pitch are then 0.1, which is 1.0 less nine steps of 0.1, so a tenth step would reach 0.
        play.findViewById(R.id.btn_tmpo_up).performClick();
        for (int i = 0; i < 12; i++) {
            play.findViewById(R.id.btn_tmpo_down).performClick();
            play.findViewById(R.id.btn_pitch_down).performClick();
        }
        assertEquals("템포 -9", ((TextView) play.findViewById(R.id.tmpo)).getText().toString());
        assertEquals("음정 -9", ((TextView) play.findViewById(R.id.pitch)).getText().toString());
        assertEquals(0.1f, play.player.getPlaybackParameters().speed, 0.001f);
        assertEquals(0.1f, play.player.getPlaybackParameters().pitch, 0.001f);
    }

    /** The stand-in's song lasts two seconds of the looper clock. */
    private static void playToEnd(ActivityPlay play) {
        // Cleared so that the loop waits for this song's end and not an earlier one.
        play.END = false;
        // Up to 100 rounds of 100 ms of looper time, about 10 seconds, well beyond the two-second
        // song; the short real sleep gives other threads time between steps.
        for (int i = 0; i < 100 && !play.END; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException e) { return; }
        }
    }

    @Test
    public void songEndPlaysNextReservedSongOrRewinds() {
        ActivityPlay play = open("Gcj76T_rS4M");
        assertTrue(playing(play, "Gcj76T_rS4M"));
        GSController.INSTANCE.mReservedList.add(song("vjwdbT2HwDq"));
        playToEnd(play);
        // At the first end, the reserved song is removed from mReservedList and played.
        assertTrue(playing(play, "vjwdbT2HwDq"));
        assertTrue(GSController.INSTANCE.mReservedList.isEmpty());

        // With the list now empty, the second end must pause the player and seek to 0.
        playToEnd(play);
        // Runs pending main-thread work so that the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("다음곡이 없습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(play.player.getPlayWhenReady());
        assertEquals(0, play.player.getCurrentPosition());
    }
}
