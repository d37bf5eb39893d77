/*
 * Base for every row holder here, letting an adapter bind any row type through one method.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Data arrives untyped; each subclass casts it to its own model type.
     */
    public abstract void onBindView(Object data, Context context, int position, ListOnItemClickListener listener);
}
