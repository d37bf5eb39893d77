/*
 * Wraps a NewPipe YouTube list extractor so that callers can load a first page of results and then
 * page through the rest. fetchPage picks an extractor for the requested kind (search, channel tab
 * or playlist), loads its initial page and keeps the next-page token. fetchNextPage then reuses
 * that extractor and token. Both methods catch every exception and report it through the
 * listener's onFail with the exception message, rather than throwing.
 */
package com.dalnenia.newnoreabang.extractor;

import java.util.Collections;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.ServiceList;

public class ExtractorWrapper {

    /**
     * Set by fetchPage. If fetchNextPage is called before it, getPage fails on the null field and
     * the failure goes to onFail.
     */
    public ListExtractor mExtractor;

    /**
     * Token for the following page, or null when the last fetch reported no further page;
     * hasNextPage only checks this field.
     */
    public Page nextPage = null;

    public enum TYPE { QUERY_VIDEO, QUERY_CHANNEL, QUERY_PLAYLIST, CHANNEL_ID, PLAYLIST_ID, CHANNEL_PLAYLIST }
    /**
     * Kind used by the two-argument fetchPage. The no-argument constructor leaves it null, and
     * switching on a null enum throws inside the try, so onFail is called.
     */
    public TYPE CTYPE;

    public final void fetchNextPage(ExtractorListener listener) {
        try {
            ListExtractor.InfoItemsPage page = mExtractor.getPage(nextPage);
            // Clearing the token once the data runs out is what lets callers stop paging through
            // hasNextPage.
            this.nextPage = page.hasNextPage() ? page.getNextPage() : null;
            listener.onResponse(page.getItems());
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
    }

    public final boolean hasNextPage() {
        return nextPage != null;
    }

    public final void fetchPage(String data, ExtractorListener listener) {
        fetchPage(data, CTYPE, listener);
    }

    /**
     * Each call replaces both mExtractor and the page token, so paging restarts from the first
     * page of the new source.
     */
    public final void fetchPage(String data, TYPE type, ExtractorListener listener) {

        try {

            switch (type) {
                case PLAYLIST_ID:
                    mExtractor = ServiceList.YouTube.getPlaylistExtractor(data);
                    break;
                case CHANNEL_ID:
                    // Channel ids are read through a tab extractor: the "videos" tab here and the
                    // "playlists" tab for CHANNEL_PLAYLIST.
                    mExtractor = ServiceList.YouTube.getChannelTabExtractorFromId(data, "videos");
                    break;
                case CHANNEL_PLAYLIST:
                    mExtractor = ServiceList.YouTube.getChannelTabExtractorFromId(data, "playlists");
                    break;
                case QUERY_VIDEO:
                    // The single-element content filter limits the search results to one kind of
                    // item.
                    mExtractor = ServiceList.YouTube.getSearchExtractor(data, Collections.singletonList("videos"), "");
                    break;
                case QUERY_CHANNEL:
                    mExtractor = ServiceList.YouTube.getSearchExtractor(data, Collections.singletonList("channels"), "");
                    break;
                case QUERY_PLAYLIST:
                    mExtractor = ServiceList.YouTube.getSearchExtractor(data, Collections.singletonList("playlists"), "");
                default:
                    break;
            }

            // The extractor has to download its data with fetchPage before getInitialPage can
            // return items.
            mExtractor.fetchPage();
            ListExtractor.InfoItemsPage page = mExtractor.getInitialPage();
            this.nextPage = page.hasNextPage() ? page.getNextPage() : null;
            listener.onResponse(page.getItems());
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(e.getMessage());
        }
    }

    public ExtractorWrapper(TYPE type) {
        this.CTYPE = type;
    }

    public ExtractorWrapper() {
    }

}
