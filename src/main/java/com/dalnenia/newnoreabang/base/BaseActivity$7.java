/*
 * Drag handler shared by three bottom sheets, chosen by kind. Kind 0 is the main sheet, kind 1 the
 * first small sheet, and any other value the second small sheet; each branch runs the same steps
 * on its own fields. Down records the finger's offset from the view. Move slides the sheet with
 * the finger, never above its open position, and fades the dim view. Up hides the sheet or snaps
 * it back open, depending on the threshold measured at setup.
 */
package com.dalnenia.newnoreabang.base;

import android.view.MotionEvent;
import android.view.View;

public final class BaseActivity$7 implements View.OnTouchListener {
    public float currentY;
    public float moveY;
    public float viewY;
    public final int kind;
    public final BaseActivity activity;

    public BaseActivity$7(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (kind) {
            case 0:
                if (action == MotionEvent.ACTION_DOWN) {
                    // viewY is the position at drag start and moveY the finger offset. A view at
                    // 400 touched at raw 430 gives -30, so a later raw 530 puts the view at 500.
                    viewY = view.getY();
                    moveY = viewY - event.getRawY();
                } else if (action == MotionEvent.ACTION_UP) {
                    // The threshold comes from BaseActivity$1 kind 12. With open y 400 and height
                    // 660 it is 600: a release at 601 hides the sheet, a release at 600 reopens
                    // it.
                    if (currentY > activity.bottomViewDownY) {
                        activity.hideBottomSheet();
                    } else {
                        activity.showBottomSheet();
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    currentY = event.getRawY() + moveY;
                    if (currentY > activity.bottomViewY) {
                        activity.bottomDragView.animate().y(currentY).setDuration(0L);
                        // Alpha shrinks as the sheet goes down: starting at 400 and now at 800
                        // gives 400/800 × 0.5 = 0.25.
                        activity.bottomDimView.animate().alpha(viewY / currentY * 0.5F).setDuration(0L);
                    }
                }
                return false;
            case 1:
                if (action == MotionEvent.ACTION_DOWN) {
                    viewY = view.getY();
                    moveY = viewY - event.getRawY();
                } else if (action == MotionEvent.ACTION_UP) {
                    // Same steps for the first small sheet, using the values BaseActivity$1 kind 1
                    // measured.
                    if (currentY > activity.sBottomViewDownY) {
                        activity.hideSbottomSheet();
                    } else {
                        activity.showSbottomSheet();
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    currentY = event.getRawY() + moveY;
                    if (currentY > activity.sBottomViewY) {
                        activity.sBottomDragView.animate().y(currentY).setDuration(0L);
                        activity.sBottomDimView.animate().alpha(viewY / currentY * 0.5F).setDuration(0L);
                    }
                }
                return false;
            default:
                if (action == MotionEvent.ACTION_DOWN) {
                    viewY = view.getY();
                    moveY = viewY - event.getRawY();
                } else if (action == MotionEvent.ACTION_UP) {
                    // Same steps for the second small sheet, using the values from kind 4.
                    if (currentY > activity.sBottomViewDownY2) {
                        activity.hideSbottomSheet2();
                    } else {
                        activity.showSbottomSheet2();
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    currentY = event.getRawY() + moveY;
                    if (currentY > activity.sBottomViewY2) {
                        activity.sBottomDragView2.animate().y(currentY).setDuration(0L);
                        activity.sBottomDimView2.animate().alpha(viewY / currentY * 0.5F).setDuration(0L);
                    }
                }
                return false;
        }
    }
}
