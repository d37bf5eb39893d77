/*
 * Loads the data of each search result tab when it becomes the selected page of the second pager.
 */
package com.dalnenia.newnoreabang.main;

import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.base.BaseFragment;

public final class ActivityPlay$5 implements ViewPager.OnPageChangeListener {
    public final ActivityPlay owner;

    public ActivityPlay$5(ActivityPlay activityPlay) {
        this.owner = activityPlay;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Unlike the player tabs, selecting a page here does not close the add-item sheet. The page
     * index picks the fragment from mSearchFragments.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        ((BaseFragment) this.owner.mSearchFragments.get(position)).loadData(position, 0, null);
    }
}
