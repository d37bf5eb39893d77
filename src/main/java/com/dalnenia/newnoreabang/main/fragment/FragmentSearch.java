/*
 * Runs a song search for the shared query and fills a scrolling list with the results. loadData
 * clears the per-search state and, on the network executor, asks the primary extractor for the
 * query with a fixed prefix, falling back to a second extractor with a fixed suffix if that call
 * fails. Every response lands in the shared queryItems buffer and passes through onApiResponse,
 * which filters, de-duplicates and, in singer mode, matches rows, then hands them to
 * SearchResultTask on the UI thread. Further pages come from scrolling to the bottom or from one
 * automatic follow-up when a search yields fewer than 15 rows.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.extractor.ExtractorListener;
import com.dalnenia.newnoreabang.extractor.ExtractorWrapper;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

public class FragmentSearch extends BaseFragment {
    /**
     * Shown with a mode-specific message when the search ends with no rows, hidden otherwise.
     */
    public TextView tvEmpty;
    /**
     * Built in onViewCreated over mVideoList, and refreshed with notifyDataSetChanged after rows
     * are added.
     */
    public BaseRecylclerAdapter mAdapter = null;

    /**
     * Search mode set by loadData: 0 keeps every new title, 1 keeps only titles whose singer part
     * contains the query.
     */
    public int mainPos = 0;

    /**
     * Rows on screen; appended only inside runOnUiThread because the adapter reads this list on
     * that thread.
     */
    public final ArrayList<YTModel> mVideoList = new ArrayList<>();
    /**
     * mWrapper1 serves the first query and every later page; mWrapper2 is created only when that
     * first query fails.
     */
    public ExtractorWrapper mWrapper1, mWrapper2 = null;
    /**
     * Filtered titles already seen in this search; a new search clears it.
     */
    public final ArrayList<String> dupliate = new ArrayList<>();
    /**
     * Set once the automatic follow-up page has been requested, so a short result list triggers at
     * most one extra fetch per search.
     */
    public boolean isRetry = false;

    @Override
    public String getTitle(int mainPos) {
        // Mode 0 is the title/number tab and 1 the singer tab; any other position falls through to
        // a placeholder.
        switch (mainPos){
            case 0:     return "제목/번호";
            case 1:     return "가수";
        }
        return "NONAME";
    }

    @Override
    public void loadData(int mainPos, int subPos, Object newData) {
        // Stored before the refresh check so rows filtered later use the current mode.
        this.mainPos = mainPos;

        // Nothing is fetched unless a refresh was requested; the flag is cleared here so a
        // repeated call does not start a second search.
        if(isRefresh) {
            mVideoList.clear();
            dupliate.clear();
            isRetry = false;

            showProgress();
            isRefresh = false;
            mNetworkIO.execute(new Runnable() {
                @Override
                public void run() {
                    if (mWrapper1 == null)      mWrapper1 = new ExtractorWrapper(ExtractorWrapper.TYPE.QUERY_VIDEO);

                    GSController app = GSController.INSTANCE;
                    // onApiResponse reads the whole shared buffer, so rows left from a prior
                    // search must be removed first.
                    app.queryItems.clear();  // 기존 데이터 지우기...

                    // Only onFail, not an empty list, switches to the fallback search.
                    mWrapper1.fetchPage("TJ노래방 " + app.query, new ExtractorListener() {
                        @Override
                        public void onResponse(List items) {
                            ArrayList list = GSController.INSTANCE.queryItems;
                            list.addAll(items);
                            onApiResponse(list);
                        }

                        @Override
                        public void onFail(final String errMsg) {
                            if(mWrapper2 == null)      mWrapper2 = new ExtractorWrapper(ExtractorWrapper.TYPE.QUERY_VIDEO);
                            // The fallback uses a fixed suffix instead of the prefix, and its rows
                            // enter the same buffer.
                            mWrapper2.fetchPage(GSController.INSTANCE.query+" (은성반주기)", new ExtractorListener() {
                                @Override
                                public void onResponse(List items) {
                                    ArrayList list = GSController.INSTANCE.queryItems;
                                    list.addAll(items);

                                    onApiResponse(list);
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    // The buffer is still empty, so the empty-result text shows.
                                    onApiResponse(GSController.INSTANCE.queryItems);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Converts raw extractor items into rows, runs on the network thread, then hands the rows and
     * the display step to the UI thread (SearchResultTask with id 1).
     */
    void onApiResponse(List items) {
        int resultCnt = 0;
        final ArrayList<YTModel> added = new ArrayList<>();
        for (Object item : items) {
            YTModel model = new YTModel();

            InfoItem item1 = (InfoItem) item;
            // Takes the first thumbnail, so each item needs at least one.
            model.thumbUrl = item1.getThumbnails().get(0).getUrl();
            model.videoUrl = item1.getUrl();
            String orgName = item1.getName();
            model.title = orgName;

            // Items rejected by isVerified are skipped before they reach the duplicate list.
            if (!CommonUtility.isVerified(orgName))       continue;
            // Spaces are removed and case folded on both sides, so a query "Ab C" becomes "abc"
            // and matches singer text " abc".
            String queryName = GSController.INSTANCE.query.replaceAll(" ", "").toLowerCase();      // 검색어
            String refineName = CommonUtility.filterName(orgName);

            String singerName = refineName;
            // Text after the first hyphen counts as the singer; with no hyphen, or one at index 0,
            // the whole refined name is used. For "Song-Singer", pos is 4 and singerName is
            // "Singer".
            int pos = refineName.indexOf("-");            // 가수 추출
            if(pos>0)
                singerName = refineName.substring(pos+1);

            // The refined name is recorded even when singer mode then rejects the row, so a later
            // copy of it is skipped too.
            if (!dupliate.contains(refineName)) {               // 중복 제거
                dupliate.add(refineName);

                if (mainPos == 0 || (mainPos == 1 && singerName.replaceAll(" ", "").toLowerCase().contains(queryName))) {          // 제목 검색 or  가수 검색일시
                    resultCnt++;
                    added.add(model);
                }
            }
        }

        // A page adding no rows ends paging: the scroll listener and the automatic follow-up both
        // check hasNextPage first.
        if(resultCnt==0){
            mWrapper1.nextPage = null;            // hasNextPage()==false
        }

        // The display step runs right after the append, on the same UI thread.
        ctx.runOnUiThread(() -> {
            mVideoList.addAll(added);
            new SearchResultTask(this, 1).run();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvEmpty = view.findViewById(R.id.base_empty);
        RecyclerView list = view.findViewById(R.id.base_list);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.BASE_VIDEO, mVideoList, new ListOnItemClickListener() {
            @Override
            public void onItemClick(int pos, String command) {
                YTModel model = mVideoList.get(pos);
                // Commands reserve, start or add the tapped row; any other command string is
                // ignored.
                switch (command){
                    case "예약":
                        GSController.INSTANCE.mReservedList.add(model);
                        showAlert(getString(R.string.msg_reserved));
                        break;
                    case "시작":
                        // Starting stores the row as the first song, then shows an ad if one is
                        // available.
                        GSController.INSTANCE.firstSingItem = model;
                        ctx.showAdIfAvailable();
                        break;
                    case "추가":
                        ctx.showAddItemSheet(model);
                        break;

                }
            }
            @Override
            public void onItemClick(int pos, int childLoc, String childTitle) {}
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(-1) rules out a list still at its top, such as one too short
                // to scroll; !canScrollVertically(1) means the last row is reached.
                if (recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
                    //scrolled to BOTTOM
                    if (mWrapper1.hasNextPage()) {
                        showProgress();
                        // Task 0 fetches the next page off the UI thread; its response returns
                        // through onApiResponse.
                        mNetworkIO.execute(new SearchResultTask(FragmentSearch.this, 0));
                    }
                }
            }
        });
        list.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, null);
    }

    @Override
    public void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {
    }
}
