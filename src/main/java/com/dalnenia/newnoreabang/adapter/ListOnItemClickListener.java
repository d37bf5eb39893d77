/*
 * Callback the adapter passes to each row holder, carrying a view id, an optional second id and a
 * string extra.
 */
package com.dalnenia.newnoreabang.adapter;

public interface  ListOnItemClickListener {
    void onItemClick(int viewId, int subViewId, String extra);
    void onItemClick(int viewId, String extra);
}
