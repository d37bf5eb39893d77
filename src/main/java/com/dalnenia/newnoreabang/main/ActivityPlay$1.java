package com.dalnenia.newnoreabang.main;

import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityPlay$1 implements StyledPlayerView.FullscreenButtonClickListener {
    public final ActivityPlay this$0;

    public ActivityPlay$1(ActivityPlay activityPlay) {
        this.this$0 = activityPlay;
    }

    @Override // com.google.android.exoplayer2.ui.StyledPlayerView.FullscreenButtonClickListener
    public final void onFullscreenButtonClick(boolean z) {
        ActivityPlay activityPlay = this.this$0;
        activityPlay.mIsFullScreen = z;
        if (z) {
            // Hides navigation and status bars immersively and switches to landscape with the
            // player filling the screen.
            activityPlay.getWindow().getDecorView().setSystemUiVisibility(4102);
            activityPlay.setRequestedOrientation(0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityPlay.playerView.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            activityPlay.playerView.setLayoutParams(layoutParams);
            return;
        }
        // Leaving full screen restores portrait and the 16:9 height.
        activityPlay.setPotrateMode();
    }
}
