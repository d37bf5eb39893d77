/*
 * Keeps the start box, the record box and the recording state in step with the player's own play
 * state, and flags the end of a song.
 */
package com.dalnenia.newnoreabang.main;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.dalnenia.newnoreabang.R;

public final class ActivityPlay$2 implements Player.Listener {
    public final ActivityPlay owner;

    public ActivityPlay$2(ActivityPlay activityPlay) {
        this.owner = activityPlay;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
        ActivityPlay activityPlay = this.owner;
        if (isPlaying) {
            if (activityPlay.END) {
                activityPlay.player.setPlayWhenReady(false);
                activityPlay.setPlayWhenReady();
                return;
            } else {
                activityPlay.chkStart.setChecked(true);
                activityPlay.REC_STATE(ActivityPlay.REC.RESUME);
                return;
            }
        }
        // PAUSE_PLAYING is used while the record box is ticked, so that a later RESUME ticks it
        // again. PAUSE leaves the box clear.
        activityPlay.chkStart.setChecked(false);
        if (activityPlay.chkRecord.isChecked()) {
            activityPlay.REC_STATE(ActivityPlay.REC.PAUSE_PLAYING);
        } else {
            activityPlay.REC_STATE(ActivityPlay.REC.PAUSE);
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        // At the end the song is scored or skipped exactly as if the score button were pressed.
        if (playbackState == Player.STATE_ENDED) {
            // END stays set until a new stream is loaded. While it is set, the record box refuses
            // to start and the start box reloads the song.
            this.owner.END = true;
            this.owner.findViewById(R.id.btn_score).performClick();
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException error) {
    }
}
