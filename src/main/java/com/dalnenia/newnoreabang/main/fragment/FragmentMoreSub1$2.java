package com.dalnenia.newnoreabang.main.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.main.ActivitySearch$2;

/**
 * Scroll listener of the More tab's list; at the bottom it loads the next page.
 */
public final class FragmentMoreSub1$2 extends RecyclerView.OnScrollListener {
    public final FragmentMoreSub1 owner;

    public FragmentMoreSub1$2(FragmentMoreSub1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Fires only at the bottom of a list that has already scrolled, so a short first
        // page does not trigger paging.
        if(recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            // mWrapper is only set by loadData, so this expects loadData to have run
            // first.
            if (owner.mWrapper.hasNextPage()) {
                // Progress is shown before the network task is queued, so it covers the whole
                // fetch. Id 9 picks this fragment's branch, and the player tabs use 5 and 7.
                owner.showProgress();
                // The page callback runs off the UI thread; addVideoItems moves the adapter
                // refresh back to the UI thread itself.
                owner.mNetworkIO.execute(new ActivitySearch$2(9, this));
            }
        }
    }
}
