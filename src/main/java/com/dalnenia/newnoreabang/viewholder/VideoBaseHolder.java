/*
 * Binds one video-list row: Glide loads the thumbnail, the title passes through
 * CommonUtility.filterName, and taps go to the shared click callback as a position plus an action
 * string. The row body and the sing icon send the same "시작" string, so the listener can't tell
 * those two taps apart. The reserved and add icons each send their own string.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.YTModel;

public class VideoBaseHolder extends BaseViewHolder {

    public final ImageView ivThumb;
    public final LinearLayout llBody;
    public final TextView tvTitle;
    public final ImageView ivSing;
    public final ImageView ivReserved;
    public final ImageView ivAdd;

    public VideoBaseHolder(View itemView) {
        super(itemView);
        llBody = itemView.findViewById(R.id.ll_body);
        ivThumb = itemView.findViewById(R.id.iv_thumb);
        tvTitle = itemView.findViewById(R.id.title);
        ivSing = itemView.findViewById(R.id.sing);
        ivReserved = itemView.findViewById(R.id.reserved);
        ivAdd = itemView.findViewById(R.id.add);
    }

    @Override
    public final void onBindView(final Object object, Context mContext, final int position, final ListOnItemClickListener itemClickCallback) {
        // Only YTModel items can be bound here; any other object fails this cast.
        YTModel mModel = (YTModel) object;
        Glide.with(mContext)
                .load(mModel.thumbUrl)
                .into(ivThumb);
        String filteredTitle = CommonUtility.filterName(mModel.title);
        tvTitle.setText(filteredTitle);

        // Position is fixed when the row is bound; rebinding a recycled row installs fresh
        // listeners carrying its new position.
        llBody.setOnClickListener(view -> itemClickCallback.onItemClick(position, "시작"));
        ivSing.setOnClickListener(view -> itemClickCallback.onItemClick(position, "시작"));
        ivReserved.setOnClickListener(view -> itemClickCallback.onItemClick(position, "예약"));
        ivAdd.setOnClickListener(view -> itemClickCallback.onItemClick(position, "추가"));
    }
}
