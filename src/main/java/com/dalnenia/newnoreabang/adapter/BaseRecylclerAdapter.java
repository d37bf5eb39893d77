/*
 * Shows one RecyclerView list whose regular rows all use one of nine layouts, picked once per
 * adapter, with NativeAd objects mixed in among the data items. getItemViewType marks each
 * position as an ad row or a regular row. onCreateViewHolder inflates either the ad layout or the
 * layout fixed by VIEWTYPE. onBindViewHolder then passes the item, context, position and click
 * listener to the holder's onBindView. The data list is kept by reference, not copied, so changes
 * its owner makes to it appear once the adapter is notified.
 */
package com.dalnenia.newnoreabang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.dalnenia.newnoreabang.viewholder.BaseViewHolder;
import com.dalnenia.newnoreabang.viewholder.ChannelPLHolder;
import com.dalnenia.newnoreabang.viewholder.HomeHolder;
import com.dalnenia.newnoreabang.viewholder.HomeSubHolder;
import com.dalnenia.newnoreabang.viewholder.NativeAdHolder;
import com.dalnenia.newnoreabang.viewholder.PLFilesHolder;
import com.dalnenia.newnoreabang.viewholder.PLFolderHolder;
import com.dalnenia.newnoreabang.viewholder.RecentSearchHolder;
import com.dalnenia.newnoreabang.viewholder.RecordHolder;
import com.dalnenia.newnoreabang.viewholder.ReservedHolder;
import com.dalnenia.newnoreabang.viewholder.VideoBaseHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseRecylclerAdapter extends RecyclerView.Adapter {

    /**
     * Set once in the constructor and applied to every regular row; ad rows ignore it.
     */
    public final TYPE VIEWTYPE;
    /**
     * Raw list that can hold data models and NativeAd objects side by side; each element goes to
     * its holder untyped, so non-ad elements must suit the holder that VIEWTYPE selects.
     */
    public final List mDataSet;

    public final Context mContext;
    public final ListOnItemClickListener mOnItemClickListener;

    /**
     * Selects the row layout and holder class for all non-ad rows of one adapter; a single adapter
     * never mixes two of these.
     */
    public enum TYPE {
        HOME_TYPE1(),
        HOME_TYPE2(),
        BASE_VIDEO(),
        RECENT_SEARCH(),
        RESERVED(),
        PL_FOLDER(),
        PL_FILES(),
        RECORD(),
        CHANNEL_PL()
    }

    /**
     * The list is stored as given, so later adds or removes on it are what getItemCount and
     * binding see.
     */
    public BaseRecylclerAdapter(Context context, TYPE viewType, ArrayList dataSet, ListOnItemClickListener onItemClickListener) {
        mContext = context;
        VIEWTYPE = viewType;
        mDataSet = dataSet;
        mOnItemClickListener = onItemClickListener;
    }

    /* 778 : native ad item, 777 : regular list item */
    @Override
    public final int getItemViewType(int position) {
        // The check is made per item, so ads can sit at any position; for example, a list of
        // model, ad, model yields 777, 778, 777.
        if (mDataSet.get(position) instanceof NativeAd) {
            return 778;
        }
        return 777;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder vh;
        // Ad rows bypass the VIEWTYPE switch, so an adapter of any TYPE can show ads.
        if (viewType == 778) {
            View v = LayoutInflater.from(parent.getContext()).inflate(2131558447, parent, false);
            vh = new NativeAdHolder(v);
        } else {
            View v;
            // Each case pairs one layout resource with its holder class; a TYPE value with no case
            // here falls to default and gets a null holder.
            switch (VIEWTYPE) {
                case HOME_TYPE1:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558505, parent, false);
                    vh = new HomeHolder(v);
                    break;
                case HOME_TYPE2:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558506, parent, false);
                    vh = new HomeSubHolder(v);
                    break;
                case BASE_VIDEO:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558502, parent, false);
                    vh = new VideoBaseHolder(v);
                    break;
                case RECENT_SEARCH:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558512, parent, false);
                    vh = new RecentSearchHolder(v);
                    break;
                case RESERVED:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558515, parent, false);
                    vh = new ReservedHolder(v);
                    break;
                case PL_FOLDER:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558510, parent, false);
                    vh = new PLFolderHolder(v);
                    break;
                case PL_FILES:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558509, parent, false);
                    vh = new PLFilesHolder(v);
                    break;
                case RECORD:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558513, parent, false);
                    vh = new RecordHolder(v);
                    break;
                case CHANNEL_PL:
                    v = LayoutInflater.from(parent.getContext()).inflate(2131558504, parent, false);
                    vh = new ChannelPLHolder(v);
                    break;
                default:
                    vh = null;
                    break;
            }
        }
        return vh;
    }

    /**
     * The cast applies to ad and regular rows alike, so every holder created above must extend
     * BaseViewHolder; all rows share the same context and listener.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBindView(mDataSet.get(position), mContext, position, mOnItemClickListener);
    }

    /**
     * Ads and data items are counted together because they live in the same list.
     */
    @Override
    public final int getItemCount() {
        return mDataSet.size();
    }
}
