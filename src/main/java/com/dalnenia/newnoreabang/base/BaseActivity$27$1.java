/*
 * Load callback for the interstitial that BaseActivity$27 requests. On success it stores the ad on
 * the activity, attaches BaseActivity$27$1$1 and shows the ad at once. On failure it only hides
 * the progress dialog and reports the error.
 */
package com.dalnenia.newnoreabang.base;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class BaseActivity$27$1 extends InterstitialAdLoadCallback {
    public final BaseActivity$27 request;

    public BaseActivity$27$1(BaseActivity$27 request) {
        super();
        this.request = request;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        request.listener.onLoad();
        BaseActivity activity = request.activity;
        activity.mInterstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new BaseActivity$27$1$1(this));
        // Set before show, so the leave hint that the ad itself causes is absorbed by
        // onUserLeaveHint instead of marking the app as backgrounded.
        activity.mAppOpenAdManager.isInterstitialAd = true;
        activity.mInterstitialAd.show(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (request.adLoading) {
            request.activity.dismissADProgress();
        }
        request.listener.onFail(loadAdError.getMessage());
        request.activity.mInterstitialAd = null;
    }
}
