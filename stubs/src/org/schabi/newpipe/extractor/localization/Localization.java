/* Stand-in for the NewPipe extractor's Localization. */
package org.schabi.newpipe.extractor.localization;

public final class Localization {

    public static final Localization DEFAULT = new Localization("GB");

    /**
     * Holds no language code, unlike the extractor's Localization.
     */
    private final String countryCode;

    private Localization(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
