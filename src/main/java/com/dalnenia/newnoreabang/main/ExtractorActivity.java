/*
 * Shows one playlist's songs in a RecyclerView and grows the list one page at a time. onCreate
 * builds the adapter over mVideoList, attaches ExtractorActivity$3 and runs the first fetchPage on
 * mNetworkIO; later pages arrive through ExtractorActivity$3 and ScreenCallback id 6. Every page
 * goes through addVideoList, which converts the items on the calling thread and appends them on
 * the UI thread. Row commands write the shared GSController state: firstSingItem for a start,
 * mReservedList for a reservation and addPlFile for a folder pick.
 */
package com.dalnenia.newnoreabang.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.SaveDialog;
import com.dalnenia.newnoreabang.extractor.ExtractorListener;
import com.dalnenia.newnoreabang.extractor.ExtractorWrapper;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;

/**
 * Song list of one playlist ("params" is its URL, "title" the header), loaded page by page; rows
 * can be started, reserved or added. "type" is always 0 (playlist) and "index" is not used.
 * Keep at most two anonymous classes here: ExtractorActivity$3 is a class of its own.
 */
public class ExtractorActivity extends BaseActivity implements View.OnClickListener, ListOnItemClickListener {

    /**
     * Null when the intent has no "title" extra; setText then shows an empty header.
     */
    public String title = "";

    public BaseRecylclerAdapter mAdapter = null;
    /**
     * Shared by reference with mAdapter and changed only on the UI thread, inside addVideoList's
     * posted block.
     */
    public final ArrayList mVideoList = new ArrayList();
    /**
     * Created in onCreate before the first fetch; ExtractorActivity$3 asks it hasNextPage before
     * loading more.
     */
    public ExtractorWrapper mWrapper = null;

    /**
     * The song whose save sheet is open; the dialog listener reads it later, and a cancel clears
     * it.
     */
    public YTModel favorItem = null;

    /* Adds the fetched items to the list on the network thread, then refreshes it on the UI thread */
    public static void addVideoList(ExtractorActivity act, List list) {
        // Rows are built into a separate list here so the adapter's list is never touched off the
        // UI thread.
        final ArrayList added = new ArrayList();
        for (InfoItem item : (List<InfoItem>) list) {
            YTModel model = new YTModel();
            model.thumbUrl = item.getThumbnails().get(0).getUrl();
            model.videoUrl = item.getUrl();
            model.title = item.getName();
            added.add(model);
        }
        act.runOnUiThread(() -> {
            act.mVideoList.addAll(added);
            new ActivitySearch$2(2, act).run();
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance is not rebuilt: restartApp runs, and nothing below sets up views or
        // starts a fetch.
        if (savedInstanceState != null) {
            this.restartApp();
            return;
        }

        setContentView(R.layout.activity_all_chin_pl);

        this.title = getIntent().getStringExtra("title");
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(this.title);

        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps mVideoList itself, so appending and refreshing shows new rows without
        // a new adapter.
        mAdapter = new BaseRecylclerAdapter(this, BaseRecylclerAdapter.TYPE.BASE_VIDEO, mVideoList, this);
        rv.addOnScrollListener(new ExtractorActivity$3(this));
        rv.setAdapter(mAdapter);

        final String params = getIntent().getStringExtra("params");
        mWrapper = new ExtractorWrapper(ExtractorWrapper.TYPE.PLAYLIST_ID);

        // onFail below hides it again when the fetch fails.
        showProgress();
        mNetworkIO.execute(() -> mWrapper.fetchPage(params, new ExtractorListener() {
            @Override
            public void onResponse(List items) {
                addVideoList(ExtractorActivity.this, items);
            }

            @Override
            public void onFail(String data) {
                dismissProgress();
            }
        }));
    }

    @Override
    public void onItemClick(int pos, String command) {
        // pos indexes mVideoList; a command the switch does not list does nothing.
        YTModel model = (YTModel) mVideoList.get(pos);
        switch (command) {
            case "시작":
                GSController.INSTANCE.firstSingItem = model;
                showAdIfAvailable();
                break;
            case "예약":
                // ArrayList allows duplicates, so reserving the same row twice queues it twice.
                GSController.INSTANCE.mReservedList.add(model);
                showAlert(getString(R.string.msg_reserved));
                break;
            case "추가":
                showAddItemSheet(model);
                break;
        }
    }

    @Override
    public void onItemClick(int pos, int childLoc, String childTitle) {
    }

    @Override
    public final void showAddItemSheet(YTModel model) {
        this.favorItem = model;
        new SaveDialog(this, new SaveDialog.DialogGeneralListener() {
            public void onPositiveButtonClick(int btnType) {
                // 0 hands the song to ActivityMyPL to pick a folder, 1 bookmarks it.
                if (btnType == 0) {
                    // ActivityMyPL reads addPlFile to know which song goes into the folder the
                    // user picks.
                    GSController.INSTANCE.addPlFile = favorItem;
                    startBaseActivity(new Intent(ExtractorActivity.this, ActivityMyPL.class));
                } else if (btnType == 1) {
                    // addBookMark reports whether the song was newly stored; false shows the
                    // already-added message.
                    showToast(SQLiteHandler.INSTANCE.addBookMark(ExtractorActivity.this, favorItem)
                            ? "즐겨찾기에 추가되었습니다." : "이미 추가된 노래입니다.");
                }
            }

            public void onNegativeButtonClick() {
                // Only a cancel clears favorItem; after a positive button it stays set until the
                // next sheet opens.
                favorItem = null;
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {
    }
}
