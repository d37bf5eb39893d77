/*
 * Binds one YTModel as a single-item row. Glide loads thumbUrl into the thumbnail, the title is
 * filtered through CommonUtility.filterName, and taps on the row body go to the list listener.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.YTModel;

public class HomeSubHolder extends BaseViewHolder {
    public final LinearLayout llBody;
    public final ImageView ivThumb;
    public final TextView tvTitle;

    public HomeSubHolder(View itemView) {
        super(itemView);
        llBody = itemView.findViewById(2131362146);
        ivThumb = itemView.findViewById(2131362123);
        tvTitle = itemView.findViewById(2131362447);
    }

    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        YTModel ytModel = (YTModel) data;

        Glide.with(context).load(ytModel.thumbUrl).into(ivThumb);
        String filteredTitle = CommonUtility.filterName(ytModel.title);
        tvTitle.setText(filteredTitle);

        // Kind 0 makes the shared HomeSubHolderClickListener report "시작", while ChannelPLHolder
        // uses the same class with kind 1 for "상세". A new listener is set on each bind, so clicks
        // carry the latest position.
        HomeSubHolderClickListener mc = new HomeSubHolderClickListener(listener, position, 0);
        llBody.setOnClickListener(mc);
    }
}
