/*
 * Click handler for a RecentSearchHolder row. It maps classId to the label "선택" or "삭제" and
 * forwards it with the bound position.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.view.View;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public final class RecentSearchHolderClickListener implements View.OnClickListener {
    public final ListOnItemClickListener mListener;
    public final int position;
    public final int classId;

    public RecentSearchHolderClickListener(ListOnItemClickListener listener, int position, int classId) {
        this.classId = classId;
        this.mListener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                mListener.onItemClick(position, "선택");
                break;
            // Every classId other than 0 reports "삭제", so only 0 and 1 produce distinct labels.
            default:
                mListener.onItemClick(position, "삭제");
                break;
        }
    }
}
