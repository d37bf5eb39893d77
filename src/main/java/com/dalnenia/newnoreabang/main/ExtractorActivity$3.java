package com.dalnenia.newnoreabang.main;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of ExtractorActivity: at the bottom of the list it loads the next page
 * (ActivitySearch$2 id 1 reads owner.mWrapper through this object).
 */
public final class ExtractorActivity$3 extends RecyclerView.OnScrollListener
{
  public final ExtractorActivity owner;

  public ExtractorActivity$3(ExtractorActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    super.onScrollStateChanged(recyclerView, newState);
    // 스크롤이 최하단이면 다음 페이지를 불러온다
    if (recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
      if (this.owner.mWrapper.hasNextPage()) {
        this.owner.showProgress();
        this.owner.mNetworkIO.execute(new ActivitySearch$2(1, this));
      }
    }
  }
}
