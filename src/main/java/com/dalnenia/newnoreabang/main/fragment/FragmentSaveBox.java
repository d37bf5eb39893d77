/*
 * Hosts a swipeable tab screen whose pages are the three fragments added to mFragments in
 * onViewCreated, shown through a child-fragment pager adapter and an evenly split tab strip. On
 * each page change the outgoing page gets onPause2 and the incoming page gets loadData. The host's
 * own loadData, onPause2 and onRestart just forward to whichever page curPos names, so outside
 * callers drive only the visible page.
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

public class FragmentSaveBox extends BaseFragment {

    public ViewPager mViewPager;
    /**
     * The index of each entry is its pager position, so reordering the adds reorders the tabs and
     * changes which page curPos 0 means.
     */
    public final ArrayList<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    /**
     * Position of the page last selected; starts at 0, the pager's first page.
     */
    public int curPos = 0;
    //******** override method **********************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_savebox, null);
    }

    //******** override method ********************************************

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mFragments.add(new FragmentMyPL());
        mFragments.add(new FragmentSaveBoxSub1());
        mFragments.add(new FragmentSaveBoxSub2());

        mViewPager = v.findViewById(R.id.vp_container);
        SmartTabLayout viewPagerTab = v.findViewById(R.id.vp_tab);
        viewPagerTab.setDistributeEvenly(true); //균등분할 옵션

        // 페이지 이벤트 관련
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Order matters: the old page is paused through curPos before curPos is
                // overwritten, and swapping the lines would pause the new page instead. E.g.
                // moving from page 0 to page 2 pauses mFragments[0], then loads mFragments[2] with
                // pageno 2.
                mFragments.get(curPos).onPause2(); //이벤트 중지
                curPos = position;
                mFragments.get(position).loadData(position, 0, null);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mViewPager.setAdapter(new CbFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        // A limit equal to the page count (3 here) keeps every page's fragment alive off screen,
        // so switching tabs reuses existing views.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        viewPagerTab.setViewPager(mViewPager);
    }


    @Override
    public void onUpdateUI(int type, int key, String param, String ex) {
    }

    @Override
    public void loadData(int pageno, int total, Object extra) {
        // Reloads only the current page and passes 0 as pageno, unlike onPageSelected, which
        // passes the position.
        mFragments.get(curPos).loadData(0, 0, null);
    }

    @Override
    public void onPause2(){
        mFragments.get(curPos).onPause2();
    }

    @Override
    public void onRestart(){
        mFragments.get(curPos).loadData(0, 0, null);

    }
}
