/*
 * Loads a search page's data whenever the pager selects it, by calling loadData on the fragment at
 * that position with zero and null; scroll callbacks are ignored.
 */
package com.dalnenia.newnoreabang.main;

import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.base.BaseFragment;

public final class ActivitySearch$1 implements ViewPager.OnPageChangeListener
{
  public final ActivitySearch owner;

  @Override
  public final void onPageSelected(int position)
  {
    ((BaseFragment)this.owner.mFragments.get(position)).loadData(position, 0, null);
  }

  public ActivitySearch$1(ActivitySearch owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onPageScrollStateChanged(int state) { }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
}
