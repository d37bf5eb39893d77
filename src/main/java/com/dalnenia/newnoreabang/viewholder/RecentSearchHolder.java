/*
 * Binds one RecentSearchModel as a recent-search row. The title is shown unfiltered, and taps on
 * the body or on the delete icon are each reported to the list listener with their own label.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.RecentSearchModel;

public class RecentSearchHolder extends BaseViewHolder {
    public final LinearLayout llBody;
    public final TextView tvTitle;
    public final ImageView ivDel;

    public RecentSearchHolder(View itemView) {
        super(itemView);
        llBody = itemView.findViewById(2131362146);
        tvTitle = itemView.findViewById(2131362447);
        ivDel = itemView.findViewById(2131362091);
    }

    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        RecentSearchModel dt = (RecentSearchModel) data;
        tvTitle.setText(dt.title);

        // Kind 0 on the body reports "선택" and kind 1 on ivDel reports "삭제"; both listeners carry
        // the position from this bind.
        RecentSearchHolderClickListener mc1 = new RecentSearchHolderClickListener(listener, position, 0);
        llBody.setOnClickListener(mc1);

        RecentSearchHolderClickListener mc2 = new RecentSearchHolderClickListener(listener, position, 1);
        ivDel.setOnClickListener(mc2);
    }
}
