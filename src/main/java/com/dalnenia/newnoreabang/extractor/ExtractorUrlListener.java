/*
 * Callback that receives a resolved URL with its name, or a failure message.
 */
package com.dalnenia.newnoreabang.extractor;

public interface ExtractorUrlListener {

    void onResponse(String url, String name);

    void onFail(String msg);

}
