/* Stand-in for the NewPipe extractor's ReCaptchaException: the site asked for a captcha at url. */
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {

    private final String url;

    public ReCaptchaException(String message, String url) {
        super(message);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
