/*
 * Lists the videos of one fixed playlist in a vertical list. The first time loadData runs, it
 * creates an ExtractorWrapper on mNetworkIO and asks it to fetch the playlist, passing a
 * ScreenCallback bound to this fragment. addVideoList turns the returned InfoItem objects into
 * YTModel rows and appends them on the UI thread.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.extractor.ExtractorWrapper;
import com.dalnenia.newnoreabang.main.ActivitySearch$2;
import com.dalnenia.newnoreabang.main.ScreenCallback;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

public class FragmentInPlayer1 extends BaseFragment {
    public BaseRecylclerAdapter mAdapter = null;
    /**
     * Backing list for mAdapter. addVideoList appends to it inside a UI-thread task.
     */
    public final ArrayList mVideoList = new ArrayList<>();

    public ExtractorWrapper mWrapper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inplayer1, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView mRecyclerView = view.findViewById(R.id.lv_fragment_inplayer_search);
        // A LinearLayoutManager with no orientation set lays rows out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.BASE_VIDEO, mVideoList, new ScreenCallback(10, this));
        mRecyclerView.addOnScrollListener(new FragmentInPlayer1$2(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData(int maxNum, int viewName, Object extra) {
        // isRefresh is cleared before the fetch is queued, so only one fetch starts per refresh.
        if (isRefresh) {
            showProgress();
            isRefresh = false;
            mNetworkIO.execute(new Runnable() {
                @Override
                public void run() {
                    // The wrapper is created on the network thread on first use and then kept, so
                    // later fetches reuse the same instance.
                    if (mWrapper == null) mWrapper = new ExtractorWrapper(ExtractorWrapper.TYPE.PLAYLIST_ID);
                    mWrapper.fetchPage("https://www.youtube.com/watch?v=Gcj76T_rS4M&list=PL5rkMpxC5Ex-Pcr8KxI-CsPDbDMttQ8ZW",
                            new ScreenCallback(12, FragmentInPlayer1.this));
                }
            });
        }
    }

    /* Adds the fetched items to the video list, then updates the list on the UI thread */
    public static void addVideoList(FragmentInPlayer1 player, List list) {
        final ArrayList added = new ArrayList();
        // This is an unchecked cast of the raw list. An element that is not an InfoItem throws
        // ClassCastException when the loop reaches it.
        for (InfoItem item : (List<InfoItem>) list) {
            YTModel model = new YTModel();
            // Only the URL of the first thumbnail is kept for each item.
            model.thumbUrl = item.getThumbnails().get(0).getUrl();
            model.videoUrl = item.getUrl();
            model.title = item.getName();
            added.add(model);
        }
        // The rows join the list and the adapter is updated together on the UI thread, because this
        // method runs on the network thread.
        player.ctx.runOnUiThread(() -> {
            player.mVideoList.addAll(added);
            // Runs ActivitySearch$2 with 6 and this fragment inside the same UI-thread task, right
            // after the new rows join mVideoList.
            new ActivitySearch$2(6, player).run();
        });
    }

    @Override
    public String getTitle(int pos) {
        // Fixed tab title that ignores pos.
        return "인기곡";
    }

    @Override
    public void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {}
}
