/* Stand-in for the NewPipe extractor's ContentCountry. */
package org.schabi.newpipe.extractor.localization;

public final class ContentCountry {

    public static final ContentCountry DEFAULT = new ContentCountry("GB");

    /**
     * Never readable: no getCountryCode(), unlike the extractor's.
     */
    private final String countryCode;

    public ContentCountry(String countryCode) {
        this.countryCode = countryCode;
    }
}
