/*
 * Loads a resolved stream URL into the activity's player and records the song in the RECENT table.
 * It reaches the activity through the ActivityPlay$6 stored as the callback's owner and closes the
 * progress dialog shown by resolveStream. It then replaces the media source and starts or holds
 * playback and recording according to the autoStart and autoRec settings.
 */
package com.dalnenia.newnoreabang.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.model.YTModel;

public final class ActivityPlay$8$1$1 implements Runnable {
    public final ScreenCallback callback;
    public final String streamUrl;

    public ActivityPlay$8$1$1(ScreenCallback callback, String streamUrl) {
        this.callback = callback;
        this.streamUrl = streamUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reaches the activity through the runnable stored as the callback's owner.
        ActivityPlay activityPlay = ((ActivityPlay$6) this.callback.owner).owner;
        activityPlay.dismissProgress();
        activityPlay.updateUI();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(this.streamUrl)));
        // A fresh concatenating source holding only this song replaces the previous one, so each
        // load plays a single track.
        activityPlay.concatenatingMediaSource = new ConcatenatingMediaSource();
        activityPlay.concatenatingMediaSource.addMediaSource(mediaSource);
        activityPlay.player.setMediaSource(activityPlay.concatenatingMediaSource);
        activityPlay.player.prepare();
        activityPlay.addLogging("songTitle", activityPlay.playVo.title);
        if (activityPlay.autoStart) {
            activityPlay.player.setPlayWhenReady(true);
            activityPlay.chkStart.setChecked(true);
            // Recording starts when auto recording or scoring is on. Ticking the record box first
            // makes setupRecord write a named file instead of a dummy one.
            if (activityPlay.autoRec || activityPlay.chkScore.isChecked()) {
                if (activityPlay.autoRec) {
                    activityPlay.chkRecord.setChecked(true);
                }
                activityPlay.REC_STATE(ActivityPlay.REC.START);
            }
        } else {
            activityPlay.player.setPlayWhenReady(false);
            activityPlay.chkStart.setChecked(false);
            activityPlay.chkRecord.setChecked(false);
        }
        // Clearing END once the new song is set up lets play-state changes and the start and
        // record boxes behave normally again.
        activityPlay.END = false;
        SQLiteHandler handler = SQLiteHandler.INSTANCE;
        YTModel model = activityPlay.playVo;
        try {
            handler.openSQLite(activityPlay);
            ContentValues contentValues = new ContentValues();
            String thumbUrl = model.thumbUrl;
            String videoUrl = model.videoUrl;
            String title = model.title;
            contentValues.put("thumb_url", thumbUrl);
            contentValues.put("video_url", videoUrl);
            contentValues.put("title", title);
            // The song is inserted only if its video URL is not already present. The table is then
            // trimmed to the 50 highest ids, so the 51st new song drops the oldest row. Any
            // database error is swallowed, and playback stays as set up above.
            Cursor cursor = handler.getReadable().rawQuery("select video_url from RECENT where video_url=?", new String[]{String.valueOf(videoUrl)});
            boolean isNew = cursor.getCount() == 0;
            cursor.close();
            if (isNew) {
                handler.getWritable().insert("RECENT", null, contentValues);
                handler.getWritable().execSQL("DELETE FROM RECENT WHERE id NOT IN ( SELECT id FROM RECENT ORDER BY id DESC LIMIT 50 ) ");
            }
        } catch (Exception ignored) {
        }
    }
}
