package com.dalnenia.newnoreabang.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy and call
 * {@link #setViewPager(androidx.viewpager.widget.ViewPager)} providing it the ViewPager this layout
 * is being used for.
 * <p>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)}. The alternative is via the {@link TabColorizer}
 * interface which provides you complete control over which color is used for any indicator at any
 * position.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public final SlidingTabStrip mTabStrip;

    public ViewPager mViewPager;
    public ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

    public final int TAB_VIEW_PADDING_DIPS = 15;
    public final int TAB_VIEW_TEXT_SIZE_SP = 17;
    public boolean mDistributeEvenly;

    public final SparseArray mContentDescriptions = new SparseArray<>();

    public final int mTitleOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        this.setFillViewport(true);

        // Scrolling keeps this much room left of the selected tab. For example, 24dp at density
        // 2.0 gives 48px.
        mTitleOffset = (int) (24 * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(context);

        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the {@link TabColorizer} instance used to provide complete control over the colors drawn
     * for the tabs. If you only want to set the colors (not the behavior) then you should call
     * {@link #setSelectedIndicatorColors(int...)}.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Whether the Tab Strip should fill the screen. Set this to {@code true} if you want the
     * Tab Strip to fill the screen.
     * @param distributeEvenly {@code true} if the
     *     Strip should fill the screen.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener}. When using {@link SlidingTabLayout} you are
     * required to set any {@link ViewPager.OnPageChangeListener} through this method. This is
     * so that the layout can update it's scroll position correctly.
     *
     * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     *
     * @param mViewPager the ViewPager to link to.
     */
    public void setViewPager(ViewPager mViewPager) {
        // Clears the old tabs first, so calling this again does not duplicate them.
        mTabStrip.removeAllViews();

        this.mViewPager = mViewPager;
        if (mViewPager != null) {
            // This replaces any listener set directly on the pager. Other listeners must go
            // through setOnPageChangeListener so they get the forwarded events.
            mViewPager.setOnPageChangeListener(new InternalViewPagerListener(this));
            // The adapter must already be set and must not change its count afterwards, since the
            // tabs are built once from it.
            PagerAdapter adapter = mViewPager.getAdapter();
            TabClickListener tabClickListener = new TabClickListener(this);

            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tabView = createDefaultTabView(getContext());
                // mDistributeEvenly is only read here, so it must be set before setViewPager to
                // take effect.
                if (mDistributeEvenly) {
                    // The cast holds because createDefaultTabView gives each tab LinearLayout
                    // params. Zero width with weight 1 splits the strip equally.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1;
                }

                tabView.setText(adapter.getPageTitle(i));
                tabView.setOnClickListener(tabClickListener);
                // Descriptions are keyed by tab index. A missing entry leaves the tab without one.
                String desc = (String) mContentDescriptions.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }
                mTabStrip.addView(tabView);
                // Only the tab at the pager's current item starts selected. onPageSelected keeps
                // this flag in sync later.
                if (i == mViewPager.getCurrentItem()) {
                    tabView.setSelected(true);
                }
            }
        }
    }

    /**
     * Create a default view to be used for tabs.
     *
     * @param context Context for created view.
     * @return A bold, centered TextView with padding.
     */
    public TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectable background so tabs show touch feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        // 15dp converted to pixels. For example, density 3.0 gives 45px of padding on every side.
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mViewPager != null) {
            // Brings the current tab into view once the layout is attached, with no mid-swipe
            // offset.
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * An index outside the tab range is ignored. The target is the tab's left edge plus the
     * offset, minus mTitleOffset. For example, left 300, offset 0 and mTitleOffset 48 give 252.
     * The first tab at rest scrolls to its own left edge.
     */
    public final void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= mTitleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     *
     * @param colors an array of colors to be used for indicating the selected tab.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * A TabColorizer is used to control the colors which are used for the tabs. It can be used for
     * example to set a different color for each tab depending on which tab is selected.
     *
     * <p>
     * Providing a custom TabColorizer via
     * {@link #setCustomTabColorizer(TabColorizer)} is optional, but can be useful.
     * You can achieve most
     * color effects by simply setting the colors via
     * {@link #setSelectedIndicatorColors(int...)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);
    }

    // Switches the pager to the page of the tapped tab
    private static final class TabClickListener implements View.OnClickListener {

        private final SlidingTabLayout tabLayout;

        TabClickListener(SlidingTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onClick(View v) {
            // The tab index is found by view identity. A view that is not a strip child changes
            // nothing.
            for (int i = 0; i < tabLayout.mTabStrip.getChildCount(); i++) {
                if (v == tabLayout.mTabStrip.getChildAt(i)) {
                    tabLayout.mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    public static final class InternalViewPagerListener implements ViewPager.OnPageChangeListener {

        public int mScrollState;
        public final SlidingTabLayout tabLayout;

        public InternalViewPagerListener(SlidingTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabLayout.mTabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            // The strip redraws its indicator from this position and fraction, so these are set
            // before invalidate.
            tabLayout.mTabStrip.mSelectedPosition = position;
            tabLayout.mTabStrip.mSelectionOffset = positionOffset;
            tabLayout.mTabStrip.invalidate();

            View selectedTitle = tabLayout.mTabStrip.getChildAt(position);
            // Converts the swipe fraction to pixels so the strip tracks the finger. For example,
            // 0.5 of a 200px tab gives 100px.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            tabLayout.scrollToTab(position, extraOffset);

            // The user's listener is called only after the tabs have been updated.
            if (tabLayout.mViewPagerPageChangeListener != null) {
                tabLayout.mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The state is stored so onPageSelected can tell whether scroll callbacks are still
            // moving the indicator.
            mScrollState = state;

            if (tabLayout.mViewPagerPageChangeListener != null) {
                tabLayout.mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only when idle does this snap the indicator and scroll, because during a drag or
            // settle onPageScrolled already does it.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabLayout.mTabStrip.mSelectedPosition = position;
                tabLayout.mTabStrip.mSelectionOffset = 0f;
                tabLayout.mTabStrip.invalidate();
                tabLayout.scrollToTab(position, 0);
            }
            // The selected flag is updated on every tab in any scroll state, so exactly the
            // selected tab stays marked.
            for (int i = 0; i < tabLayout.mTabStrip.getChildCount(); i++) {
                tabLayout.mTabStrip.getChildAt(i).setSelected(position == i);
            }

            if (tabLayout.mViewPagerPageChangeListener != null) {
                tabLayout.mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }
}
