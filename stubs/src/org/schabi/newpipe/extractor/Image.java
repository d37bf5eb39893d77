/* Stand-in for the NewPipe extractor's Image: a thumbnail URL. */
package org.schabi.newpipe.extractor;

public class Image {

    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
