/*
 * Runs one deferred UI action chosen by classId, casting owner to the type that case expects.
 * Cases 1, 5, 7 and 9 ask a wrapper for its next page and pass a new ScreenCallback holding this
 * runnable. Cases 2, 4, 6, 8 and the default dismiss progress and refresh an adapter. Case 0 loads
 * the first search page.
 */
package com.dalnenia.newnoreabang.main;

import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.main.fragment.FragmentHome;
import com.dalnenia.newnoreabang.main.fragment.FragmentHome$3;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer1;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer1$2;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer2;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer2$2;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub1;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub1$2;

public final class ActivitySearch$2 implements Runnable
{
  public final int classId;
  public final Object owner;

  public ActivitySearch$2(int classId, Object owner)
  {
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    // owner must be the type its case casts to, or the cast throws ClassCastException; for
    // example, classId 10 reaches the default branch and needs a FragmentMoreSub1.
    switch(classId)
    {
      case 0:
        ((BaseFragment)((ActivitySearch)owner).mFragments.get(0)).loadData(0, 0, null);
        break;

      // The ScreenCallback gets its own code, 18 here rather than 9, with this runnable as its
      // owner instead of the fragment.
      case 9:
        ((FragmentMoreSub1$2)owner).owner.mWrapper.fetchNextPage(new ScreenCallback(18, ActivitySearch$2.this));
        break;

      // Here owner is one ScreenCallback whose owner is a FragmentHome$3, and only mAdapter1 is
      // refreshed, while case 4 refreshes mAdapter2.
      case 3:
        ((FragmentHome$3)((ScreenCallback)owner).owner).owner.mAdapter1.notifyDataSetChanged();
        break;

      case 7:
        ((FragmentInPlayer2$2)owner).owner.mWrapper.fetchNextPage(new ScreenCallback(14, ActivitySearch$2.this));
        break;

      case 5:
        ((FragmentInPlayer1$2)owner).owner.mWrapper.fetchNextPage(new ScreenCallback(11, ActivitySearch$2.this));
        break;

      case 1:
        ((ExtractorActivity$3)owner).owner.mWrapper.fetchNextPage(new ScreenCallback(6, ActivitySearch$2.this));
        break;

      // fetchFinish
      case 6:
        final FragmentInPlayer1 player = (FragmentInPlayer1)owner;
        player.dismissProgress();
        player.mAdapter.notifyDataSetChanged();
        break;

      case 8:
        final FragmentInPlayer2 sub = (FragmentInPlayer2)owner;
        sub.dismissProgress();
        sub.mAdapter.notifyDataSetChanged();
        break;

      case 2:
        final ExtractorActivity ext = (ExtractorActivity)owner;
        ext.dismissProgress();
        ext.mAdapter.notifyDataSetChanged();
        break;

      case 4:
        // owner is two ScreenCallbacks deep here, unwrapped down to the FragmentHome$3 it holds.
        final FragmentHome home = ((FragmentHome$3)((ScreenCallback)((ScreenCallback)owner).owner).owner).owner;
        home.dismissProgress();
        home.mAdapter2.notifyDataSetChanged();
        break;

      default:
        final FragmentMoreSub1 fragment = (FragmentMoreSub1)owner;
        fragment.dismissProgress();
        fragment.mAdapter.notifyDataSetChanged();
        break;
    }
  }
}
