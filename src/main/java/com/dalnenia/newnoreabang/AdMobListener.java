/*
 * Callback contract for an ad's failure, load, click and close events.
 */
package com.dalnenia.newnoreabang;

public interface AdMobListener {

    void onFail(String errMsg);

    void onLoad();

    void onClick();

    void onClose();

}
