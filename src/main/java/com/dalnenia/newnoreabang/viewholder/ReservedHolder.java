/*
 * Binds one reserved-list row: Glide loads the item's thumbnail, the title is shown after
 * CommonUtility.filterName, and three icons forward taps to the shared click callback. Each icon
 * sends the row position with its own action string, so the listener tells the actions apart only
 * by that string.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.YTModel;

public class ReservedHolder extends BaseViewHolder {

    public final ImageView ivThumb;
    public final TextView tvTitle;
    public final ImageView ivSing;
    public final ImageView ivUp;
    public final ImageView ivDel;

    public ReservedHolder(View itemView) {
        super(itemView);
        ivThumb = itemView.findViewById(R.id.iv_thumb);
        tvTitle = itemView.findViewById(R.id.title);
        ivSing = itemView.findViewById(R.id.sing);
        ivUp = itemView.findViewById(R.id.iv_up);
        ivDel = itemView.findViewById(R.id.iv_del);
    }

    @Override
    public final void onBindView(final Object object, Context mContext, final int position, final ListOnItemClickListener itemClickCallback) {
        // The cast assumes only YTModel items are bound here; any other object throws
        // ClassCastException.
        YTModel mModel = (YTModel) object;
        Glide.with(mContext)
                .load(mModel.thumbUrl)
                .into(ivThumb);
        String filteredTitle = CommonUtility.filterName(mModel.title);
        tvTitle.setText(filteredTitle);

        // The position is captured at bind time, and each bind replaces these listeners, so a tap
        // reports the position from the latest bind.
        ivSing.setOnClickListener(view -> itemClickCallback.onItemClick(position, "시작"));
        ivDel.setOnClickListener(view -> itemClickCallback.onItemClick(position, "삭제"));
        ivUp.setOnClickListener(view -> itemClickCallback.onItemClick(position, "순서변경"));
    }
}
