/*
 * Switches the player view between immersive landscape full screen and the portrait layout when
 * the player's full-screen button is pressed. The choice is kept in the activity's mIsFullScreen
 * flag, which onBackPressed and the choice of score screen read later.
 */
package com.dalnenia.newnoreabang.main;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityPlay$1 implements StyledPlayerView.FullscreenButtonClickListener {
    public final ActivityPlay owner;

    public ActivityPlay$1(ActivityPlay activityPlay) {
        this.owner = activityPlay;
    }

    @Override // com.google.android.exoplayer2.ui.StyledPlayerView.FullscreenButtonClickListener
    public final void onFullscreenButtonClick(boolean isFullScreen) {
        ActivityPlay activityPlay = this.owner;
        activityPlay.mIsFullScreen = isFullScreen;
        if (isFullScreen) {
            activityPlay.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            activityPlay.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityPlay.playerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            activityPlay.playerView.setLayoutParams(layoutParams);
            return;
        }
        activityPlay.setPotrateMode();
    }
}
