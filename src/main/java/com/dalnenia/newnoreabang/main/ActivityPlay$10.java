/*
 * Handles the save dialog that showAddItemSheet opens for the item kept in the activity's
 * favorItem. Cancelling clears the item; a choice either hands it to the playlist screen or
 * bookmarks it.
 */
package com.dalnenia.newnoreabang.main;

import android.content.Intent;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.SaveDialog;

public final class ActivityPlay$10 implements SaveDialog.DialogGeneralListener {
    public final ActivityPlay owner;

    public ActivityPlay$10(ActivityPlay activityPlay) {
        this.owner = activityPlay;
    }

    @Override // com.dalnenia.newnoreabang.dialog.SaveDialog.DialogGeneralListener
    public final void onNegativeButtonClick() {
        this.owner.favorItem = null;
    }

    @Override // com.dalnenia.newnoreabang.dialog.SaveDialog.DialogGeneralListener
    public final void onPositiveButtonClick(int pos) {
        ActivityPlay activityPlay = this.owner;
        if (pos == 0) {
            GSController.INSTANCE.addPlFile = activityPlay.favorItem;
            activityPlay.startBaseActivity(new Intent(activityPlay, ActivityMyPL.class));
            return;
        }
        if (pos == 1) {
            activityPlay.showToast(SQLiteHandler.INSTANCE.addBookMark(activityPlay, activityPlay.favorItem) ? "즐겨찾기에 추가되었습니다." : "이미 추가된 노래입니다.");
        }
    }
}
