/*
 * Binds one RecordModel as a row with its title and four action icons. Each icon gets a
 * RecordHolderClickListener with the row position and its own kind, so the list listener tells the
 * actions apart by label.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.RecordModel;

public class RecordHolder extends BaseViewHolder {
    public final TextView tvTitle;
    public final ImageView ivDel, ivPlay, ivDownload, ivShare;

    public RecordHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.title);
        ivPlay = itemView.findViewById(2131362263);
        ivDownload = itemView.findViewById(2131361961);
        ivShare = itemView.findViewById(2131362309);
        ivDel = itemView.findViewById(2131361946);
    }

    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        final RecordModel dt = (RecordModel) data;
        // The title is shown as stored, without passing through CommonUtility.filterName.
        tvTitle.setText(dt.title);

        // Kinds 0 to 3 map in RecordHolderClickListener to "재생" for ivPlay, "다운" for ivDownload,
        // "공유" for ivShare and "삭제" for ivDel.
        RecordHolderClickListener mc1 = new RecordHolderClickListener(listener, position, 0);
        ivPlay.setOnClickListener(mc1);

        RecordHolderClickListener mc2 = new RecordHolderClickListener(listener, position, 1);
        ivDownload.setOnClickListener(mc2);

        RecordHolderClickListener mc3 = new RecordHolderClickListener(listener, position, 2);
        ivShare.setOnClickListener(mc3);

        RecordHolderClickListener mc4 = new RecordHolderClickListener(listener, position, 3);
        ivDel.setOnClickListener(mc4);
    }
}
