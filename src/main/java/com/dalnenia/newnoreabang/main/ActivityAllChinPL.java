/*
 * Screen that shows fetched items in a two-column grid and requests more when the user scrolls to
 * the end. onCreate builds the grid and its adapter over mVideoList. It then creates an
 * ExtractorWrapper of kind CHANNEL_PLAYLIST and queues a NetworkTask carrying the "params" extra
 * on mNetworkIO. Items passed to addVideoItems become YTModel entries and are appended on the UI
 * thread. Reaching the bottom of the grid queues a further task while mWrapper still reports a
 * next page.
 */
package com.dalnenia.newnoreabang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.ActivityIntro$3;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.GridSpacingItemDecoration;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.extractor.ExtractorWrapper;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

public class ActivityAllChinPL extends BaseActivity implements View.OnClickListener {

    /**
     * Text shown in the page header, read from the "title" intent extra in onCreate.
     */
    public String title = "";

    public BaseRecylclerAdapter mAdapter = null;
    /**
     * Backing list shared with mAdapter. It is appended to only inside the UI-thread block of
     * addVideoItems.
     */
    public final ArrayList mVideoList = new ArrayList();
    public ExtractorWrapper mWrapper = null;

    // 불러온 항목을 목록에 추가하고 UI 스레드에서 화면을 갱신
    public static void addVideoItems(ActivityAllChinPL pl, List<InfoItem> items) {
        // The models are built on the calling thread and only the append is posted, which keeps
        // the UI-thread work to one addAll. Each YTModel carries just the item's URL and name.
        final ArrayList added = new ArrayList();
        for (InfoItem item : items) {
            YTModel model = new YTModel();
            model.videoUrl = item.getUrl();
            model.title = item.getName();
            added.add(model);
        }
        pl.runOnUiThread(() -> {
            // The adapter reads this list on the UI thread, so the list is changed on that thread
            // too.
            pl.mVideoList.addAll(added);
            new ScreenTask(28, pl).run();
        });
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A recreated activity is not rebuilt from its saved state; restartApp is called and no
        // views are set up.
        if (savedInstanceState != null) {
            this.restartApp();
        } else {

            setContentView(2131558428);

            this.title = this.getIntent().getStringExtra("title");

            this.findViewById(2131362081).setOnClickListener(this);

            TextView pageTitle = (TextView) this.findViewById(2131362447);
            pageTitle.setText(this.title);
            
            RecyclerView rvForEachPlaylist = (RecyclerView) this.findViewById(2131362272);

            GridLayoutManager lm = new GridLayoutManager(this, 2);
            rvForEachPlaylist.setLayoutManager(lm);

            GridSpacingItemDecoration iDecor = new GridSpacingItemDecoration();
            iDecor.spanCount = 2;
            iDecor.spacing = 0;
            iDecor.includeEdge = true;
            rvForEachPlaylist.addItemDecoration(iDecor);
            // Every item takes one span, which gives two items per row with a span count of 2.
            lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            this.mAdapter = new BaseRecylclerAdapter(
                    this,
                    BaseRecylclerAdapter.TYPE.CHANNEL_PL, this.mVideoList,
                    new ActivityIntro$3(28, this));

            rvForEachPlaylist.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 스크롤이 최하단이면 다음 페이지를 불러온다
                    if (recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
                        if (ActivityAllChinPL.this.mWrapper.hasNextPage()) {
                            // Progress is shown first, and then the next-page task is queued on
                            // the network executor.
                            ActivityAllChinPL.this.showProgress();
                            ActivityAllChinPL.this.mNetworkIO.execute(new ScreenTask(27, ActivityAllChinPL.this));
                        }
                    }
                }


            });
            rvForEachPlaylist.setAdapter(this.mAdapter);

            String params = this.getIntent().getStringExtra("params");
            // Created before the first request is queued, so the scroll listener and later page
            // loads find it already set.
            this.mWrapper = new ExtractorWrapper(ExtractorWrapper.TYPE.CHANNEL_PLAYLIST);

            this.showProgress();
            mNetworkIO.execute(new NetworkTask(1, this, params));
        }
    }

    /**
     * Only clicks on view id 2131362081 finish the screen; all other clicks are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131362081:
                this.finish();
                break;
        }
    }

    public final void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {
    }
}
