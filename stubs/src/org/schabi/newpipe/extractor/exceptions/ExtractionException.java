/* Stand-in for the NewPipe extractor's ExtractionException: a list could not be fetched or read. */
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {

    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}
