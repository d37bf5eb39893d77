/*
 * Click handler for a PLFolderHolder row. It reports the bound position and the folder action
 * label to the list listener.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.view.View;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public final class PLFolderHolderClickListener implements View.OnClickListener {
    public final ListOnItemClickListener mListener;
    public final int position;
    public final int classId;

    public PLFolderHolderClickListener (ListOnItemClickListener listener, int position, int classId) {
        this.classId = classId;
        mListener = listener;
        this.position = position;
    }

    @Override
    public final void onClick (View view) {
        // classId selects which action is reported
        switch (classId) {
            case 0:
                mListener.onItemClick(position, "상세");
                break;
            case 1:
                mListener.onItemClick(position, "이름변경");
                break;
            // Any classId other than 0 or 1 falls here and reports "삭제", which is what
            // PLFolderHolder's kind 2 on the delete icon relies on.
            default:
                mListener.onItemClick(position, "삭제");
                break;
        }
    }
}
