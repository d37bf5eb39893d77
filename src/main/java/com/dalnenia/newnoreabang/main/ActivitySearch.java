/*
 * Shows search results for the query held in GSController on two pager pages, each a
 * FragmentSearch. It loads a page's data when the page first appears and whenever it is selected.
 * When the user picks an item, it opens the save dialog and keeps the item in favorItem until
 * ActivitySearch$3 handles the choice.
 */
package com.dalnenia.newnoreabang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.CbFragmentPagerAdapter;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.dialog.SaveDialog;
import com.dalnenia.newnoreabang.main.fragment.FragmentSearch;
import com.dalnenia.newnoreabang.model.YTModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class ActivitySearch extends BaseActivity implements View.OnClickListener
{
    /**
     * Raw list indexed by page position; ActivitySearch$1 and ActivitySearch$2 cast its entries to
     * BaseFragment, so it must hold only such fragments.
     */
    public final ArrayList mFragments = new ArrayList<>();
    public ViewPager mViewPager;

    public YTModel favorItem = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // restored from saved state: restart the app instead of rebuilding this screen
        if(savedInstanceState != null) {
            restartApp();
            return;
        }

        setBaseContentView(R.layout.activity_search);

        findViewById(R.id.ivCancel).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvQuery)).setText(GSController.INSTANCE.query);

        // add fragment
        mFragments.add(new FragmentSearch());
        // Both pages use the same fragment class and differ only in the position passed to
        // loadData.
        mFragments.add(new FragmentSearch());

        mViewPager = findViewById(R.id.viewPager);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        viewPagerTab.setDistributeEvenly(true);
        mViewPager.addOnPageChangeListener(new ActivitySearch$1(this));
        mViewPager.setAdapter(new CbFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // A limit equal to the page count, 2 here, keeps both pages alive when the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        viewPagerTab.setViewPager(mViewPager);
        // Page 0 is loaded through a posted runnable after layout, since the page-change listener
        // only covers later selections.
        mViewPager.post(new ActivitySearch$2(0, this));
    }

    @Override
    public final void showAddItemSheet(YTModel model) {
        favorItem = model;
        SaveDialog dialog = new SaveDialog(this, new ActivitySearch$3(this));
        dialog.show();
    }

    @Override public void onClick(View v) { if(v.getId() == R.id.ivCancel) finish(); }
    @Override public final void onUpdateUI(int request, int resId, String resString, String arg) { }
}
