/*
 * Binds one YTModel as a title-only row. The title is passed through CommonUtility.filterName, and
 * a tap on the row body is reported to the list listener.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.YTModel;

public class ChannelPLHolder extends BaseViewHolder {
    public final LinearLayout llBody;
    public final TextView tvTitle;

    public ChannelPLHolder(View itemView) {
        super(itemView);
        llBody = itemView.findViewById(2131362146);
        ImageView ivThumb = itemView.findViewById(2131362082);
        tvTitle = itemView.findViewById(R.id.title);
    }

    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        YTModel ytModel = (YTModel) data;
        String filteredTitle = CommonUtility.filterName(ytModel.title);
        tvTitle.setText(filteredTitle);

        // Kind 1 makes HomeSubHolderClickListener report the tap with the label "상세" rather than
        // "시작".
        HomeSubHolderClickListener mc = new HomeSubHolderClickListener(listener, position, 1);
        llBody.setOnClickListener(mc);
    }
}
