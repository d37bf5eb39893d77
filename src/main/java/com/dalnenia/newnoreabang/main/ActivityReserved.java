/*
 * Shows and edits the reserved-song queue kept in GSController.mReservedList, which this screen
 * uses directly rather than copying. Deleting one item, clearing all, or popping the head to start
 * playback all change that shared list. Each deletion is followed by an adapter redraw and
 * chkEmptyUI so the empty-state text stays in step. Starting sets GSController.firstSingItem and
 * calls showAdIfAvailable(true).
 */
package com.dalnenia.newnoreabang.main;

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
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;

/**
 * 설명 : 예약 플레이리스트 화면
 */
public class ActivityReserved extends BaseActivity implements View.OnClickListener {
	private BaseRecylclerAdapter mAdapter = null;
	/**
	 * The controller's list object itself; the adapter is built on this same instance.
	 */
	private ArrayList<YTModel> mReservedList;
	private TextView tvEmpty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			restartApp();
			return;
		}

		setBaseContentView(R.layout.activity_reserved);

		mReservedList = GSController.INSTANCE.mReservedList;
		
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_start).setOnClickListener(this);
		findViewById(R.id.tv_all_delete).setOnClickListener(this);

		tvEmpty = findViewById(R.id.tv_empty);

		RecyclerView rv_list = findViewById(R.id.rv_list);
		rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new BaseRecylclerAdapter(this, BaseRecylclerAdapter.TYPE.RESERVED, mReservedList, new ListOnItemClickListener() {
			@Override
			public void onItemClick(int position, String key) {
				YTModel model = mReservedList.get(position);
				switch (key) {
					case "삭제" :
						// Removes by adapter position, which is also the list index because both
						// use one list.
						mReservedList.remove(position);
						mAdapter.notifyDataSetChanged();
						chkEmptyUI();
						break;

					case "시작" :
						GSController.INSTANCE.firstSingItem = model;
						showAdIfAvailable(true);
						break;
				}
			}

			@Override
			public void onItemClick(int position, int menuId, String key) {

			}
		});
		rv_list.setAdapter(mAdapter);
		
		chkEmptyUI();
	}

	/**
	 * The empty-state text is visible only when the queue has no items.
	 */
	private void chkEmptyUI() {
		int visibility = mReservedList.isEmpty() ? View.VISIBLE : View.GONE;
		tvEmpty.setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.tv_start) {
			//순차재생
			if (mReservedList.size() > 0) {
				// The head becomes the song to start and is removed, leaving the rest of the queue
				// in order; an empty queue does nothing.
				GSController.INSTANCE.firstSingItem = mReservedList.get(0);
				mReservedList.remove(0);
				showAdIfAvailable(true);
			}
		} else if (id == R.id.tv_all_delete) {
			mReservedList.clear();
			mAdapter.notifyDataSetChanged();
			chkEmptyUI();
		}
	}

	@Override
	public void onUpdateUI(int from, int result, String sendNo, String result_message) {
	}
}
