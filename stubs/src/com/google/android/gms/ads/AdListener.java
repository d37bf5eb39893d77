/* Stand-in for Google Mobile Ads' AdListener (banner events). */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }
}
