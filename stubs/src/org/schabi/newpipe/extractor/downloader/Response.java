/* Stand-in for the NewPipe extractor's Response: what a Downloader got back. */
package org.schabi.newpipe.extractor.downloader;

import java.util.List;
import java.util.Map;

public final class Response {

    private final int responseCode;
    private final String responseMessage;
    private final String responseBody;

    /**
     * Drops headers and latestUrl, which the extractor's Response keeps and returns.
     */
    public Response(int responseCode, String responseMessage, Map<String, List<String>> responseHeaders,
                    String responseBody, String latestUrl) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseBody = responseBody;
    }

    public int responseCode() {
        return responseCode;
    }

    public String responseMessage() {
        return responseMessage;
    }

    public String responseBody() {
        return responseBody;
    }
}
