package com.dalnenia.newnoreabang.main;

import com.dalnenia.newnoreabang.base.BaseFragment;

/**
 * Runnable for the channel playlist screen and the main screen; classId picks the branch and the
 * real type of owner. Unlisted ids do nothing.
 */
public final class ScreenTask implements Runnable
{
  public final int classId;
  public final Object owner;

  public ScreenTask(int classId, Object owner)
  {
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    // Ids 27 and 28 need owner to be an ActivityAllChinPL and 29 an ActivityMain; any other owner
    // type throws ClassCastException.
    switch(classId)
    {
      // Network thread: the next page of playlists goes through addVideoItems.
      case 27:
        final ActivityAllChinPL next = (ActivityAllChinPL)owner;
        next.mWrapper.fetchNextPage(new ScreenCallback(19, next));
        break;

      // UI thread: hides the progress view and shows the added items.
      case 28:
        final ActivityAllChinPL pl = (ActivityAllChinPL)owner;
        pl.dismissProgress();
        // Refreshes the whole list, since nothing here says how many items were added or where.
        pl.mAdapter.notifyDataSetChanged();
        break;

      // Page 0 gets no onPageSelected, so the first tab is loaded here.
      case 29:
        ((BaseFragment)((ActivityMain)owner).mFragments.get(0)).loadData(0, 0, null);
        break;

      default:
        break;
    }
  }
}
