/*
 * Receives row actions from the playlist folder list and acts on the folder at the tapped
 * position. The action can open the folder, save a pending song into it, rename it through a
 * dialog, or delete it. The action arrives as the label string passed to onItemClick.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.content.Intent;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.PLRenameDialog;
import com.dalnenia.newnoreabang.main.ActivityMyPLDetail;
import com.dalnenia.newnoreabang.model.PLFolderModel;

public final class FragmentMyPL$1 implements ListOnItemClickListener {
    public final FragmentMyPL fragment;

    /**
     * The two-index callback is left empty, and only the single-index callback acts.
     */
    @Override
    public void onItemClick(int groupIndex, int childIndex, String str) {

    }

    public FragmentMyPL$1(FragmentMyPL fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final int groupIndex, final String str) {
        // The folder is looked up before the switch, so groupIndex must be a valid position in
        // mFolderList or this throws, even for labels that are not handled.
        final PLFolderModel vo = this.fragment.mFolderList.get(groupIndex);
        switch (str) {
            case "상세":
                if (GSController.INSTANCE.addPlFile == null)
                    this.fragment.ctx.startBaseActivity(new Intent(this.fragment.ctx, ActivityMyPLDetail.class).putExtra("folderName", vo.title));
                else {
                    // a song waiting to be saved goes into this folder instead of opening it
                    GSController.INSTANCE.addPlFile.plFolderNm = vo.title;
                    if (SQLiteHandler.INSTANCE.insertPLFile(this.fragment.ctx, GSController.INSTANCE.addPlFile)) {
                        this.fragment.loadPLData();
                        this.fragment.showAlert("플레이리스트에 담았습니다.");
                    } else {
                        this.fragment.showAlert("이미 추가된 노래입니다.");
                    }
                    // The pending song is cleared whether or not the insert worked, so a duplicate
                    // song does not stay pending for the next folder tap.
                    GSController.INSTANCE.addPlFile = null;
                }
                break;
            case "이름변경":
                new PLRenameDialog(this.fragment.ctx, new FragmentMyPL$1$1(this, vo)).show();
                break;
            case "삭제":
                // Deletes by title, then reloads so the rows and counts match the database.
                SQLiteHandler.INSTANCE.deletePLFolder(this.fragment.ctx, vo.title);
                this.fragment.loadPLData();
                break;
        }
    }
}
