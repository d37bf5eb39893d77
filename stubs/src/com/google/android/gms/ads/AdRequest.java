/* Stand-in for Google Mobile Ads' AdRequest: the stand-in ads need nothing from a request. */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
