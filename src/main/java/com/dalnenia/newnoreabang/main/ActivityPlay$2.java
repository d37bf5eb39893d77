package com.dalnenia.newnoreabang.main;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.dalnenia.newnoreabang.R;

public final class ActivityPlay$2 implements Player.Listener {
    public final ActivityPlay this$0;

    public ActivityPlay$2(ActivityPlay activityPlay) {
        this.this$0 = activityPlay;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        ActivityPlay activityPlay = this.this$0;
        if (z) {
            // If the song has ended, any playback restart is stopped and the song is reloaded.
            if (activityPlay.END) {
                activityPlay.player.setPlayWhenReady(false);
                this.this$0.setPlayWhenReady();
                return;
            } else {
                activityPlay.chkStart.setChecked(true);
                this.this$0.REC_STATE(ActivityPlay.REC.RESUME);
                return;
            }
        }
        activityPlay.chkStart.setChecked(false);
        // A pause while the record box is checked becomes PAUSE_PLAYING so resuming re-checks it.
        if (this.this$0.chkRecord.isChecked()) {
            this.this$0.REC_STATE(ActivityPlay.REC.PAUSE_PLAYING);
        } else {
            this.this$0.REC_STATE(ActivityPlay.REC.PAUSE);
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        // State 4 is STATE_ENDED; the song is scored or skipped exactly as if the score button
        // were pressed.
        if (i == 4) {
            this.this$0.END = true;
            this.this$0.findViewById(R.id.btn_score).performClick();
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
    }
}
