/*
 * Handles the create-playlist dialog. An empty name gets an alert; otherwise makePLFolder is
 * tried, the list reloads on success, and a false result is reported as a name already in use.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.text.TextUtils;

import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.PLMakeDialog;

public final class FragmentMyPL$2 implements PLMakeDialog.DialogGeneralListener {
    public final FragmentMyPL fragment;

    @Override
    public void onNegativeButtonClick() {

    }

    public FragmentMyPL$2(FragmentMyPL fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick(String getEditText) {
        if (TextUtils.isEmpty(getEditText))
            this.fragment.showAlert("이름을 입력해주세요.");
        else {
            if (SQLiteHandler.INSTANCE.makePLFolder(this.fragment.ctx, getEditText))
                this.fragment.loadPLData();
            else
                this.fragment.showAlert("동일한 이름이 있습니다. 다시 만들어 주세요.");
        }
    }
}
