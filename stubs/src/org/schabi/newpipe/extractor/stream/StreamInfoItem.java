/* Stand-in for the NewPipe extractor's StreamInfoItem: a list entry that is a video. */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.InfoItem;

import java.util.List;

public class StreamInfoItem extends InfoItem {

    public StreamInfoItem(String url, String name, List<Image> thumbnails) {
        super(url, name, thumbnails);
    }
}
