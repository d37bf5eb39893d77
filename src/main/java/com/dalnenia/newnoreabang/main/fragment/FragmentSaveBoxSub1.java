/*
 * Shows the bookmarks read through SQLiteHandler as a recycler list and turns row actions into
 * app-wide effects. Each action arrives as a position plus an action string. The item at that
 * position is queued on the shared GSController reserve list, set as the first item to sing before
 * the activity's ad call, or deleted from the FAVOR table and followed by a full reload. Loading
 * refills the list the adapter was built with and toggles the empty-state text.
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
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;

public class FragmentSaveBoxSub1 extends BaseFragment {

    public TextView tvEmpty;
    public BaseRecylclerAdapter mAdapter = null;
    /**
     * Never reassigned, because the adapter was built around this exact instance; loading refills
     * it in place.
     */
    public final ArrayList<YTModel> mVideoList = new ArrayList<>();

    //******** init *********************************************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sub_fragment_saved1, null);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        tvEmpty = (TextView) v.findViewById(R.id.tv_lister);

        RecyclerView mListView = v.findViewById(R.id.list_view_lister);
        mListView.setLayoutManager(new LinearLayoutManager(ctx));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.PL_FILES, mVideoList, new ListOnItemClickListener() {
            @Override
            public void onItemClick(int pos, String act) {
                // pos indexes mVideoList directly, so it has to match the adapter's current
                // contents.
                YTModel item = mVideoList.get(pos);
                switch (act) {
                    case "예약":
                        GSController.INSTANCE.mReservedList.add(item);
                        showAlert(getString(R.string.str_add));
                        break;


                    case "시작":
                        // The item is stored on the shared controller before the activity call, so
                        // it is already set when that call proceeds.
                        GSController.INSTANCE.firstSingItem = item;
                        ctx.showAdIfAvailable();
                        break;

                    case "삭제":
                        try {
                            // Opens the database before each delete. Every row whose video_url
                            // equals this item's URL is removed, so duplicate bookmarks of one URL
                            // go together. Failures are swallowed and the list is reloaded either
                            // way, so the screen reflects the stored data.
                            SQLiteHandler.INSTANCE.openSQLite(ctx);
                            SQLiteHandler.INSTANCE.getWritable().delete("FAVOR", "video_url=?", new String[]{item.videoUrl});
                        } catch (Exception e) {
                        }
                        loadBookmarkList();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onItemClick(int pos, int sub, String act) {

            }
        });
        mListView.setAdapter(mAdapter);
    }

    public void loadBookmarkList() {
        // Fills the adapter's own list. mAdapter and tvEmpty are set in onViewCreated, so this
        // must not run before the view exists.
        SQLiteHandler.INSTANCE.getBookMarkList(ctx, mVideoList); //DB에서 기존데이터를 가져온다.
        mAdapter.notifyDataSetChanged();
        // Zero items gives VISIBLE for the empty-state text; one or more gives GONE.
        tvEmpty.setVisibility(mVideoList.isEmpty() ? View.VISIBLE : View.GONE);

    }

    //******** 인터페이스를 통해 디폴트 데이타 로드 ********

    @Override
    public void loadData(int pageno, int total, Object extra) {
        loadBookmarkList();
    }

    @Override
    public void onUpdateUI(int type, int key, String param, String ex) {
    }

    @Override
    public String getTitle(int pos) {
        return "즐겨찾기";
    }

}
