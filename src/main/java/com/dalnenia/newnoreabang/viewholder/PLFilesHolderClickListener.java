/*
 * Click handler for the action icons of a PLFilesHolder row. It reports the bound position and an
 * action label picked by classId.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.view.View;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public final class PLFilesHolderClickListener implements View.OnClickListener {
    public final ListOnItemClickListener mListener;
    public final int position;
    public final int classId;

    public PLFilesHolderClickListener(ListOnItemClickListener listener, int position, int classId) {
        this.classId = classId;
        this.mListener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                mListener.onItemClick(position, "시작");
                break;
            case 1:
                mListener.onItemClick(position, "삭제");
                break;
            // Any classId other than 0 or 1 reports "예약"; PLFilesHolder passes 2 for this case.
            default:
                mListener.onItemClick(position, "예약");
                break;
        }
    }
}
