/* Stand-in for the NewPipe extractor's Page: the URL of a further list page. */
package org.schabi.newpipe.extractor;

public class Page {

    private final String url;

    public Page(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
