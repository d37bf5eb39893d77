/*
 * Full-screen callback attached to a loaded interstitial. It relays clicks, closes and show
 * failures to the AdMobListener held by the BaseActivity$27 request. Both the close and the fail
 * path hide the ad loading dialog if one was shown and null mInterstitialAd. They also reset
 * isInterstitialAd, the flag onUserLeaveHint reads.
 */
package com.dalnenia.newnoreabang.base;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class BaseActivity$27$1$1 extends FullScreenContentCallback {
    public final BaseActivity$27$1 loadCallback;

    public BaseActivity$27$1$1(BaseActivity$27$1 loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdClicked() {
        loadCallback.request.listener.onClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BaseActivity$27 request = loadCallback.request;
        if (request.adLoading) {
            request.activity.dismissADProgress();
        }
        request.activity.mInterstitialAd = null;
        // Also cleared here, in case no leave hint came while the ad was up, so the next real leave counts.
        request.activity.mAppOpenAdManager.isInterstitialAd = false;
        request.listener.onClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BaseActivity$27 request = loadCallback.request;
        if (request.adLoading) {
            request.activity.dismissADProgress();
        }
        request.activity.mInterstitialAd = null;
        request.activity.mAppOpenAdManager.isInterstitialAd = false;
        // The listener receives the SDK's error text; BaseActivity$28 handles a failure like a
        // close but without setting ALREADY_SEE_AD.
        request.listener.onFail(adError.getMessage());
    }
}
