package com.dalnenia.newnoreabang.main;

import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.base.BaseFragment;

public final class ActivityPlay$3 implements ViewPager.OnPageChangeListener {
    public final ActivityPlay this$0;

    public ActivityPlay$3(ActivityPlay activityPlay) {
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
        ActivityPlay activityPlay = this.this$0;
        // Closes the add sheet and reloads the newly selected player tab.
        activityPlay.hideAddItemSheet();
        ((BaseFragment) activityPlay.mFragments.get(i)).loadData(i, 0, null);
    }
}
