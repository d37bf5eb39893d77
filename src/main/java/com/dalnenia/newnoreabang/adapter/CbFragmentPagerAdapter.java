/*
 * Supplies a fixed list of fragments to a FragmentPagerAdapter: it returns the fragment at each
 * page index and asks that fragment for its own tab title.
 */
package com.dalnenia.newnoreabang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnenia.newnoreabang.base.BaseFragment;

import java.util.ArrayList;

public class CbFragmentPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList mArrayFragment;

    public CbFragmentPagerAdapter(FragmentManager fm, ArrayList arFragment) {
        super(fm);
        mArrayFragment = arFragment;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) mArrayFragment.get(position);
    }

    @Override
    public final int getCount() {
        return mArrayFragment.size();
    }

    /**
     * getItem only needs a Fragment, but this cast requires every element to be a BaseFragment;
     * any other element throws ClassCastException. A fragment that does not override getTitle
     * shows "NoTitle".
     */
    @Override
    public final CharSequence getPageTitle(int position) {
        BaseFragment fragment = (BaseFragment) mArrayFragment.get(position);
        return fragment.getTitle(position);
    }
}
