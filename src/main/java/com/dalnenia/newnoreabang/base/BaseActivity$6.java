/*
 * Click listener for a sheet's dim layer, so a tap outside the sheet hides it. Kind 0 hides the
 * main sheet, kind 1 the first small sheet, and any other value the second small sheet.
 */
package com.dalnenia.newnoreabang.base;

import android.view.View;

public final class BaseActivity$6 implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public BaseActivity$6(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.hideBottomSheet();
                return;
            case 1:
                activity.hideSbottomSheet();
                return;
            default:
                activity.hideSbottomSheet2();
                return;
        }
    }
}
