package com.dalnenia.newnoreabang.base;

import android.app.Activity;
import android.view.View;

import com.dalnenia.newnoreabang.AppOpenAdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Delayed UI task with two targets, owner and arg; classId picks the branch. Unlisted ids do
 * nothing.
 */
public final class PostedTask implements Runnable
{
  public final int classId;
  public final Object owner;
  public final Object arg;

  public PostedTask(int classId, Object owner, Object arg)
  {
    this.classId = classId;
    this.owner = owner;
    this.arg = arg;
  }

  @Override
  public final void run()
  {
    switch(classId)
    {
      // owner: AppOpenAdManager, arg: the activity to show its cached app-open ad on.
      case 27:
        // The ad is read when the task runs, not when it was posted; if it is null at that moment,
        // nothing is shown.
        final AppOpenAd ad = ((AppOpenAdManager)owner).appOpenAd;
        if(ad != null)
          ad.show((Activity)arg);
        break;

      // owner: BaseActivity after layout; records the raised Y of the ex sheet and parks it at
      // deviceH.
      case 28:
        final BaseActivity act = (BaseActivity)owner;
        // This must run after layout so getY holds the raised position. The drag view then jumps
        // to deviceH at once (0 ms).
        act.eXbottomViewY = act.eXbottomDragView.getY();
        act.eXbottomView.setVisibility(View.GONE);
        act.eXbottomDimView.setAlpha(0.0F);
        act.eXbottomDragView.animate().y(act.deviceH).setDuration(0L);
        break;

      default:
        break;
    }
  }
}
