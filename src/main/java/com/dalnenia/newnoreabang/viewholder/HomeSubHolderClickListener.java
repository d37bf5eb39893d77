/*
 * Click handler shared by HomeSubHolder and ChannelPLHolder. It reports the bound position plus a
 * label chosen by classId to the list listener.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.view.View;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public final class HomeSubHolderClickListener implements View.OnClickListener {
    public final ListOnItemClickListener mListener;
    public final int position;
    public final int classId;

    public HomeSubHolderClickListener(ListOnItemClickListener listener, int position, int classId) {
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
            // Every classId other than 0 yields "상세"; ChannelPLHolder passes 1 to reach this
            // branch.
            default:
                mListener.onItemClick(position, "상세");
                break;
        }
    }
}
