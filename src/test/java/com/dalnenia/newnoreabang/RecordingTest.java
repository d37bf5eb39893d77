/*
 * Drives the player, score and recordings screens under Robolectric. A shadow microphone feeds
 * alternating 16-bit samples, and the tests check the saved WAV, the score that reaches
 * ActivityScore and each row action in the recordings tab. Each test starts from reset(), which
 * clears the shared GSController and SQLiteHandler singletons and installs the microphone. Every
 * activity launched through start() is kept in opened, so close() can tear it down and end its
 * recorder. Two tests fill amp directly instead of recording, to pin the scoring bins, the caps
 * and the refusal of a short song.
 */
package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.main.ActivityMain;
import com.dalnenia.newnoreabang.main.ActivityPlay;
import com.dalnenia.newnoreabang.main.ActivityScore;
import com.dalnenia.newnoreabang.main.fragment.FragmentSaveBoxSub3;
import com.dalnenia.newnoreabang.model.YTModel;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/** Recording in the player through omrecorder, the score, and the recordings tab. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Controllers launched through start(), in launch order, for close() to pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Read counts keyed by AudioRecord, so each recording's sample pattern and its fast phase
     * restart from that record's own first read; merge on a concurrent map keeps the count whole
     * if reads arrive from another thread.
     */
    private final Map<Object, Integer> reads = new ConcurrentHashMap<>();

    @Before
    public void reset() {
        StandIn.start();
        // The singletons outlive any activity, so the sing count, the queue and the database
        // fields are reset; the database fields are nulled because the previous test's connections
        // are closed by Robolectric.
        GSController.INSTANCE.SING_CNT = 0;
        GSController.INSTANCE.mReservedList.clear();
        SQLiteHandler.INSTANCE.mHelper = null;
        SQLiteHandler.INSTANCE.mReader = null;
        SQLiteHandler.INSTANCE.mWriter = null;
        // Lets the player open the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone: one-sample chunks whose peaks alternate 1000 and 8913 (60 and 79 dB), fast for
        // the first 1500 reads of each recording, then paced like a real device.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // merge stores 1 on a record's first read, so n runs 1, 2, 3, ... per record.
                int n = reads.merge(record, 1, Integer::sum);
                // Odd reads give 8913 and even reads 1000, so every neighbouring pair of samples
                // differs by the same step.
                short peak = (short) (n % 2 == 0 ? 1000 : 8913);
                // Written little-endian, low byte first: 8913 is 0x22D1, stored as 0xD1 then 0x22;
                // 1000 is 0x03E8, stored as 0xE8 then 0x03.
                data[offset] = (byte) peak;
                data[offset + 1] = (byte) (peak >> 8);
                if (n > 1500) {
                    try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                }
                // One 16-bit sample per call, whatever size was asked for.
                return 2;
            }
        });
    }

    /** Ends the recorders that are still pulling. */
    @After
    public void close() {
        // The order follows the activity lifecycle; a controller that a test paused and then
        // resumed again can still be paused here.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends android.app.Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity and makes it visible before the
        // controller is recorded for teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    private ActivityController<ActivityPlay> open(String title) {
        // ActivityPlay takes its song from firstSingItem, since the intent is null; the title
        // becomes the recording's file-name prefix, with "/" turned into "-" (a/b gives a-b_).
        GSController.INSTANCE.firstSingItem = new YTModel("", "https://www.youtube.com/watch?v=Gcj76T_rS4M", title);
        return start(ActivityPlay.class, null);
    }

    @Test
    public void recordedSongIsScoredListedPlayedSharedAndDeleted() throws Exception {
        ActivityController<ActivityPlay> c = open("a/b");
        ActivityPlay play = c.get();
        // The player first records in dummy mode; isDummyRec stays true until the record box is
        // ticked.
        assertTrue(StandIn.await(() -> play.REC_STATE == ActivityPlay.REC.START));
        assertTrue(play.isDummyRec);
        play.chkRecord.performClick();
        assertFalse(play.isDummyRec);
        // A score needs more than 1000 amplitudes; exactly 1000 is refused in
        // shortSongGetsNoScoreAndNextSongPlays.
        assertTrue(StandIn.await(() -> play.amp.size() > 1000));
        // Queued so that coming back from the score screen has a song to play next.
        GSController.INSTANCE.mReservedList.add(new YTModel("", "https://www.youtube.com/watch?v=vjwdbT2HwDq", "next"));
        play.findViewById(R.id.btn_score).performClick();

        // Exactly one WAV must exist, named from the title prefix, an underscore and 14 digits.
        File[] wavs = play.getFilesDir().listFiles((dir, name) -> name.endsWith(".wav"));
        assertEquals(1, wavs.length);
        assertTrue(wavs[0].getName().matches("a-b_\\d{14}\\.wav"));
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(wavs[0].toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte PCM header is read little-endian: offset 4 holds the file size minus 8, 22
        // the channel count (mono), 24 the sample rate, 34 the bits per sample and 40 the data
        // size, which is the file minus its 44 header bytes.
        assertEquals(wav.capacity() - 8, wav.getInt(4));
        assertEquals(1, wav.getShort(22));
        assertEquals(44100, wav.getInt(24));
        assertEquals(16, wav.getShort(34));
        assertEquals(wav.capacity() - 44, wav.getInt(40));
        // More than 2000 data bytes means more than 1000 two-byte samples were written.
        assertTrue(wav.getInt(40) > 2000);

        // Every change is 19 dB (0.095), the top bin: score1 0 and score2 capped at 60.
        Intent score = shadowOf(play).getNextStartedActivity();
        assertEquals(ActivityScore.class.getName(), score.getComponent().getClassName());
        // The score travels as an intent extra; -1 would mean it is missing.
        assertEquals(60, score.getIntExtra("score", -1));
        // The score intent is launched for real so its screen can be inspected.
        ActivityScore screen = start(ActivityScore.class, score).get();
        assertEquals("a/b", ((TextView) screen.findViewById(R.id.tv_txt01)).getText().toString());
        // The drawable is identified by the resource it was created from.
        assertEquals(R.drawable.img_num_06, shadowOf(((ImageView) screen.findViewById(R.id.iv_score2)).getDrawable()).getCreatedFromResId());
        // Back from the score: the reserved song plays.
        c.pause().stop().restart().resume();
        // playVo is the song now loaded in the player.
        assertEquals("next", play.playVo.title);

        ActivityMain main = start(ActivityMain.class, null).get();
        // Page 4 of the main pager is the recordings tab.
        main.mViewPager.setCurrentItem(4);
        FragmentSaveBoxSub3 tab = (FragmentSaveBoxSub3) main.mFragments.get(4);
        // The tab's list loads through posted work, so the main looper is advanced first.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, tab.mRecList.size());
        assertEquals(wavs[0].getName(), tab.mRecList.get(0).title);
        // The first laid-out row; every action below works on this one recording.
        View row = ((RecyclerView) tab.getView().findViewById(R.id.list_view_lister)).getChildAt(0);

        row.findViewById(R.id.play).performClick();
        // ExoPlayer reads the recording: it gets ready (or to its end) as the looper clock moves, with no error.
        assertTrue(StandIn.await(() -> {
            // Moving the main looper clock between polls lets ExoPlayer's main-thread callbacks
            // run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // STATE_READY and STATE_ENDED are the two highest states, so >= accepts either.
            return tab.player.getPlaybackState() >= Player.STATE_READY;
        }));
        assertEquals(null, tab.player.getPlayerError());

        row.findViewById(R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared URI goes through the app's FileProvider to its files directory, with the file
        // name URI-encoded.
        assertEquals("content://com.dalnenia.newnoreabang.fileprovider/files/" + Uri.encode(wavs[0].getName()),
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Copy to Downloads: without the storage permission only the prompt shows; with it the file is copied.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), wavs[0].getName());
        // The copy needs the Downloads directory, which may not exist in the test file system.
        copy.getParentFile().mkdirs();
        row.findViewById(R.id.download).performClick();
        assertFalse(copy.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        row.findViewById(R.id.download).performClick();
        // Equal lengths show the whole file was copied.
        assertEquals(wavs[0].length(), copy.length());

        row.findViewById(R.id.del).performClick();
        // Deleting removes both the file on disk and its row in the list.
        assertFalse(wavs[0].exists());
        assertTrue(tab.mRecList.isEmpty());
    }

    @Test
    public void autoRecordFromTheStartButtonWritesANamedTake() {
        // rec_on "true" makes the start button also start a real recording.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("rec_on", "true").commit();
        ActivityPlay play = openPaused();
        play.chkStart.performClick();
        assertTrue(StandIn.await(() -> play.REC_STATE == ActivityPlay.REC.START));
        assertTrue(play.chkRecord.isChecked());
        assertFalse(play.isDummyRec);
        // The take is named from the song title "t".
        assertEquals(1, play.getFilesDir().list((dir, name) -> name.matches("t_\\d{14}\\.wav")).length);
    }

    @Test
    public void tickingRecordDuringAPausedOrResumedScoringTakeWritesANamedTake() {
        // Runs once with the take paused (one start click) and once resumed (two clicks).
        for (boolean resumed : new boolean[]{false, true}) {
            ActivityPlay play = open("p").get();
            assertTrue(StandIn.await(() -> play.REC_STATE == ActivityPlay.REC.START));
            assertTrue(play.isDummyRec);
            play.chkStart.performClick();
            if (resumed) play.chkStart.performClick();
            assertEquals(resumed ? ActivityPlay.REC.RESUME : ActivityPlay.REC.PAUSE, play.REC_STATE);
            // Ticking record then switches to a real recording and sets the state back to START.
            play.chkRecord.performClick();
            assertFalse(play.isDummyRec);
            assertEquals(ActivityPlay.REC.START, play.REC_STATE);
            assertEquals(1, play.getFilesDir().list((dir, name) -> name.matches("p_\\d{14}\\.wav")).length);
            // Stops this recorder and empties the files directory, so the next round's count of
            // one holds.
            play.REC_STATE(ActivityPlay.REC.STOP);
            for (File f : play.getFilesDir().listFiles()) f.delete();
        }
    }

    /** Opens a song that waits for the start button, so no recorder fills amp. */
    private ActivityPlay openPaused() {
        // sing_on "false" keeps the player from starting on its own.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("sing_on", "false").commit();
        ActivityPlay play = open("t").get();
        // Waits until ExoPlayer has the song loaded.
        assertTrue(StandIn.await(() -> play.player.getCurrentMediaItem() != null));
        return play;
    }

    /** Repeats the changes between neighbouring amplitudes until more than 1000 amplitudes, then scores. */
    private static int score(ActivityPlay play, double... changes) {
        // Amplitudes start at 0.2, rise by each change while below 0.25 and fall by it otherwise,
        // so every gap between neighbours equals a given change; with (0.0275, 0.095) v runs 0.2,
        // 0.2275, 0.3225, 0.295, 0.2, and so on.
        double v = 0.2;
        play.amp.add((float) v);
        // 1000 / k + 1 rounds of k changes, plus the first value, always exceed 1000: for k = 2
        // that is 501 × 2 + 1 = 1003 values, and for k = 11 it is 91 × 11 + 1 = 1002.
        for (int n = 0; n <= 1000 / changes.length; n++) {
            for (double d : changes) {
                v += v < 0.25 ? d : -d;
                play.amp.add((float) v);
            }
        }
        play.findViewById(R.id.btn_score).performClick();
        // The result is the extra on the ActivityScore intent that the score button starts.
        return shadowOf(play).getNextStartedActivity().getIntExtra("score", -1);
    }

    @Test
    public void scoreFollowsBinsAndCaps() {
        ActivityPlay play = openPaused();
        // Scoring is on by default.
        assertTrue(play.chkScore.isChecked());
        // 0.005 is no change; of ten changes one is in 0.025-0.03 (p3) and one at 0.09 or more (p12): 20 + 20.
        assertEquals(40, score(play, 0.0275, 0.095, 0.005, 0.0125, 0.0125, 0.0125, 0.0125, 0.0125, 0.0125, 0.0125, 0.0125));
        // Half and half: score1 capped at 50, score2 at 60, the sum at 100.
        assertEquals(100, score(play, 0.0275, 0.095));
        // Only small changes: score2's floor of 10.
        assertEquals(10, score(play, 0.0125));
    }

    @Test
    public void shortSongGetsNoScoreAndNextSongPlays() {
        ActivityPlay play = openPaused();
        // 1000 amplitudes alternating 0 and 0.1, one short of the count a score needs.
        for (int i = 0; i < 1000; i++) play.amp.add(i % 2 * 0.1f);
        GSController.INSTANCE.mReservedList.add(new YTModel("", "https://www.youtube.com/watch?v=vjwdbT2HwDq", "next"));
        play.findViewById(R.id.btn_score).performClick();
        assertEquals("1절이상 불러야 점수가 제공됩니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(play).getNextStartedActivity());
        // Even when scoring is refused, the player moves on to the reserved song and takes it off
        // the queue.
        assertEquals("next", play.playVo.title);
        assertTrue(GSController.INSTANCE.mReservedList.isEmpty());
    }
}
