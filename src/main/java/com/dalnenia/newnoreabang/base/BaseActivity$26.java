/*
 * Posted by restartApp: hides the loading dialog and shows a one-button dialog saying the app will
 * restart after long inactivity; its listener performs the restart.
 */
package com.dalnenia.newnoreabang.base;

import com.dalnenia.newnoreabang.dialog.CommonDialog;

public final class BaseActivity$26 implements Runnable {
    public final BaseActivity activity;

    public BaseActivity$26(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissProgress();
        new CommonDialog(activity, "장시간 사용하지 않아 앱이 재시작됩니다.", "", "", "확인",
                new BaseActivity$26$1(this)).show();
    }
}
