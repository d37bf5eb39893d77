/*
 * Full-screen callback for an app-open ad: whether the ad is dismissed or fails to show, it clears
 * the manager's held ad and background flag, then requests a fresh ad with no listener.
 */
package com.dalnenia.newnoreabang;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdManager$2 extends FullScreenContentCallback {

    public final AppOpenAdManager manager;

    public AppOpenAdManager$2(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isBackground = false;
        manager.loadAd(null);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.isBackground = false;
        manager.loadAd(null);
    }

}
