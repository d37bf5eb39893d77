/*
 * Handles the save dialog's buttons for the item held in ActivitySearch.favorItem, either passing
 * it to the playlist screen or bookmarking it through SQLiteHandler.
 */
package com.dalnenia.newnoreabang.main;

import android.content.Intent;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.SaveDialog;

public final class ActivitySearch$3 implements SaveDialog.DialogGeneralListener
{
  public final ActivitySearch owner;

  @Override
  public final void onNegativeButtonClick()
  {
    // Cancelling discards the item set by showAddItemSheet.
    this.owner.favorItem = null;
  }

  @Override
  public final void onPositiveButtonClick(final int flag)
  {
    // flag 0 opens the playlist screen with the item, flag 1 bookmarks it; other values do
    // nothing.
    // move To MyPL
    if(flag == 0)
    {
      // The item travels through the shared GSController field, which is set before ActivityMyPL
      // is started.
      GSController.INSTANCE.addPlFile = this.owner.favorItem;
      owner.startBaseActivity(new Intent(this.owner, ActivityMyPL.class));
    }
    else if(flag == 1)
    {
      // The boolean from addBookMark picks the toast: true shows the added message, and false
      // shows the already-added one.
      owner.showToast(SQLiteHandler.INSTANCE.addBookMark(owner, this.owner.favorItem)
              ? "즐겨찾기에 추가되었습니다." : "이미 추가된 노래입니다.");
    }
  }

  public ActivitySearch$3(ActivitySearch owner)
  {
    this.owner = owner;
  }
}
