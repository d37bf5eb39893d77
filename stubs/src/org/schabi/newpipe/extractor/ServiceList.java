/* Stand-in for the NewPipe extractor's ServiceList: the one video site the app reads. */
package org.schabi.newpipe.extractor;

public final class ServiceList {

    /**
     * Only YouTube exists here; the extractor also lists other services.
     */
    public static final StreamingService YouTube = new StreamingService();

    private ServiceList() {
    }
}
