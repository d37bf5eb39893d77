/*
 * Banner listener from loadAdaptiveBanner. On a click it clears isBackground, the flag onRestart
 * reads to decide on an app-open ad.
 */
package com.dalnenia.newnoreabang.base;

import com.google.android.gms.ads.AdListener;

public final class BaseActivity$29 extends AdListener {
    public final BaseActivity activity;

    public BaseActivity$29(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        activity.mAppOpenAdManager.isBackground = false;
    }
}
