package com.dalnenia.newnoreabang.main;

import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.base.BaseFragment;

public final class ActivityPlay$5 implements ViewPager.OnPageChangeListener {
    public final ActivityPlay this$0;

    public ActivityPlay$5(ActivityPlay activityPlay) {
        this.this$0 = activityPlay;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        // Reloads the search tab that became visible.
        BaseFragment baseFragment = (BaseFragment) this.this$0.mSearchFragments.get(i);
        baseFragment.loadData(i, 0, null);
    }
}
