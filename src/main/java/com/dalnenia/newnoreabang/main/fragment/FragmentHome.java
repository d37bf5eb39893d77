/*
 * Shows two sideways-scrolling video lists and turns taps on them into play, reserve or add
 * actions. onViewCreated attaches a BaseRecylclerAdapter over mHomeData1 or mHomeData2 to each
 * RecyclerView. loadData hands this fragment to a FragmentHome$3 task on mNetworkIO, and only
 * while isRefresh is set. A tap in the first list builds a YTModel from one slot of a YTModel4 row
 * and passes it to GSController.INSTANCE or ctx. The two "more" buttons open ExtractorActivity
 * with a fixed playlist address and a title.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.extractor.ExtractorWrapper;
import com.dalnenia.newnoreabang.main.ExtractorActivity;
import com.dalnenia.newnoreabang.main.ScreenCallback;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.model.YTModel4;

import java.util.ArrayList;

public class FragmentHome extends BaseFragment implements View.OnClickListener {

    public ExtractorWrapper wrapper = null;

    /* List View 1 */
    public BaseRecylclerAdapter mAdapter1 = null;
    /**
     * Backing list shared with mAdapter1. The click handler casts rows taken from it by position
     * to YTModel4, so every element must be a YTModel4.
     */
    public final ArrayList mHomeData1 = new ArrayList<>();

    /* List View 2 */
    public BaseRecylclerAdapter mAdapter2 = null;
    /**
     * Backing list for mAdapter2. It is raw-typed, so element types are not checked at compile
     * time.
     */
    public final ArrayList mHomeData2 = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent view. The fragment framework attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share onClick below, which tells them apart by view id.
        view.findViewById(R.id.btn_fragment_home_more1).setOnClickListener(this);
        view.findViewById(R.id.btn_fragment_home_more2).setOnClickListener(this);

        RecyclerView mRecyclerView1 = view.findViewById(R.id.lv_fragment_home1);
        LinearLayoutManager vmLayoutManager1 = new LinearLayoutManager(ctx);
        // Horizontal orientation makes this list scroll sideways instead of the default vertical
        // direction.
        vmLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView1.setLayoutManager(vmLayoutManager1);
        // Only the three-argument onItemClick acts. The two-argument overload is left empty.
        mAdapter1 = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.HOME_TYPE1, mHomeData1, new ListOnItemClickListener() {
            @Override
            public void onItemClick(int position, String type) { }

            @Override
            public void onItemClick(int position, int idx, String type) {
                // Each row carries five videos in numbered fields: position selects the row and
                // idx the video within it.
                YTModel4 ytHomeModel4 = (YTModel4) mHomeData1.get(position);
                YTModel ytModel;
                // idx starts at 0 while the field suffixes start at 1, so idx 2 reads thumbUrl3,
                // videoUrl3 and title3. Any idx outside 0 to 4 leaves ytModel null.
                switch (idx) {
                    default: ytModel = null; break;
                    case 0:  ytModel = new YTModel(ytHomeModel4.thumbUrl1, ytHomeModel4.videoUrl1, ytHomeModel4.title1); break;
                    case 1:  ytModel = new YTModel(ytHomeModel4.thumbUrl2, ytHomeModel4.videoUrl2, ytHomeModel4.title2); break;
                    case 2:  ytModel = new YTModel(ytHomeModel4.thumbUrl3, ytHomeModel4.videoUrl3, ytHomeModel4.title3); break;
                    case 3:  ytModel = new YTModel(ytHomeModel4.thumbUrl4, ytHomeModel4.videoUrl4, ytHomeModel4.title4); break;
                    case 4:  ytModel = new YTModel(ytHomeModel4.thumbUrl5, ytHomeModel4.videoUrl5, ytHomeModel4.title5); break;
                }
                // type chooses the action. "시작" stores the video as
                // GSController.INSTANCE.firstSingItem and then calls ctx.showAdIfAvailable. "예약"
                // adds it to the shared mReservedList and shows a confirmation dialog. "추가" hands
                // it to ctx.showAddItemSheet. Any other string does nothing.
                switch (type) {
                    case "시작":
                        GSController.INSTANCE.firstSingItem = ytModel;
                        ctx.showAdIfAvailable();
                        break;
                    case "예약":
                        GSController.INSTANCE.mReservedList.add(ytModel);
                        showAlert(getString(R.string.dialog_messg_added_to_waiting));
                        break;
                    case "추가":
                        ctx.showAddItemSheet(ytModel); break;
                    default: break;
                }
            }

        });
        mRecyclerView1.setAdapter(mAdapter1);

        RecyclerView mRecyclerView2 = view.findViewById(R.id.lv_fragment_home2);
        LinearLayoutManager vmLayoutMan2 = new LinearLayoutManager(ctx);
        vmLayoutMan2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView2.setLayoutManager(vmLayoutMan2);
        // The second list uses a ScreenCallback bound to this fragment instead of an inline
        // listener.
        mAdapter2 = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.HOME_TYPE2, mHomeData2, new ScreenCallback(7, this));
        mRecyclerView2.setAdapter(mAdapter2);
    }

    /**
     * The type argument travels as the "index" extra, while the "type" extra is always 0. title
     * and params are passed through unchanged.
     */
    public void moreVideo(int type, String title, String params) {
        ctx.startBaseActivity(new Intent(ctx, ExtractorActivity.class)
                .putExtra("type", 0)
                .putExtra("params", params)
                .putExtra("title", title)
                .putExtra("index", type));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Example: the first button calls moreVideo(0, "인기곡", a playlist address), so
            // ExtractorActivity receives index 0, type 0 and that title.
            case R.id.btn_fragment_home_more1: moreVideo(0, "인기곡", "https://www.youtube.com/watch?v=Gcj76T_rS4M&list=PL5rkMpxC5Ex-Pcr8KxI-CsPDbDMttQ8ZW");  break;
            case R.id.btn_fragment_home_more2: moreVideo(1, "최신곡", "https://www.youtube.com/watch?v=6YxQGxq7Xfo&list=PL5rkMpxC5Ex_FQDhvcmVJiaiL6r7UhAm9");  break;
            default:  break;
        }
    }

    @Override
    public void loadData(int maxNum, int viewName, Object extra) {
        // showProgress runs first on the calling thread. isRefresh is cleared before the task is
        // queued, so later calls do nothing until it is set true again.
        if (isRefresh) {
            showProgress();
            isRefresh = false;
            mNetworkIO.execute(new FragmentHome$3(this));
        }
    }

    @Override
    public void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {}
}
