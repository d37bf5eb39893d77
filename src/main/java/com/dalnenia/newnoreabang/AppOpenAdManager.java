/*
 * Holds one preloaded app-open ad and reloads it on request. loadAd fetches a portrait ad into the
 * public appOpenAd field, which the full-screen callback clears after the ad is shown or fails,
 * before asking for the next one.
 */
package com.dalnenia.newnoreabang;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager {

    public String adUnitId;
    public Context mContext;
    public boolean isInterstitialAd;

    public AppOpenAd appOpenAd = null;
    public boolean isBackground = false;

    public AppOpenAdManager(Context context, String adUnitId, boolean isInterstitialAd) {
        this.mContext = context;
        this.adUnitId = adUnitId;
        this.isInterstitialAd = isInterstitialAd;
    }

    public interface OnOpeningAdListener {
        void onComplete();
    }

    /**
     * A call without a listener returns early while an ad is held, leaving it in place; a call
     * with a listener always requests a new ad, replacing the held one on success. The listener
     * gets onComplete after either success or failure, never the error itself.
     */
    public void loadAd(final OnOpeningAdListener listener) {
        if (appOpenAd != null && listener == null) {
            return;
        }
        // Create a new ad request.
        AdRequest request =
                new AdRequest.Builder().
                        build();

        AppOpenAd.load(
                mContext,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
    }
}
