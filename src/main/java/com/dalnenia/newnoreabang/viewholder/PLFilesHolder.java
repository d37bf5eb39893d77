/*
 * Binds one YTModel as a playlist file row with a thumbnail, a filtered title and three action
 * icons. Each icon gets its own PLFilesHolderClickListener with the same position and a different
 * kind, so the list listener tells the actions apart by the label it receives.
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

public class PLFilesHolder extends BaseViewHolder {
    public final ImageView ivThumb;
    public final TextView tvTitle;
    public final ImageView ivSing, ivReserved, ivDel;

    public PLFilesHolder(View itemView) {
        super(itemView);
        ivThumb = itemView.findViewById(2131362390);
        tvTitle = itemView.findViewById(R.id.title);

        ivSing = itemView.findViewById(2131362315);
        ivReserved = itemView.findViewById(2131362275);
        ivDel = itemView.findViewById(2131361946);
    }

    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        YTModel ytModel = (YTModel) data;

        Glide.with(context).load(ytModel.thumbUrl).into(ivThumb);
        String filteredTitle = CommonUtility.filterName(ytModel.title);
        tvTitle.setText(filteredTitle);

        // Kinds map to labels in PLFilesHolderClickListener: 0 on ivSing gives "시작", 1 on ivDel
        // gives "삭제", and 2 on ivReserved gives "예약".
        PLFilesHolderClickListener mc1 = new PLFilesHolderClickListener(listener, position, 0);
        ivSing.setOnClickListener(mc1);

        PLFilesHolderClickListener mc2 = new PLFilesHolderClickListener(listener, position, 1);
        ivDel.setOnClickListener(mc2);

        PLFilesHolderClickListener mc3 = new PLFilesHolderClickListener(listener, position, 2);
        ivReserved.setOnClickListener(mc3);
    }
}
