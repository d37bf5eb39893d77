/*
 * AdMobListener built by showAdIfAvailable(forceShow, finish). Whether the ad closes, fails or is
 * skipped, it opens ActivityPlay, reusing an existing instance through CLEAR_TOP and SINGLE_TOP.
 * When finish is true it then finishes the current activity. Every path clears isBackground, the
 * flag onRestart checks before showing an app-open ad.
 */
package com.dalnenia.newnoreabang.base;

import android.content.Intent;

import com.dalnenia.newnoreabang.AdMobListener;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.main.ActivityPlay;

public final class BaseActivity$28 implements AdMobListener {
    public final BaseActivity activity;
    public final boolean finish;

    public BaseActivity$28(BaseActivity activity, boolean finish) {
        this.activity = activity;
        this.finish = finish;
    }

    @Override
    public final void onClick() {
        activity.mAppOpenAdManager.isBackground = false;
    }

    @Override
    public final void onClose() {
        // Only a closed ad sets ALREADY_SEE_AD; the fail path leaves it unchanged.
        GSController.INSTANCE.ALREADY_SEE_AD = true;
        activity.mAppOpenAdManager.isBackground = false;
        activity.startBaseActivity(new Intent(activity, ActivityPlay.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public final void onFail(String message) {
        activity.mAppOpenAdManager.isBackground = false;
        activity.startBaseActivity(new Intent(activity, ActivityPlay.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public final void onLoad() {}
}
