/*
 * Click handler for one slot of a HomeHolder row. It forwards the row position, the slot index and
 * the fixed label "시작" to the list listener.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.view.View;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public final class HomeHolderClickListener implements View.OnClickListener {

    public final ListOnItemClickListener mListener;
    /**
     * Fixed when the holder binds; a rebind creates a new listener rather than updating this one.
     */
    public final int position;
    public final int classId;

    public HomeHolderClickListener(ListOnItemClickListener listener, int position, int classId) {
        this.classId = classId;
        this.mListener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // classId is the index of the clicked item within the row
        switch (classId) {
            case 0:
                mListener.onItemClick(position, 0, "시작");
                break;
            case 1:
                mListener.onItemClick(position, 1, "시작");
                break;
            case 2:
                mListener.onItemClick(position, 2, "시작");
                break;
            case 3:
                mListener.onItemClick(position, 3, "시작");
                break;
            // Any classId outside 0 to 3, including negatives, is reported as slot 4, which covers
            // HomeHolder's fifth slot.
            default:
                mListener.onItemClick(position, 4, "시작");
                break;
        }
    }
}
