/*
 * Runnable posted by showAdIfAvailable. It builds a default ad request and loads an interstitial
 * for the unit id in the ad_interstitial_id string resource. adLoading records whether a progress
 * dialog was shown, so the callbacks know to dismiss it.
 */
package com.dalnenia.newnoreabang.base;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalnenia.newnoreabang.AdMobListener;
import com.dalnenia.newnoreabang.R;

public final class BaseActivity$27 implements Runnable {
    public final BaseActivity activity;
    public final boolean adLoading;
    public final AdMobListener listener;

    public BaseActivity$27(BaseActivity activity, boolean adLoading, AdMobListener listener) {
        this.activity = activity;
        this.adLoading = adLoading;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.ad_interstitial_id), request,
                new BaseActivity$27$1(this));
    }
}
