/*
 * Binds one PLFolderModel as a playlist folder row showing its title and file count. The row body,
 * the rename icon and the delete icon each get a PLFolderHolderClickListener with the same
 * position and kinds 0, 1 and 2.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.PLFolderModel;

public class PLFolderHolder extends BaseViewHolder {
    public final LinearLayout llBody;
    public final TextView tvTitle;
    public final TextView tvCnt;
    public final ImageView ivRename, ivDel;

    public PLFolderHolder(View itemView) {
        super(itemView);

        llBody = itemView.findViewById(2131362146);
        tvTitle = itemView.findViewById(2131362447);
        tvCnt = itemView.findViewById(2131362420);
        ivRename = itemView.findViewById(2131362101);
        ivDel = itemView.findViewById(2131362091);
    }


    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        PLFolderModel dt = (PLFolderModel) data;

        tvTitle.setText(dt.title);
        // String concatenation turns the count into text with the "곡" suffix; for example, fileCnt
        // 12 becomes "12곡".
        String songUnit = dt.fileCnt + "곡";
        tvCnt.setText(songUnit);

        // Kind 0 on the body reports "상세", 1 on ivRename reports "이름변경", and 2 on ivDel reports
        // "삭제".
        PLFolderHolderClickListener mc1 = new PLFolderHolderClickListener(listener, position, 0);
        llBody.setOnClickListener(mc1);

        PLFolderHolderClickListener mc2 = new PLFolderHolderClickListener(listener, position, 1);
        ivRename.setOnClickListener(mc2);

        PLFolderHolderClickListener mc3 = new PLFolderHolderClickListener(listener, position, 2);
        ivDel.setOnClickListener(mc3);
    }
}
