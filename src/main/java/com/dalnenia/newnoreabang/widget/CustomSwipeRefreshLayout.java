/*
 * A SwipeRefreshLayout that stops intercepting once a gesture moves sideways at all, so
 * horizontally scrolling children keep the touch. Every other gesture gets the parent's usual
 * refresh handling.
 */
package com.dalnenia.newnoreabang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    public float mPrevX;

    public CustomSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down X is the reference for the rest of the gesture; e.g. down at 100, then
                // a move at 100.5 gives xDiff 0.5, so that move is not intercepted.
                mPrevX = MotionEvent.obtain(event).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // Any horizontal movement is left to the children
                if (xDiff > 0) {
                    return false;
                }
        }

        // A move with no horizontal change, and every other action, falls through to the parent's
        // decision.
        return super.onInterceptTouchEvent(event);
    }
}
