/*
 * Shows the user's playlist folders, each with its song count, and lets the user create a folder
 * from a button. The folder list held here is also the adapter's data, so loadPLData has
 * SQLiteHandler fill it, adds counts and then notifies the adapter. Row actions go to
 * FragmentMyPL$1 and folder creation goes to FragmentMyPL$2, and both call back into loadPLData.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.PLMakeDialog;
import com.dalnenia.newnoreabang.model.PLFolderModel;

import java.util.ArrayList;

public class FragmentMyPL extends BaseFragment implements View.OnClickListener {

    public BaseRecylclerAdapter mAdapter = null;

    /**
     * The list is final and passed by reference to both the adapter and getPLFolder, so loading
     * works by changing its contents rather than by assigning a new list.
     */
    public final ArrayList<PLFolderModel> mFolderList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558490, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.tvMakePL).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseRecylclerAdapter(ctx, BaseRecylclerAdapter.TYPE.PL_FOLDER, mFolderList, new FragmentMyPL$1(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public String getTitle(int index) {
        return "플레이리스트";
    }

    @Override
    public void loadData(int startPos, int max, Object extra) {
        loadPLData();
    }

    @Override
    public void onRestart() {
        // loadPLData dereferences mAdapter, which is set only in onViewCreated, so the reload is
        // skipped until then.
        if (mAdapter != null)
            loadPLData();
    }

    @Override
    public void onUpdateUI(int total, int max, String keyword, String itemId) {

    }

    public void loadPLData() {
        SQLiteHandler.INSTANCE.getPLFolder(ctx, mFolderList);
        // Runs one count query per folder, after the folder rows have been loaded.
        for (int i = 0; i < mFolderList.size(); i++) {
            mFolderList.get(i).fileCnt = SQLiteHandler.INSTANCE.getPLFileCnt(ctx, mFolderList.get(i).title);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMakePL: {
                new PLMakeDialog(ctx, new FragmentMyPL$2(this)).show();
                break;
            }
        }
    }
}
