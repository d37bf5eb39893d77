/*
 * Stand-in for the NewPipe extractor's StreamingService: maps each list to a path of the video-site
 * stand-in (search, playlist, channel tab), whose base URL the extractor reads when it fetches.
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The extractor's class is abstract with one subclass per site; this single concrete class serves
 * the only site.
 */
public final class StreamingService {

    StreamingService() {
    }

    /** url is a watch or playlist URL; its list= value names the playlist. */
    public ListExtractor<InfoItem> getPlaylistExtractor(String url) throws ExtractionException {
        String query = url.substring(url.indexOf('?') + 1);
        for (String param : query.split("[&#]")) {
            if (param.startsWith("list=") && param.length() > 5) {
                return new ListExtractor<>("/playlist?list=" + param.substring(5));
            }
        }
        throw new ExtractionException("No playlist id in " + url);
    }

    public ListExtractor<InfoItem> getChannelTabExtractorFromId(String id, String tab) throws ExtractionException {
        return new ListExtractor<>("/channel/" + encode(id) + "/" + encode(tab));
    }

    /** sortFilter is not used: the site has one order. */
    public ListExtractor<InfoItem> getSearchExtractor(String query, List<String> contentFilter, String sortFilter)
            throws ExtractionException {
        String path = "/search?query=" + encode(query);
        if (!contentFilter.isEmpty()) {
            path += "&filter=" + encode(contentFilter.get(0));
        }
        return new ListExtractor<>(path);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
