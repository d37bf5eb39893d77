package com.dalnenia.newnoreabang.main;

/**
 * Network-thread task with two targets a and b; classId picks the branch. Unlisted ids do nothing.
 */
public final class NetworkTask implements Runnable
{
  public final int classId;
  public final Object a;
  public final Object b;

  public NetworkTask(int classId, Object a, Object b)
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
      // a: ActivityAllChinPL, b: the channel ID; loads the first page of its playlists.
      case 1:
        final ActivityAllChinPL pl = (ActivityAllChinPL)a;
        pl.mWrapper.fetchPage((String)b, new ScreenCallback(19, pl));
        break;

      default:
        break;
    }
  }
}
