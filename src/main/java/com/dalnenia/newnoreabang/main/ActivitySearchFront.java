/*
 * Takes a search query from an edit field, saves it as a recent query through SQLiteHandler, and
 * opens ActivitySearch with the query placed in GSController.INSTANCE.query. Recent queries are
 * read back from the RECENT_QUERY table into mSearchList, which the recycler adapter displays. The
 * list is reloaded on creation and after every search. The cancel button closes the screen, and
 * the search button calls goSearch.
 */
package com.dalnenia.newnoreabang.main;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.model.RecentSearchModel;

import java.util.ArrayList;

public class ActivitySearchFront extends BaseActivity implements View.OnClickListener
{
    public EditText etSearch;
    public BaseRecylclerAdapter mAdapter = null;
    public final ArrayList mSearchList = new ArrayList<>();

    /**
     * Rebuilds mSearchList from every row of RECENT_QUERY, then refreshes the list and the
     * empty-state view; mAdapter must already be set.
     */
    public final void loadRecentQueries()
    {
        SQLiteHandler db = SQLiteHandler.INSTANCE;
        try
        {
            // Clearing first keeps repeated calls from duplicating rows; if reading throws, the
            // exception is swallowed and the list keeps only the rows added before it.
            mSearchList.clear();
            db.openSQLite(this);
            // No ORDER BY is given, so entries appear in whatever order SQLite returns the rows.
            Cursor cursor = db.getReadable().query("RECENT_QUERY", null, null, null, null, null, null);
            while(cursor.moveToNext())
            {
                String title = cursor.getString(cursor.getColumnIndex("recent_query"));
                RecentSearchModel model = new RecentSearchModel();
                model.title = title;
                mSearchList.add(model);
            }
            cursor.close();
        }
        catch(Exception e) { }

        // shown only while there are no recent queries
        if(mSearchList.size() == 0)
            findViewById(R.id.viewTopToggleBtn).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.viewTopToggleBtn).setVisibility(View.GONE);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null)
        {
            restartApp();
            return;
        }

        setBaseContentView(R.layout.activity_search_front);

        findViewById(R.id.ivCancel).setOnClickListener(this);
        findViewById(R.id.ivSearchBtn).setOnClickListener(this);

        // edittext
        etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new ActivityPlay$4(ActivitySearchFront.this, 1));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseRecylclerAdapter(this, BaseRecylclerAdapter.TYPE.RECENT_SEARCH, mSearchList, new ScreenCallback(4, this));
        recyclerView.setAdapter(mAdapter);

        // mAdapter must exist before this call because loadRecentQueries calls
        // notifyDataSetChanged on it.
        loadRecentQueries();
    }

    public final void goSearch()
    {
        // TextUtils.isEmpty rejects only an empty string, so a query of " " is still saved and
        // searched.
        String query = etSearch.getText().toString();
        if(!TextUtils.isEmpty(query))
        {
            SQLiteHandler.INSTANCE.insertRecentQuery(ActivitySearchFront.this, query);
            // Reloading right after the insert makes the new query appear in the list when the
            // user returns to this screen.
            loadRecentQueries();

            // ActivitySearch reads this field in onCreate for its query label, so it must be set
            // before that activity starts.
            GSController.INSTANCE.query = query;
            startBaseActivity(new Intent(ActivitySearchFront.this, ActivitySearch.class));
        }
    }

    @Override public void onClick(View v)
    {
        int id = v.getId();
        if(id == R.id.ivCancel) finish();
        else if(id == R.id.ivSearchBtn) goSearch();
    }

    @Override public final void onUpdateUI(int request, int resId, String resString, String arg) { }
}
