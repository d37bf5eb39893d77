/*
 * Forwards the three CommonDialog button clicks to the activity's onCancel, onNeutral and onOk
 * hooks. Each hook receives the alert's method tag, so one activity can tell its alerts apart.
 */
package com.dalnenia.newnoreabang.base;

import com.dalnenia.newnoreabang.dialog.CommonDialog;

public final class BaseActivity$25$1 implements CommonDialog.DialogGeneralListener {
    public final BaseActivity$25 alert;

    public BaseActivity$25$1(BaseActivity$25 alert) {
        this.alert = alert;
    }

    @Override
    public final void onNegativeButtonClick() {
        alert.activity.onCancel(alert.method);
    }

    @Override
    public final void onNeutralButtonClick() {
        alert.activity.onNeutral(alert.method);
    }

    @Override
    public final void onPositiveButtonClick() {
        alert.activity.onOk(alert.method);
    }
}
