/*
 * Shows one list of karaoke videos for a pager position. loadData records the position as mainPos,
 * then in a task on mNetworkIO picks either a playlist URL or search text for that position,
 * creates an ExtractorWrapper of the matching type once, and fetches a page through a
 * ScreenCallback holding this fragment. addVideoItems turns InfoItems into YTModel rows, drops
 * titles that fail the filter for the position, and appends the rest to mVideoList, which the
 * adapter renders. Row taps start, reserve or add an item through GSController and the hosting
 * activity.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.extractor.ExtractorWrapper;
import com.dalnenia.newnoreabang.main.ScreenCallback;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

public class FragmentMoreSub1 extends BaseFragment {

    /**
     * Created on the first fetch and then kept, so its type is fixed by the mainPos of that first
     * load; FragmentMore gives each position its own instance, so the type stays right for that
     * position.
     */
    public ExtractorWrapper mWrapper = null;

    public BaseRecylclerAdapter mAdapter = null;

    /**
     * The adapter is built over this list, so rows change only by mutating it and then notifying
     * mAdapter.
     */
    public final ArrayList<YTModel> mVideoList = new ArrayList<>();

    /**
     * Set by loadData and read later by the click handler and by the filter in addVideoItems; it
     * stays 0 until loadData runs with isRefresh set.
     */
    public int mainPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_sub1, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.id_fragment_more_sub1_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.BASE_VIDEO, mVideoList, new ListOnItemClickListener() {
            @Override
            public void onItemClick(int position, int key,  String msg) { /** unUsed */
            }

            @Override
            public void onItemClick(int position, String key) {
                // The adapter position indexes mVideoList directly, so the adapter must be showing
                // this same list.
                YTModel item = mVideoList.get(position);

                switch (key) {
                    case "시작" :
                        GSController.INSTANCE.firstSingItem = item;
                        // The first argument is true for even positions: position 4 passes true,
                        // position 3 passes false.
                        ctx.showAdIfAvailable(mainPos % 2 == 0, false);
                        break;
                    case "예약" :
                        // Each tap appends again, so the reserved list can hold the same video
                        // more than once.
                        GSController.INSTANCE.mReservedList.add(mVideoList.get(position));
                        showAlert(getString(R.string.msg_add_list));
                        break;
                    case "추가" :
                        ctx.showAddItemSheet(item);
                        break;
                }
            }
        });
        recyclerView.addOnScrollListener(new FragmentMoreSub1$2(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData(int mainPos, int subPos, Object object) {
        if(isRefresh) {
            // Progress is shown before the background task; dismissProgress runs in addVideoItems
            // once items are added.
            showProgress();
            isRefresh = false;
            this.mainPos = mainPos;

            mNetworkIO.execute(() -> {
                // Positions 2, 3, 8 and 9 use plain search text and the others use watch URLs with
                // a list parameter; a position outside 0 to 9 leaves query empty.
                String query = "";
                switch (mainPos) {
                    case 0: query = "https://www.youtube.com/watch?v=Gcj76T_rS4M&list=PL5rkMpxC5Ex-Pcr8KxI-CsPDbDMttQ8ZW";
                            break;
                    case 1: query = "https://www.youtube.com/watch?v=6YxQGxq7Xfo&list=PL5rkMpxC5Ex_FQDhvcmVJiaiL6r7UhAm9";
                            break;
                    case 2: query = "TJ노래방 트로트노래";
                            break;
                    case 3: query = "트로트 ,라라노래방LaLa Karaoke";
                            break;
                    case 4: query = "https://www.youtube.com/watch?v=7UyxliK9Fi8&list=PLcGh1-iiT2oaQJxNbavsPa8HGmIF9I30x";
                            break;
                    case 5: query = "https://www.youtube.com/watch?v=ifCAfAzOBJM&list=PL8D4Iby0Bmm_dErQDshNBTecyHHeXGRhy";
                            break;
                    case 6: query = "https://www.youtube.com/watch?v=ju03AIeny2Q&list=PL8D4Iby0Bmm-UKClud1zNRxy6APwrw3gC";
                            break;
                    case 7: query = "https://www.youtube.com/watch?v=8pE1h4D9iro&list=PL8D4Iby0Bmm9mgl4ibZUd0K8VFUpBTAdG";
                            break;
                    case 8: query = "TJ노래방 OST";
                            break;
                    case 9: query = "OST ,ZZang KARAOKE";
                            break;
                }

                if(mWrapper == null) {
                    // The wrapper type must agree with the query chosen above: mainPos 8 has
                    // search text, so it gets QUERY_VIDEO, while mainPos 5 has a playlist URL, so
                    // it gets PLAYLIST_ID.
                    if(mainPos == 2 || mainPos == 3 || mainPos == 8 || mainPos == 9)
                        mWrapper = new ExtractorWrapper(ExtractorWrapper.TYPE.QUERY_VIDEO);
                    else
                        mWrapper = new ExtractorWrapper(ExtractorWrapper.TYPE.PLAYLIST_ID);
                }

                mWrapper.fetchPage(query, new ScreenCallback(20, this));
            });
        }
    }

    public void addVideoItems(List<InfoItem> items) {
        final ArrayList<YTModel> added = new ArrayList<>();
        for (InfoItem item : items) {
            YTModel model = new YTModel();
            // Only the first thumbnail is read, so each InfoItem needs at least one thumbnail.
            model.thumbUrl = item.getThumbnails().get(0).getUrl();
            model.videoUrl = item.getUrl();
            String title = item.getName();
            model.title = title;

            // search results are kept only when the title matches the karaoke channel of the tab
            boolean accepted;
            // Example: on position 9 a title containing "ZZang" is kept and one with neither
            // marker is dropped; position 8 needs both a channel marker and "OST"; positions 0 and
            // 4 to 7 keep every item.
            switch (mainPos) {
                case 1:
                case 2:
                    accepted = CommonUtility.isVerified(title);
                    break;
                case 3:
                    accepted = title.contains("LaLaKaraoke") || title.contains("Karaoke LaLa");
                    break;
                case 8:
                    accepted = (title.contains("TJ Karaoke") || title.contains("은성 반주기")) && title.contains("OST");
                    break;
                case 9:
                    accepted = title.contains("짱가라오케") || title.contains("ZZang");
                    break;
                default:
                    accepted = true;
                    break;
            }
            if (accepted)
                added.add(model);
        }

        // This runs on the worker thread, so the items join mVideoList and the adapter is told of
        // the change together on the UI thread.
        ctx.runOnUiThread(() -> {
            // Appending rather than replacing lets further calls add to the rows already shown.
            mVideoList.addAll(added);
            dismissProgress();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Labels follow the same indices as the query switch in loadData; any other position returns
     * "NONAME".
     */
    public String getTitle(int mainPos) {
        switch (mainPos) {
            case 0:
                return "인기";
            case 1:
                return "최신";
            case 2:
                return "트로트(1)";
            case 3:
                return "트로트(2)";
            case 4:
                return "트로트(3)";
            case 5:
                return "인기POP";
            case 6:
                return "최신POP";
            case 7:
                return "올드POP";
            case 8:
                return "OST(1)";
            case 9:
                return "OST(2)";
        }
        return "NONAME";
    }

    @Override
    public void onUpdateUI(int cmd, int judgement, String key, String value) { }
}
