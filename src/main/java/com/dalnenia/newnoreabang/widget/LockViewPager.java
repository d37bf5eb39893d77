/*
 * A ViewPager that ignores all touch and reports it cannot scroll horizontally, so swiping never
 * changes pages; they are switched from code, e.g. setCurrentItem.
 */
package com.dalnenia.newnoreabang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class LockViewPager extends ViewPager {
    public LockViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        return false;
    }
}
