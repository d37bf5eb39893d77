/*
 * Click handler for the four action icons of a RecordHolder row. It turns classId 0 to 3 into an
 * action label and passes it, with the bound position, to the list listener.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.view.View;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public final class RecordHolderClickListener implements View.OnClickListener {
    public final ListOnItemClickListener mListener;
    public final int position;
    public final int classId;

    public RecordHolderClickListener(ListOnItemClickListener listener, int position, int classId) {
        this.classId = classId;
        this.mListener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                mListener.onItemClick(position, "재생");
                break;
            case 1:
                mListener.onItemClick(position, "다운");
                break;
            case 2:
                mListener.onItemClick(position, "공유");
                break;
            // classId 3 and any other value outside 0 to 2 report "삭제".
            default:
                mListener.onItemClick(position, "삭제");
                break;
        }
    }
}
