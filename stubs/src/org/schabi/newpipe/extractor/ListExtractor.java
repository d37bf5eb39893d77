/*
 * Stand-in for the NewPipe extractor's ListExtractor: fetches JSON list pages from the video-site
 * stand-in through NewPipe.getDownloader() and reads them into InfoItems.
 */
package org.schabi.newpipe.extractor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListExtractor<R extends InfoItem> {

    private final String path;
    private InfoItemsPage<R> initialPage;

    ListExtractor(String path) {
        this.path = path;
    }

    /** Loads the first page; the base URL is read now, so a changed setting takes effect. */
    public void fetchPage() throws IOException, ExtractionException {
        initialPage = getPage(new Page(System.getProperty("newpipe.site.url", "http://127.0.0.1:18080") + path));
    }

    public InfoItemsPage<R> getInitialPage() {
        return initialPage;
    }

    @SuppressWarnings("unchecked")
    public InfoItemsPage<R> getPage(Page page) throws IOException, ExtractionException {
        String url = page.getUrl();
        Response response = NewPipe.getDownloader().get(url);
        if (response.responseCode() != 200) {
            throw new ExtractionException("HTTP " + response.responseCode() + " " + response.responseMessage()
                    + " for " + url);
        }
        try {
            JSONObject json = new JSONObject(response.responseBody());
            JSONArray array = json.getJSONArray("items");
            List<R> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                List<Image> thumbnails = new ArrayList<>();
                JSONArray thumbs = item.optJSONArray("thumbnails");
                for (int j = 0; thumbs != null && j < thumbs.length(); j++) {
                    thumbnails.add(new Image(thumbs.getJSONObject(j).getString("url")));
                }
                String itemUrl = item.getString("url");
                String name = item.getString("name");
                items.add((R) ("stream".equals(item.getString("type"))
                        ? new StreamInfoItem(itemUrl, name, thumbnails)
                        : new InfoItem(itemUrl, name, thumbnails)));
            }
            Page nextPage = json.isNull("nextPage") ? null : new Page(json.getString("nextPage"));
            return new InfoItemsPage<>(items, nextPage);
        } catch (JSONException e) {
            throw new ExtractionException("Unreadable list from " + url + ": " + e.getMessage(), e);
        }
    }

    public static class InfoItemsPage<T> {

        private final List<T> items;
        private final Page nextPage;

        public InfoItemsPage(List<T> items, Page nextPage) {
            this.items = items;
            this.nextPage = nextPage;
        }

        public List<T> getItems() {
            return items;
        }

        public boolean hasNextPage() {
            return nextPage != null;
        }

        public Page getNextPage() {
            return nextPage;
        }
    }
}
