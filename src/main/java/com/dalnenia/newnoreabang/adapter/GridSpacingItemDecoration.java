package com.dalnenia.newnoreabang.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads a fixed gap across the columns of a grid so that every cell keeps the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position;
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        if (vh != null) {
            position = vh.getAbsoluteAdapterPosition();
        } else {
            position = -1;
        }

        // A view with no holder gets position -1, which gives column -1 here, so its offsets come
        // out negative.
        int column = position % spanCount;

        if (includeEdge) {
            // With edges, e.g. spacing 12 and spanCount 3: column 0 gets left 12 and right 4,
            // column 2 gets left 4 and right 12, so each column loses 16 in total.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Without edges, e.g. spacing 12 and spanCount 3: column 0 gets left 0 and right 8,
            // column 2 gets left 8 and right 0, so each column loses 8 in total.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
    }
}
