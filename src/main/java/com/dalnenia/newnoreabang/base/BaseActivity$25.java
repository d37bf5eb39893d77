/*
 * Runnable that showAlert posts to the UI thread. It hides the loading dialog, then shows a
 * CommonDialog with the left, center and right labels; BaseActivity$25$1 routes the button clicks
 * back to the activity.
 */
package com.dalnenia.newnoreabang.base;

import com.dalnenia.newnoreabang.dialog.CommonDialog;

import org.json.JSONObject;

public final class BaseActivity$25 implements Runnable {
    public final BaseActivity activity;
    public final String msg;
    public final int subcode;
    public final String left;
    public final String center;
    public final String right;
    public final String method;

    public BaseActivity$25(BaseActivity activity, String msg, int subcode, String left, String center,
            String right, String method) {
        this.activity = activity;
        this.msg = msg;
        this.subcode = subcode;
        this.left = left;
        this.center = center;
        this.right = right;
        this.method = method;
    }

    @Override
    public final void run() {
        activity.dismissProgress();

        String title = msg;

        // subcode -1 means the message is a JSON body carrying a "msg" field
        if (subcode == -1) {
            // If the JSON fails to parse or has no msg key, the exception is swallowed and the raw
            // msg stays as the title.
            try {
                title = new JSONObject(msg).getString("msg");
            } catch (Exception ex) {

            }
        }

        new CommonDialog(activity, title, left, center, right, new BaseActivity$25$1(this)).show();
    }
}
