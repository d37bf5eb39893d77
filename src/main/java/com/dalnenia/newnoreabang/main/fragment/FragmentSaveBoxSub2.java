/*
 * Shows the recent-song list read through SQLiteHandler as a recycler list and maps row actions to
 * app effects. The flow mirrors the bookmark page, but the adapter uses the BASE_VIDEO row type
 * and there is no delete action. Instead "추가" hands the item to the activity's add-item sheet.
 * loadData refills the adapter's own list in place, redraws it and toggles the empty-state text.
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

public class FragmentSaveBoxSub2 extends BaseFragment {

    public TextView tvEmpty;
    public BaseRecylclerAdapter mAdapter = null;
    /**
     * Never reassigned, because the adapter draws from this instance; loadData refills it in
     * place.
     */
    public final ArrayList<YTModel> mVideoList = new ArrayList<>();

    //******** init *********************************************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sub_fragment_saved2, null);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        tvEmpty = (TextView) v.findViewById(R.id.tv_lister);

        RecyclerView mListView = v.findViewById(R.id.list_view_lister);
        mListView.setLayoutManager(new LinearLayoutManager(ctx));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.BASE_VIDEO, mVideoList, new ListOnItemClickListener() {
            @Override
            public void onItemClick(int pos, String act) {
                // pos indexes mVideoList directly, so it has to match what the adapter currently
                // shows.
                YTModel item = mVideoList.get(pos);
                switch (act) {
                    case "예약":
                        GSController.INSTANCE.mReservedList.add(item);
                        showAlert(getString(R.string.str_add));
                        break;


                    case "시작":
                        // Stored on the shared controller before the activity call, so it is
                        // already set when that call proceeds.
                        GSController.INSTANCE.firstSingItem = item;
                        ctx.showAdIfAvailable();
                        break;

                    case "추가":
                        // Only this page offers this action; the item goes to the activity's sheet
                        // unchanged.
                        ctx.showAddItemSheet(item);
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


    //******** 인터페이스를 통해 디폴트 데이타 로드 ********


    @Override
    public void loadData(int pageno, int total, Object extra) {
        // Needs onViewCreated to have run, since mAdapter and tvEmpty are set there. The DB call
        // fills the list the adapter draws from before the adapter is told to redraw.
        SQLiteHandler.INSTANCE.getRecentSongList(ctx, mVideoList); //DB에서 기존데이터를 가져온다.
        mAdapter.notifyDataSetChanged();
        // Zero rows gives VISIBLE for the empty-state text; any rows give GONE.
        tvEmpty.setVisibility(mVideoList.isEmpty() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onUpdateUI(int type, int key, String param, String ex) {
    }

    @Override
    public String getTitle(int pos) {
        return "최근노래";
    }

}
