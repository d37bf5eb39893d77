/*
 * Contract for screens that report their host BaseActivity and take UI updates identified by
 * request type, view name and two strings.
 */
package com.dalnenia.newnoreabang.base;

public interface HceUI {
    BaseActivity getBaseActivity();
    void onUpdateUI(int reqType, int viewName, String extra, String fFiltered);
}
