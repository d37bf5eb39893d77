/*
 * Touch handler for the expandable sheet's drag view. On down it records the offset between the
 * finger and the view, on move it drags the view and fades the dim layer, and on up it settles the
 * sheet. A release lands in one of three places: the top (eXbottomViewY), the collapsed line
 * (mReduceY), or hidden when the sheet is dropped 100 px or more below mReduceY.
 */
package com.dalnenia.newnoreabang.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

public final class BaseActivity$21 implements View.OnTouchListener {
    public float currentY;
    public float moveY;
    public float viewY;
    public final BaseActivity activity;
    public final View lastView;

    public BaseActivity$21(BaseActivity activity, View lastView) {
        this.activity = activity;
        this.lastView = lastView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            viewY = view.getY();
            // moveY keeps the finger's offset so the view follows without jumping; a view at 500
            // touched at raw 520 gives -20.
            moveY = viewY - event.getRawY();
            if (viewY < activity.eXbottomViewY + 100.0F) {
                lastView.setPadding(0, 0, 0, (int) activity.bottomPadding);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // currentY changes only on moves, so a tap with no move reuses the last gesture's
            // value.
            if (currentY >= activity.mReduceY) {
                // For example, with mReduceY 1500, a release at 1620 hides the sheet and a release
                // at 1550 snaps it back to 1500.
                if (currentY >= activity.mReduceY + 100) {
                    activity.hideExBottmSheet();
                } else {
                    activity.showExBottmSheet();
                }
            } else {
                ViewPropertyAnimator animator;
                // Above the collapsed line the result toggles. A drag that started near the top
                // collapses the sheet; one that started lower expands it to the top and clears
                // lastView's padding.
                if (viewY < activity.eXbottomViewY + 100.0F) {
                    animator = activity.eXbottomDragView.animate().y(activity.mReduceY);
                } else {
                    lastView.setPadding(0, 0, 0, 0);
                    animator = activity.eXbottomDragView.animate().y(activity.eXbottomViewY);
                }
                animator.setInterpolator(new DecelerateInterpolator()).setDuration(200L);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            currentY = event.getRawY() + moveY;
            // The view is never dragged above its top position.
            if (currentY > activity.eXbottomViewY) {
                activity.eXbottomDragView.animate().y(currentY).setDuration(0L);
                if (currentY > activity.mReduceY) {
                    // The dim layer fades only below the collapsed line, as start y over current y
                    // times 0.5.
                    activity.eXbottomDimView.animate().alpha(viewY / currentY * 0.5F).setDuration(0L);
                }
            }
        }
        return false;
    }
}
