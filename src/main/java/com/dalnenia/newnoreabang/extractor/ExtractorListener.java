/*
 * Callback for a list fetch that receives the fetched items or a failure message.
 */
package com.dalnenia.newnoreabang.extractor;

import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

public interface ExtractorListener {

    void onResponse(List<InfoItem> items);

    void onFail(String data);
}
