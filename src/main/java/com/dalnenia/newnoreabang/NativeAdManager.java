/*
 * Holds a list of native ads, created empty, and declares a completion listener type for native ad
 * loading.
 */
package com.dalnenia.newnoreabang;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class NativeAdManager {

    private ArrayList<NativeAd> nativeAds;
    public NativeAdManager(Context context, String adUnitId) {
        this.nativeAds = new ArrayList<>();
    }

    public interface OnNativeAdListener {
        void onComplete();
    }

}
