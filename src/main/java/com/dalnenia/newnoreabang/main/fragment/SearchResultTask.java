/*
 * Carries out the two steps of a search page for FragmentSearch, chosen by classId. Id 0, run on
 * the network executor, clears the shared buffer and fetches the primary extractor's next page
 * into onApiResponse; any other id, run on the UI thread, updates progress, the empty text and the
 * adapter, and may queue one follow-up fetch.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.view.View;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.extractor.ExtractorListener;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultTask implements Runnable {
    public final int classId;

    public final FragmentSearch search;
    
    public SearchResultTask(FragmentSearch search, int classId) {
        this.classId = classId;
        this.search = search;
    }

    public final void run() {
        switch (classId){
            case 0:
                // onApiResponse processes the whole buffer, so it is emptied to hold only this
                // page.
                GSController.INSTANCE.queryItems.clear();      // 기존 데이터 지우기..
                this.search.mWrapper1.fetchNextPage(new ExtractorListener() {
                    @Override
                    public void onResponse(List items) {
                        ArrayList list = GSController.INSTANCE.queryItems;
                        list.addAll(items);
                        search.onApiResponse(list);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // The empty buffer still runs the UI step, which dismisses the progress.
                        search.onApiResponse(GSController.INSTANCE.queryItems);
                    }
                });
                break;
            default:
                if(this.search.mVideoList.size()>0) {
                    this.search.tvEmpty.setVisibility(View.GONE);

                    // With, say, 8 rows and no retry yet, one more page is fetched and this step
                    // returns without dismissing progress; the next display step sees isRetry set
                    // and finishes.
                    if(this.search.mVideoList.size()<15){           // 검색 항목이 너무 적으면 자동으로 한번..
                        if(!this.search.isRetry) {
                            this.search.isRetry = true;
                            // With no next page, the rows found are shown as they are.
                            if (this.search.mWrapper1.hasNextPage()) {     //  재검색
                                this.search.showProgress();
                                this.search.mNetworkIO.execute(new SearchResultTask(this.search, 0));
                                return;
                            }
                        }
                        this.search.dismissProgress();
                    } else {
                        this.search.dismissProgress();
                    }

                    this.search.mAdapter.notifyDataSetChanged();
                }
                else{
                    this.search.dismissProgress();

                    this.search.mAdapter.notifyDataSetChanged();
                    this.search.tvEmpty.setVisibility(View.VISIBLE);
                    // The empty message names songs in mode 0 and singers in any other mode.
                    if(this.search.mainPos == 0){   // 제목으로 검색
                        this.search.tvEmpty.setText("검색된 노래가 없습니다.\n다시 검색해 주세요.");
                    } else {                        // 가수명으로 검색
                        this.search.tvEmpty.setText("검색된 가수가 없습니다.\n다시 검색해 주세요.");
                    }
                }
                break;
        }
    }
}
