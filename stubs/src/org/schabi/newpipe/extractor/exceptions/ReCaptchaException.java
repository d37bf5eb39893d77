/* Stand-in for the NewPipe extractor's ReCaptchaException: the site asked for a captcha. */
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {

    /**
     * Unlike the extractor, url is dropped.
     */
    public ReCaptchaException(String message, String url) {
        super(message);
    }
}
