package com.dalnenia.newnoreabang.main;

/**
 * Network-thread task with two targets, owner and arg; classId picks the branch. Unlisted ids do
 * nothing.
 */
public final class NetworkTask implements Runnable
{
  public final int classId;
  public final Object owner;
  public final Object arg;

  public NetworkTask(int classId, Object owner, Object arg)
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
      // owner: ActivityAllChinPL, arg: the channel ID; loads the first page of its playlists.
      case 1:
        final ActivityAllChinPL pl = (ActivityAllChinPL)owner;
        // Callback id 19 fills the list on success and hides progress on failure. arg must be a
        // String.
        pl.mWrapper.fetchPage((String)arg, new ScreenCallback(19, pl));
        break;

      default:
        break;
    }
  }
}
