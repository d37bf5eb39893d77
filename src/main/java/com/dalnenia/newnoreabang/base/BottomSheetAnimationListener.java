package com.dalnenia.newnoreabang.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End listener of the bottom-sheet animations; owner is the BaseActivity$1 that started them.
 * Odd ids finish a hide; show ids (8, 10, 12, 14) do nothing, since the animator keeps the
 * listener for later moves.
 */
public final class BottomSheetAnimationListener extends AnimatorListenerAdapter
{
  public final int classId;
  public final Object owner;

  public BottomSheetAnimationListener(int classId, Object owner)
  {
    this.classId = classId;
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animator animation)
  {
    // The owner must be a BaseActivity$1 for every id, because this cast runs before the switch.
    final BaseActivity act = ((BaseActivity$1)owner).activity;
    switch(classId)
    {
      case 9:
        act.sBottomView.setVisibility(View.GONE);
        break;
      case 11:
        act.sBottomView2.setVisibility(View.GONE);
        break;
      case 13:
        act.eXbottomView.setVisibility(View.GONE);
        break;
      case 15:
        act.bottomView.setVisibility(View.GONE);
        // Only the main sheet reports the hide, and only after it is GONE.
        act.onHideBottomSheet();
        break;
      default:
        break;
    }
  }
}
