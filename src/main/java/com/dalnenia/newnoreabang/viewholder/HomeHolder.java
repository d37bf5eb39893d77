/*
 * Binds one YTModel4, which carries up to five videos, into a row of five fixed slots. A slot is
 * shown only when its video URL is non-empty. A shown slot gets its thumbnail loaded with Glide,
 * its title filtered through CommonUtility.filterName, and a HomeHolderClickListener on its body
 * that carries the row position and the slot index 0 to 4. Empty slots are hidden but keep their
 * place in the layout.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.model.YTModel4;

public class HomeHolder extends BaseViewHolder {
    /**
     * Fields are grouped by slot: the n-th body, thumbnail and title belong together and take the
     * model's videoUrlN, thumbUrlN and titleN.
     */
    public final LinearLayout llBody1, llBody2, llBody3, llBody4, llBody5;

    public final ImageView ivThumb1, ivThumb2, ivThumb3, ivThumb4, ivThumb5;
    public final TextView tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5;

    /**
     * Views are looked up once here, so each rebind only updates their content.
     */
    public HomeHolder(View itemView) {
        super(itemView);

        llBody1 = itemView.findViewById(2131362147);
        ivThumb1 = itemView.findViewById(2131362391);
        tvTitle1 = itemView.findViewById(2131362398);

        llBody2 = itemView.findViewById(2131362148);
        ivThumb2 = itemView.findViewById(2131362392);
        tvTitle2 = itemView.findViewById(2131362399);

        llBody3 = itemView.findViewById(2131362149);
        ivThumb3 = itemView.findViewById(2131362393);
        tvTitle3 = itemView.findViewById(2131362400);

        llBody4 = itemView.findViewById(2131362150);
        ivThumb4 = itemView.findViewById(2131362394);
        tvTitle4 = itemView.findViewById(2131362401);

        llBody5 = itemView.findViewById(2131362151);
        ivThumb5 = itemView.findViewById(2131362395);
        tvTitle5 = itemView.findViewById(2131362402);
    }

    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        YTModel4 ytModel4 = (YTModel4) data;

        // Only videoUrl1 decides visibility; thumbUrl1 and title1 are used as they are, so an
        // entry with a URL but no thumbnail is still shown. TextUtils.isEmpty treats null and ""
        // alike.
        if (!TextUtils.isEmpty(ytModel4.videoUrl1)) {
            llBody1.setVisibility(View.VISIBLE);
            // Glide ties the load to context, and a new load into the same ImageView replaces any
            // earlier request for it, so a recycled holder ends up with this item's image.
            Glide.with(context).load(ytModel4.thumbUrl1).into(ivThumb1);
            String filteredTitle = CommonUtility.filterName(ytModel4.title1);
            tvTitle1.setText(filteredTitle);

            // The slot index passed as classId is what the listener reports, so slot 1 reports
            // item 0 and slot 5 reports item 4. A new listener replaces the old one on every bind,
            // so the position is always the one from the latest bind.
            HomeHolderClickListener mc = new HomeHolderClickListener(listener, position, 0);
            llBody1.setOnClickListener(mc);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining slots stay
            // in their own columns.
            llBody1.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(ytModel4.videoUrl2)) {
            llBody2.setVisibility(View.VISIBLE);
            Glide.with(context).load(ytModel4.thumbUrl2).into(ivThumb2);
            String filteredTitle = CommonUtility.filterName(ytModel4.title2);
            tvTitle2.setText(filteredTitle);

            HomeHolderClickListener mc = new HomeHolderClickListener(listener, position, 1);
            llBody2.setOnClickListener(mc);
        } else {
            llBody2.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(ytModel4.videoUrl3)) {
            llBody3.setVisibility(View.VISIBLE);
            Glide.with(context).load(ytModel4.thumbUrl3).into(ivThumb3);
            String filteredTitle = CommonUtility.filterName(ytModel4.title3);
            tvTitle3.setText(filteredTitle);

            HomeHolderClickListener mc = new HomeHolderClickListener(listener, position, 2);
            llBody3.setOnClickListener(mc);
        } else {
            llBody3.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(ytModel4.videoUrl4)) {
            llBody4.setVisibility(View.VISIBLE);
            Glide.with(context).load(ytModel4.thumbUrl4).into(ivThumb4);
            String filteredTitle = CommonUtility.filterName(ytModel4.title4);
            tvTitle4.setText(filteredTitle);

            HomeHolderClickListener mc = new HomeHolderClickListener(listener, position, 3);
            llBody4.setOnClickListener(mc);
        } else {
            llBody4.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(ytModel4.videoUrl5)) {
            llBody5.setVisibility(View.VISIBLE);
            Glide.with(context).load(ytModel4.thumbUrl5).into(ivThumb5);
            String filteredTitle = CommonUtility.filterName(ytModel4.title5);
            tvTitle5.setText(filteredTitle);

            HomeHolderClickListener mc = new HomeHolderClickListener(listener, position, 4);
            llBody5.setOnClickListener(mc);
        } else {
            llBody5.setVisibility(View.INVISIBLE);
        }
    }
}
