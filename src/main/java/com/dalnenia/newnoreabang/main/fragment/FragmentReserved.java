/*
 * Displays the shared reservation queue held by GSController and lets the user remove one song,
 * clear all songs, or start the first one. The fragment works on the controller's list instance
 * directly, so every removal here changes the queue that other screens see. The delete and clear
 * actions redraw the list and call chkEmptyUI straight away.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;

public class FragmentReserved extends BaseFragment implements View.OnClickListener {

    public BaseRecylclerAdapter mAdapter = null;
    public ArrayList<YTModel> mReservedList;
    public TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558493, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is taken by reference, not copied, so the adapter, this fragment and
        // GSController share one list.
        mReservedList = GSController.INSTANCE.mReservedList;

        view.findViewById(R.id.ivPlay).setOnClickListener(this);
        view.findViewById(R.id.ivDeleteAll).setOnClickListener(this);
        tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.RESERVED, mReservedList, new ListOnItemClickListener() {
            @Override
            public void onItemClick(int groupIndex, String type) {
                switch (type) {
                    case "삭제": {
                        // Removes by position in the shared queue, so groupIndex must still match
                        // the row shown.
                        mReservedList.remove(groupIndex);
                        mAdapter.notifyDataSetChanged();
                        chkEmptyUI();
                        break;
                    }
                }
            }

            @Override
            public void onItemClick(int groupIndex, int childIndex, String type) {

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void chkEmptyUI() {
        // Shows the empty message when the queue has no entries and hides it otherwise. GONE also
        // frees the message's space in the layout.
        tvEmpty.setVisibility(mReservedList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData(int startPos, int max, Object extra) {
        // This requires onViewCreated to have run, because mAdapter and tvEmpty are set there. The
        // arguments are ignored because the queue lives in GSController.
        mAdapter.notifyDataSetChanged();
        chkEmptyUI();
    }

    @Override
    public void onRestart() {
        // Other screens change the shared queue while this tab is hidden behind them.
        loadData(0, 0, null);
    }

    @Override
    public void onUpdateUI(int total, int max, String keyword, String itemId) {

    }

    @Override
    public String getTitle(int index) {
        return "예약목록";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay: {
                // Nothing happens when the queue is empty.
                if (mReservedList.size() > 0) {
                    // The first reserved song becomes the song to sing and leaves the queue before
                    // the ad step starts; the list refreshes in onRestart when the user comes back.
                    GSController.INSTANCE.firstSingItem = mReservedList.get(0);
                    mReservedList.remove(0);
                    ctx.showAdIfAvailable();
                }
                break;
            }
            case R.id.ivDeleteAll: {
                // Clears the controller's queue itself, not a copy.
                mReservedList.clear();
                mAdapter.notifyDataSetChanged();
                chkEmptyUI();
                break;
            }
        }
    }
}
