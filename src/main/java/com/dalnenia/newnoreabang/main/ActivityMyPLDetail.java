/*
 * Shows the songs saved in one playlist folder, named by the folderName extra, and lets the user
 * reserve, delete or start them. The mReservedList field is the list object from GSController, so
 * every reservation made here appends to the queue that other screens read. loadData rebuilds
 * mFilesList from PL_FILE rows matching the folder name and redraws the adapter; deletions write
 * straight to the database and then reload. Starting a song sets GSController.firstSingItem before
 * calling showAdIfAvailable.
 */
package com.dalnenia.newnoreabang.main;

import android.content.Intent;
import android.database.Cursor;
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
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;

public class ActivityMyPLDetail extends BaseActivity implements View.OnClickListener {
	private BaseRecylclerAdapter mAdapter = null;
	/**
	 * Shared with the adapter; loadData clears and refills it in place.
	 */
	private final ArrayList<YTModel> mFilesList = new ArrayList<>();
	private String folderName;

	/**
	 * The controller's own list, not a copy, so songs added here stay queued after this screen
	 * closes.
	 */
	private ArrayList<YTModel> mReservedList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
            restartApp();
            return;
        }

		setBaseContentView(R.layout.activity_my_pl_detail);

		Intent intent = getIntent();
		folderName = intent.getStringExtra("folderName");

		GSController controller = GSController.INSTANCE;
		mReservedList = controller.mReservedList;
		
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_start).setOnClickListener(this);
		findViewById(R.id.tv_all_reservation).setOnClickListener(this);

		((TextView)findViewById(R.id.tv_txt01)).setText(folderName);

		RecyclerView rv_list = findViewById(R.id.rv_list);
		rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new BaseRecylclerAdapter(this, BaseRecylclerAdapter.TYPE.PL_FILES, mFilesList, new ListOnItemClickListener() {
			@Override
			public void onItemClick(int position, String key) {


				YTModel model = mFilesList.get(position);
				SQLiteHandler dbHand = SQLiteHandler.INSTANCE;
				switch (key) {
					case "예약" :
						GSController controller = GSController.INSTANCE;
						// Appends this one song to the end of the shared queue; no duplicate check
						// is made.
						controller.mReservedList.add(model);
						
						showAlert(getString(R.string.my_reservation_content));
						break;
						
					case "삭제" :
						try {
							dbHand.openSQLite(ActivityMyPLDetail.this);
							// Matches on folder name and video URL, so every row in this folder
							// with that URL is removed.
							dbHand.getWritable().delete("PL_FILE", "folder_name=? and video_url=?", new String[]{folderName, model.videoUrl});
						} catch (Exception e) {
						}
						loadData();
						break;
						
					case "시작" :
						// Starts this song directly without changing the reserved queue.
						GSController.INSTANCE.firstSingItem = model;
						showAdIfAvailable();
						break;
				}
			}

			@Override
			public void onItemClick(int position, int menuId, String key) {

			}
		});
		rv_list.setAdapter(mAdapter);

		loadData();
	}

	private void loadData() {
		SQLiteHandler dbHand = SQLiteHandler.INSTANCE;
		try {
			// Cleared first, so a failed query leaves an empty list rather than the previous rows.
			mFilesList.clear();
			dbHand.openSQLite(this);
			Cursor cursor = dbHand.getReadable().rawQuery("select * from PL_FILE where folder_name=?", new String[]{folderName});
			while (cursor.moveToNext()) {
				YTModel model = new YTModel();
				model.thumbUrl = cursor.getString(cursor.getColumnIndex("thumb_url"));
				model.videoUrl = cursor.getString(cursor.getColumnIndex("video_url"));
				model.title = cursor.getString(cursor.getColumnIndex("title"));
				model.plFolderNm = cursor.getString(cursor.getColumnIndex("folder_name"));
				mFilesList.add(model);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.tv_all_reservation) {
			mReservedList.addAll(mFilesList);
			showAlert("전체 예약되었습니다.");
		} else if (id == R.id.tv_start) {
			//순차재생
			if (mFilesList.size() > 0) {
				// Appends the whole folder, then pops the head of the queue as the first song.
				// Example: queue [A] and folder [B, C] give [A, B, C]; A becomes firstSingItem and
				// [B, C] remain.
				mReservedList.addAll(mFilesList);
				GSController.INSTANCE.firstSingItem = mReservedList.get(0);
				mReservedList.remove(0);
				showAdIfAvailable();
			}
		}
	}

	@Override
	public void onUpdateUI(int from, int result, String sendNo, String result_message) {
	}
}
