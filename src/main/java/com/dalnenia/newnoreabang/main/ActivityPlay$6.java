/*
 * Runnable that ActivityPlay posts or executes for three jobs selected by classId: loading the
 * first search tab, loading the first player tab, and resolving the playable stream of the current
 * song.
 */
package com.dalnenia.newnoreabang.main;

import com.lorlario.service.GSManager;
import com.dalnenia.newnoreabang.ActivityIntro$3;
import com.dalnenia.newnoreabang.base.BaseFragment;

public final class ActivityPlay$6 implements Runnable {
    // 0: load first search tab, 1: resolve the stream of the current song, otherwise: load first player tab
    public final int classId;
    public final ActivityPlay owner;

    public ActivityPlay$6(ActivityPlay activityPlay, int classId) {
        this.classId = classId;
        this.owner = activityPlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityPlay activityPlay = this.owner;
        switch (this.classId) {
            case 0:
                ((BaseFragment) activityPlay.mSearchFragments.get(0)).loadData(0, 0, null);
                return;
            case 1:
                // The watch-page prefix is stripped to leave the video id. A URL in any other form
                // is passed on whole.
                String videoUrl = activityPlay.playVo.videoUrl;
                ScreenCallback streamCallback = new ScreenCallback(2, this);
                try {
                    String videoId = videoUrl.replace("https://www.youtube.com/watch?v=", "");
                    ActivityIntro$3 callback = new ActivityIntro$3(26, streamCallback);
                    GSManager.getVideoInfo(videoId, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    streamCallback.onFail(e.getMessage());
                }
                return;
            default:
                ((BaseFragment) activityPlay.mFragments.get(0)).loadData(0, 0, null);
                return;
        }
    }
}
