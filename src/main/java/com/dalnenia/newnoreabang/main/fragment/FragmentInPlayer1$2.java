package com.dalnenia.newnoreabang.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.main.ActivitySearch$2;

/**
 * Scroll listener of the player tab's list; at the bottom it loads the next page.
 */
public final class FragmentInPlayer1$2 extends RecyclerView.OnScrollListener {
    public final FragmentInPlayer1 owner;

    public FragmentInPlayer1$2(FragmentInPlayer1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        // Loading goes ahead only when the list is at its bottom, still has content above
        // it, and the wrapper reports another page.
        if (!rv.canScrollVertically(-1) || rv.canScrollVertically(1) || !owner.mWrapper.hasNextPage()) return;
        // Progress is shown before the task is queued, so it stays visible for the whole fetch.
        owner.showProgress();
        // Id 5 picks this tab's branch; FragmentInPlayer2$2 uses 7 and FragmentMoreSub1$2 uses 9.
        owner.mNetworkIO.execute(new ActivitySearch$2(5, this));
    }
}
