package com.dalnenia.newnoreabang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside SlidingTabLayout. It draws the selected-tab underline under
 * mSelectedPosition, moved toward the next tab by mSelectionOffset while the pager is swiped.
 */
public class SlidingTabStrip extends LinearLayout {

    public int mSelectedPosition;
    public float mSelectionOffset;

    public final int mIndicatorThickness;
    public final Paint mIndicatorPaint = new Paint();

    public SlidingTabLayout.TabColorizer mCustomTabColorizer;
    public int[] mIndicatorColors = {0xFF33B5E5};

    public SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw by default, so without this call the underline is never drawn.
        // At density 2.625, 3dp gives 7.875, truncated to 7 px.
        setWillNotDraw(false);
        // 3dp in pixels
        mIndicatorThickness = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    /** Used when no colorizer is set; the colors repeat over the tab positions. */
    public void setSelectedIndicatorColors(int... colors) {
        mCustomTabColorizer = null;
        mIndicatorColors = colors;
        invalidate();
    }

    public int getIndicatorColor(int position) {
        if (mCustomTabColorizer != null) {
            return mCustomTabColorizer.getIndicatorColor(position);
        }
        // Needs at least one color, because an empty array makes position % 0 throw
        // ArithmeticException. With three colors, tab 4 uses the second one.
        return mIndicatorColors[position % mIndicatorColors.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while there are no tabs or the selected position is past the last tab.
        if (getChildCount() == 0 || mSelectedPosition >= getChildCount()) {
            return;
        }

        View selectedTitle = getChildAt(mSelectedPosition);
        int left = selectedTitle.getLeft();
        int right = selectedTitle.getRight();
        int color = getIndicatorColor(mSelectedPosition);

        // Mid-swipe the line and its color move part way to the next tab.
        if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
            View nextTitle = getChildAt(mSelectedPosition + 1);
            // Linear interpolation, truncated to int. For example, offset 0.25 from left 0 toward
            // a next left of 200 gives 50.
            left = (int) (mSelectionOffset * nextTitle.getLeft() + (1f - mSelectionOffset) * left);
            right = (int) (mSelectionOffset * nextTitle.getRight() + (1f - mSelectionOffset) * right);
            color = blendColors(getIndicatorColor(mSelectedPosition + 1), color, mSelectionOffset);
        }

        mIndicatorPaint.setColor(color);
        canvas.drawRect(left, getHeight() - mIndicatorThickness, right, getHeight(), mIndicatorPaint);
    }

    /** color1 weighted by ratio, color2 by the rest. */
    public static int blendColors(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        // Each channel is truncated. For example, red 255 blended with red 0 at ratio 0.25 gives
        // 63, not 64.
        return Color.rgb(
                (int) (Color.red(color1) * ratio + Color.red(color2) * inverse),
                (int) (Color.green(color1) * ratio + Color.green(color2) * inverse),
                (int) (Color.blue(color1) * ratio + Color.blue(color2) * inverse));
    }
}
