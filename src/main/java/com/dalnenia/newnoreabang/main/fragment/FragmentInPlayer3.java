/*
 * Shows bookmarked videos from SQLiteHandler.INSTANCE in a vertical list, with a label for the
 * empty case. loadData reads the bookmarks on the calling thread, refreshes the adapter and
 * switches tvEmpty on or off. It uses mAdapter and tvEmpty, so it depends on onViewCreated having
 * run first.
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
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.main.ScreenCallback;

import java.util.ArrayList;

public class FragmentInPlayer3 extends BaseFragment {
    public BaseRecylclerAdapter mAdapter = null;
    public final ArrayList mVideoList = new ArrayList<>();
    public TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inplayer3, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Empty-state label that loadData shows or hides.
        tvEmpty = view.findViewById(R.id.tv_fragment_home_empty);
        RecyclerView vmRecyclerView = view.findViewById(R.id.lv_fragment_inplayer_search);
        vmRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.BASE_VIDEO, mVideoList, new ScreenCallback(16, this));
        vmRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public String getTitle(int pos) {
        // Fixed tab title that ignores pos.
        return "즐겨찾기";
    }

    @Override
    public void loadData(int maxNum, int viewName, Object extra) {
        // mVideoList is handed to getBookMarkList to fill. notifyDataSetChanged then redraws every
        // row, because which rows changed is not tracked.
        SQLiteHandler.INSTANCE.getBookMarkList(ctx, mVideoList);
        mAdapter.notifyDataSetChanged();
        // The label is visible only when the list ends up empty. Otherwise it is GONE, so it takes
        // no space.
        tvEmpty.setVisibility(mVideoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {}
}
