/*
 * Handles the rename dialog's buttons for one playlist folder: it renames the folder in the
 * database and reloads the folder list on success.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.text.TextUtils;

import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.PLRenameDialog;
import com.dalnenia.newnoreabang.model.PLFolderModel;

public final class FragmentMyPL$1$1 implements PLRenameDialog.DialogGeneralListener {
    public final FragmentMyPL$1 parent;
    public final PLFolderModel vo;

    public FragmentMyPL$1$1(FragmentMyPL$1 parent, PLFolderModel vo) {
        this.parent = parent;
        this.vo = vo;
    }

    @Override
    public void onPositiveButtonClick(String getEditText) {
        // TextUtils.isEmpty also treats null as empty, so an empty or null name stops here with an
        // alert and never reaches the database.
        boolean empty = TextUtils.isEmpty(getEditText);
        final FragmentMyPL f = this.parent.fragment;
        if (empty) {
            f.showAlert("이름을 입력해주세요.");
            return;
        }
        // The rename uses the old title as the key. A false result is reported as a name clash,
        // and the list is left as it was.
        if (SQLiteHandler.INSTANCE.renamePLFolder(f.ctx, vo.title, getEditText))
            this.parent.fragment.loadPLData();
        else
            this.parent.fragment.showAlert("동일한 이름이 있습니다. 다시 변경해 주세요.");
    }

    @Override
    public void onNegativeButtonClick() {

    }
}
