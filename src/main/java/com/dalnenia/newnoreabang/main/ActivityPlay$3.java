/*
 * Reacts to page changes in the player screen's tab pager by closing the add-item sheet and asking
 * the newly shown fragment to load its data.
 */
package com.dalnenia.newnoreabang.main;

import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.base.BaseFragment;

public final class ActivityPlay$3 implements ViewPager.OnPageChangeListener {
    public final ActivityPlay owner;

    public ActivityPlay$3(ActivityPlay activityPlay) {
        this.owner = activityPlay;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        ActivityPlay activityPlay = this.owner;
        // The page index is used directly as the index into mFragments, which holds the fragments
        // in the adapter's order.
        activityPlay.hideAddItemSheet();
        ((BaseFragment) activityPlay.mFragments.get(position)).loadData(position, 0, null);
    }
}
