/* Stand-in for the NewPipe extractor's NewPipe: keeps the Downloader every page is fetched through. */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {

    private static Downloader downloader;

    private NewPipe() {
    }

    /**
     * Unlike the extractor, this drops the localization and country.
     */
    public static void init(Downloader d, Localization l, ContentCountry c) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }
}
