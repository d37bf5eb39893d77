package com.dalnenia.newnoreabang;

import android.content.Intent;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.main.ActivityAllChinPL;
import com.dalnenia.newnoreabang.main.ExtractorActivity;
import com.dalnenia.newnoreabang.main.ScreenCallback;
import com.dalnenia.newnoreabang.model.YTModel;
import com.lorlario.service.common.GSListener;

/**
 * Server result and list-click callback; classId picks the branch and the real type of owner.
 * Ids a method does not list do nothing there.
 */
public final class ActivityIntro$3 implements GSListener, ListOnItemClickListener
{
  public final int classId;
  public final Object owner;

  public ActivityIntro$3(int classId, Object owner)
  {
    this.classId = classId;
    this.owner = owner;
  }

  // 26: result code 0 carries the stream URL, anything else an error text. 25 (init) needs nothing.
  @Override
  public final void onResult(int requestCode, int resultCode, String data)
  {
    if(classId == 26)
    {
      // The cast stays inside the id check because each id passes a different owner type; for 26
      // the owner is a ScreenCallback.
      final ScreenCallback listener = (ScreenCallback)owner;
      if(resultCode == 0)
        listener.onResponse(data, null);
      else
        listener.onFail(data);
    }
  }

  // 28: a channel playlist opens in ExtractorActivity, like the other playlist buttons.
  @Override
  public final void onItemClick(int position, String type)
  {
    if(classId == 28)
    {
      final ActivityAllChinPL pl = (ActivityAllChinPL)owner;
      // The position indexes mVideoList directly. The extras are the ones ExtractorActivity reads:
      // params is the playlist URL and title is the header.
      final YTModel model = (YTModel)pl.mVideoList.get(position);
      pl.startBaseActivity(new Intent(pl, ExtractorActivity.class)
              .putExtra("type", 0)
              .putExtra("params", model.videoUrl)
              .putExtra("title", model.title)
              .putExtra("index", position));
    }
  }

  @Override
  public final void onItemClick(int position, int idx, String type) { }
}
