package com.dalnenia.newnoreabang.main;

import android.content.Intent;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.SaveDialog;

public final class ActivityPlay$10 implements SaveDialog.DialogGeneralListener {
    public final ActivityPlay this$0;

    public ActivityPlay$10(ActivityPlay activityPlay) {
        this.this$0 = activityPlay;
    }

    @Override // com.dalnenia.newnoreabang.dialog.SaveDialog.DialogGeneralListener
    public final void onNegativeButtonClick() {
        this.this$0.favorItem = null;
    }

    @Override // com.dalnenia.newnoreabang.dialog.SaveDialog.DialogGeneralListener
    public final void onPositiveButtonClick(int i) {
        ActivityPlay activityPlay = this.this$0;
        // Choice 0 hands the item to the playlist screen; choice 1 adds a bookmark and reports
        // whether it was new.
        if (i == 0) {
            GSController.INSTANCE.addPlFile = activityPlay.favorItem;
            activityPlay.startBaseActivity(new Intent(this.this$0, ActivityMyPL.class));
            return;
        }
        if (i == 1) {
            activityPlay.showToast(SQLiteHandler.INSTANCE.addBookMark(activityPlay, activityPlay.favorItem) ? "즐겨찾기에 추가되었습니다." : "이미 추가된 노래입니다.");
        }
    }
}
