/*
 * Callback taking a request code, a result code (GSManager uses 0 for success and -1 for failure)
 * and a string payload.
 */
package com.lorlario.service.common;

public interface GSListener {

    void onResult(int requestCode, int resultCode, String data);
}
