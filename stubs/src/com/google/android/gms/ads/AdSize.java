/* Stand-in for Google Mobile Ads' AdSize: the stand-in banner draws nothing, so the size is not kept. */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize INVALID = new AdSize(0, 0);

    public boolean zze;

    public AdSize(int width, int height) {
    }
}
