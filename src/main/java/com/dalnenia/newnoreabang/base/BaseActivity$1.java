/*
 * A single Runnable that performs one of fifteen UI actions on a BaseActivity, chosen by the kind
 * number fixed at construction. BaseActivity posts it through runOnUiThread or View.post, so every
 * action runs on the main thread. Kinds 0, 9, 10 and 11 show or dismiss the two loading dialogs.
 * The other kinds drive four bottom sheets: measuring and hiding a sheet at setup, sliding it in,
 * and sliding it out. Slides move the drag view's y between its open position and deviceH (the
 * screen bottom) over 200 ms, while the dim view fades between 0.5 and 0 alpha.
 */
package com.dalnenia.newnoreabang.base;

import android.view.View;

public final class BaseActivity$1 implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public BaseActivity$1(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kinds 0 to 13 have their own branch; any other value, such as the 14 that
        // hideBottomSheet passes, falls to the default hide branch.
        switch (kind) {
            case 0:
                // Checked first so that repeated showProgress calls do nothing while the dialog is
                // already up.
                if (!activity.loading.isShowing()) {
                    activity.loading.show();
                }
                return;
            case 1:
                // This setup kind is posted with View.post, so getY and getHeight return laid-out
                // values. The laid-out y becomes the open position, and the close threshold sits
                // 1/3.3 of the sheet's height below it. For example, y 400 and height 660 give a
                // threshold of 400 + 200 = 600.
                activity.sBottomViewY = activity.sBottomDragView.getY();
                activity.sBottomViewDownY = activity.sBottomDragView.getHeight() / 3.3F + activity.sBottomViewY;
                activity.sBottomView.setVisibility(View.GONE);
                activity.sBottomDimView.setAlpha(0.0F);
                // Duration 0 jumps the drag view off-screen at once, so the sheet starts hidden;
                // it stays GONE until a show kind runs.
                activity.sBottomDragView.animate().y(activity.deviceH).setDuration(0L);
                return;
            case 2:
                // The field is null until setDragSbottomSheet runs, so show and hide do nothing
                // before setup.
                if (activity.sBottomView != null) {
                    activity.sBottomView.setVisibility(View.VISIBLE);
                    // Slides back to the y that kind 1 recorded; before kind 1 runs the field is
                    // still 0 and the sheet would go to the top.
                    activity.sBottomDragView.animate().y(activity.sBottomViewY).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(8, this));
                    activity.sBottomDimView.animate().alpha(0.5F).setDuration(200L);
                }
                return;
            case 3:
                if (activity.sBottomView != null) {
                    activity.sBottomDragView.animate().y(activity.deviceH).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(9, this));
                    activity.sBottomDimView.animate().alpha(0.0F).setDuration(200L);
                }
                return;
            case 4:
                // Same setup as kind 1, filling the second small sheet's own fields.
                activity.sBottomViewY2 = activity.sBottomDragView2.getY();
                activity.sBottomViewDownY2 = activity.sBottomDragView2.getHeight() / 3.3F + activity.sBottomViewY2;
                activity.sBottomView2.setVisibility(View.GONE);
                activity.sBottomDimView2.setAlpha(0.0F);
                activity.sBottomDragView2.animate().y(activity.deviceH).setDuration(0L);
                return;
            case 5:
                if (activity.sBottomView2 != null) {
                    activity.sBottomView2.setVisibility(View.VISIBLE);
                    activity.sBottomDragView2.animate().y(activity.sBottomViewY2).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(10, this));
                    activity.sBottomDimView2.animate().alpha(0.5F).setDuration(200L);
                }
                return;
            case 6:
                if (activity.sBottomView2 != null) {
                    activity.sBottomDragView2.animate().y(activity.deviceH).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(11, this));
                    activity.sBottomDimView2.animate().alpha(0.0F).setDuration(200L);
                }
                return;
            case 7:
                if (activity.eXbottomView != null) {
                    activity.eXbottomView.setVisibility(View.VISIBLE);
                    // The expandable sheet opens to mReduceY, its collapsed line from
                    // setDragExBottomSheet, not to its top position.
                    activity.eXbottomDragView.animate().y(activity.mReduceY).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(12, this));
                    activity.eXbottomDimView.animate().alpha(0.5F).setDuration(200L);
                }
                return;
            case 8:
                if (activity.eXbottomView != null) {
                    activity.eXbottomDragView.animate().y(activity.deviceH).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(13, this));
                    activity.eXbottomDimView.animate().alpha(0.0F).setDuration(200L);
                }
                return;
            case 9:
                // Dismisses only when showing, mirroring the guard in kind 0.
                if (activity.loading.isShowing()) {
                    activity.loading.dismiss();
                }
                return;
            case 10:
                // Kinds 10 and 11 do the same show and dismiss for the separate ad loading dialog.
                if (!activity.ADloading.isShowing()) {
                    activity.ADloading.show();
                }
                return;
            case 11:
                if (activity.ADloading.isShowing()) {
                    activity.ADloading.dismiss();
                }
                return;
            case 12:
                // Same measuring as kind 1 for the main sheet, then calls the onReadyBottomSheet
                // hook once the positions are known.
                activity.bottomViewY = activity.bottomDragView.getY();
                activity.bottomViewDownY = activity.bottomDragView.getHeight() / 3.3F + activity.bottomViewY;
                activity.bottomView.setVisibility(View.GONE);
                activity.bottomDimView.setAlpha(0.0F);
                activity.bottomDragView.animate().y(activity.deviceH).setDuration(0L);
                activity.onReadyBottomSheet();
                return;
            case 13:
                if (activity.bottomView != null) {
                    activity.bottomView.setVisibility(View.VISIBLE);
                    activity.bottomDragView.animate().y(activity.bottomViewY).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(14, this));
                    activity.bottomDimView.animate().alpha(0.5F).setDuration(200L);
                }
                return;
            default:
                // Default branch, reached by hideBottomSheet's kind 14.
                if (activity.bottomView != null) {
                    activity.bottomDragView.animate().y(activity.deviceH).setDuration(200L)
                            .setListener(new BottomSheetAnimationListener(15, this));
                    activity.bottomDimView.animate().alpha(0.0F).setDuration(200L);
                }
                return;
        }
    }
}
