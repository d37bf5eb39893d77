/*
 * Lists the user's playlist folders from SQLiteHandler, each with its file count, and lets the
 * user open, delete or rename a folder or create a new one through dialogs. Every database change
 * is followed by loadData, which refills the shared mFolderList and redraws the adapter built on
 * it. A folder tap has a second role: when GSController.addPlFile holds a pending song, the tap
 * stores that song in the folder instead of opening it, then clears the pending song.
 */
package com.dalnenia.newnoreabang.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.PLMakeDialog;
import com.dalnenia.newnoreabang.dialog.PLRenameDialog;
import com.dalnenia.newnoreabang.model.PLFolderModel;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;

/**
 * 설명 : 개인 플레이리스트 화면
 */
public class ActivityMyPL extends BaseActivity implements View.OnClickListener {

	/**
	 * Stays null when onCreate returns early for saved state, which is why onRestart checks it
	 * before reloading.
	 */
	private BaseRecylclerAdapter mAdapter = null;
	/**
	 * Final and handed to the adapter as is, so loadData updates this same object and then
	 * notifies the adapter.
	 */
	private final ArrayList<PLFolderModel> mFolderList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A recreated instance goes to restartApp and returns before any view, listener or adapter
		// is set up.
		if (savedInstanceState != null) {
            restartApp();
            return;
        }
		
		setBaseContentView(R.layout.activity_my_pl);
		
		findViewById(R.id.iv_add).setOnClickListener(this);
		findViewById(R.id.iv_back).setOnClickListener(this);

		RecyclerView rv_list = findViewById(R.id.rv_list);
		rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new BaseRecylclerAdapter(this, BaseRecylclerAdapter.TYPE.PL_FOLDER, mFolderList, new ListOnItemClickListener() {
			@Override
			public void onItemClick(int position, String key) {


				PLFolderModel model = mFolderList.get(position);
				SQLiteHandler dbHand = SQLiteHandler.INSTANCE;
				
				// Keys come from the adapter's item menu; any key other than these three does
				// nothing.
				switch (key) {
					case "상세" :
						GSController controller = GSController.INSTANCE;
						YTModel ytModel = controller.addPlFile;
						// No pending song, so the tap opens the folder's detail screen with its
						// title as the folderName extra.
						if (ytModel == null) {
							startBaseActivity(new Intent(ActivityMyPL.this, ActivityMyPLDetail.class).putExtra("folderName", model.title));
						}
						else {
							ytModel.plFolderNm = model.title;
							boolean bInsert = dbHand.insertPLFile(ActivityMyPL.this, ytModel);
							String mess = "이미 추가된 노래입니다.";
							
							// A false result from insertPLFile keeps the list as is and shows the
							// already-added alert instead.
							if (bInsert) {
								mess = "플레이리스트에 담았습니다.";
								loadData();
							}
							
							showAlert(mess);
							// Cleared in both outcomes, so only one folder tap stores the pending
							// song and later taps open details again.
							controller.addPlFile = null;
						}
						break;
						
					case "삭제" :
						dbHand.deletePLFolder(ActivityMyPL.this, model.title);
						loadData();
						break;
						
					case "이름변경" :
						PLRenameDialog dialog = new PLRenameDialog(ActivityMyPL.this, new PLRenameDialog.DialogGeneralListener() {
							@Override
							public void onPositiveButtonClick(@NonNull String folderName) {
								// Empty names are rejected here before the database is touched.
								if(TextUtils.isEmpty(folderName)) {
									showAlert("이름을 입력해주세요.");
									return;
								}
								
								boolean bRename = SQLiteHandler.INSTANCE.renamePLFolder(ActivityMyPL.this, model.title, folderName);
								// A false result leaves the list unchanged and shows the retry
								// alert.
								if (bRename) {
									loadData();
								}
								else {
									showAlert("동일한 이름이 있습니다. 다시 변경해 주세요.");
								}
							}
							
							@Override
							public void onNegativeButtonClick() {
							}
						});
						dialog.show();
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

	/**
	 * Reads the folders first, then runs one count query per folder title, and redraws once at the
	 * end.
	 */
	private void loadData() {
		SQLiteHandler dbHand = SQLiteHandler.INSTANCE;
		dbHand.getPLFolder(this, mFolderList);
		
		for (int i=0; i<mFolderList.size(); i++) {
			mFolderList.get(i).fileCnt = dbHand.getPLFileCnt(this, mFolderList.get(i).title);
		}
		
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.iv_add) {
			PLMakeDialog dialog = new PLMakeDialog(this, new PLMakeDialog.DialogGeneralListener() {
				@Override
				public void onPositiveButtonClick(@NonNull String folderName) {
					// Same empty-name check as rename; a false result from makePLFolder keeps the
					// list unchanged and shows the retry alert.
					if(TextUtils.isEmpty(folderName)) {
						showAlert("이름을 입력해주세요.");
						return;
					}
					
					boolean bMake = SQLiteHandler.INSTANCE.makePLFolder(ActivityMyPL.this, folderName);
					if (bMake) {
						loadData();
					}
					else {
						showAlert("동일한 이름이 있습니다. 다시 만들어 주세요.");
					}
				}
				
				@Override
				public void onNegativeButtonClick() {
				}
			});
			dialog.show();
		}
	}

	@Override
	public void onUpdateUI(int from, int result, String sendNo, String result_message) {
	}

	@Override
	public void onRestart() {
		super.onRestart();

		// Guards the early-return path in onCreate, where no adapter exists and loadData would
		// fail on notifyDataSetChanged.
		if (mAdapter != null) {
			loadData();
		}
	}
}
