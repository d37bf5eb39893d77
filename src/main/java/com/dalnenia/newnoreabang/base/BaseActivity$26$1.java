/*
 * Listener for the restart dialog; only the positive button acts. It starts ActivityIntro, then
 * finishes this activity and those below it with the same affinity, so the app starts again from
 * its intro screen.
 */
package com.dalnenia.newnoreabang.base;

import android.content.Intent;

import com.dalnenia.newnoreabang.ActivityIntro;
import com.dalnenia.newnoreabang.dialog.CommonDialog;

public final class BaseActivity$26$1 implements CommonDialog.DialogGeneralListener {
    public final BaseActivity$26 restart;

    public BaseActivity$26$1(BaseActivity$26 restart) {
        this.restart = restart;
    }

    @Override
    public final void onNegativeButtonClick() {}

    @Override
    public final void onNeutralButtonClick() {}

    @Override
    public final void onPositiveButtonClick() {
        BaseActivity activity = restart.activity;
        activity.startActivity(new Intent(activity, ActivityIntro.class));
        activity.finishAffinity();
    }
}
