package com.dalnenia.newnoreabang.base;

import android.app.Activity;
import android.view.View;

import com.dalnenia.newnoreabang.AppOpenAdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Delayed UI task with two targets a and b; classId picks the branch. Unlisted ids do nothing.
 */
public final class PostedTask implements Runnable
{
  public final int classId;
  public final Object a;
  public final Object b;

  public PostedTask(int classId, Object a, Object b)
  {
    this.classId = classId;
    this.a = a;
    this.b = b;
  }

  @Override
  public final void run()
  {
    switch(classId)
    {
      // a: AppOpenAdManager, b: the activity to show its cached app-open ad on.
      case 27:
        final AppOpenAd ad = ((AppOpenAdManager)a).appOpenAd;
        if(ad != null)
          ad.show((Activity)b);
        break;

      // a: BaseActivity after layout; records the raised Y of the ex sheet and parks it at deviceH.
      case 28:
        final BaseActivity act = (BaseActivity)a;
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
