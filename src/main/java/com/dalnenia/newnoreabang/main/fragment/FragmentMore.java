/*
 * Builds a tabbed pager of eleven child pages: ten FragmentMoreSub1 instances followed by one
 * FragmentMoreSub2, with a SmartTabLayout bound to the pager. Selecting a page asks that page to
 * load, passing its pager index as mainPos, so each FragmentMoreSub1 learns which list to show
 * from its position. loadData on this fragment loads only the first page, at index 0.
 */
package com.dalnenia.newnoreabang.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.CbFragmentPagerAdapter;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class FragmentMore extends BaseFragment implements View.OnClickListener {

    public ViewPager mViewPager;

    /**
     * Order sets behaviour: a page's index here is the mainPos it receives in loadData, so indices
     * 0 to 9 pick the ten FragmentMoreSub1 lists and index 10 is the FragmentMoreSub2 page.
     */
    public final ArrayList<BaseFragment> mFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub1());
        mFragments.add(new FragmentMoreSub2());

        mViewPager = view.findViewById(R.id.id_fragment_more_viewpager);
        SmartTabLayout smartTabLayout = view.findViewById(R.id.id_fragment_more_tab);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // close the add item sheet before switching pages
                ctx.hideAddItemSheet();
                // Selecting position 3, for example, calls loadData(3, 0, null) on the fourth
                // page, and that page's own isRefresh check decides whether it fetches again.
                mFragments.get(position).loadData(position, 0, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        mViewPager.setAdapter(new CbFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        // A limit equal to the page count, 11, keeps every page alive while swiping, so lists
        // already loaded are not rebuilt.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        smartTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void loadData(int mainPos, int subPos, Object object) {
        // Clearing the flag first means repeated calls skip the reload until isRefresh is set
        // again; page 0 is loaded directly here with mainPos 0, while the listener above handles
        // later selections.
        if(isRefresh) {
            isRefresh = false;
            mFragments.get(0).loadData(0, 0, null);
        }

    }

    @Override
    public void onUpdateUI(int cmd, int judgement, String key, String value) { }

    @Override
    public void onClick(View view) {
    }
}
