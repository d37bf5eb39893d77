/*
 * Main screen with five pages in a ViewPager driven by a SmartTabLayout of icon tabs, plus buttons
 * that open the settings and search screens. mFragments fixes the page order. mCurPos tracks the
 * visible page, so that a page change can pause the outgoing fragment and load the incoming one.
 * tabIcons and tabIconPos keep each tab's selected or unselected icon in step when tabs are
 * clicked. showAddItemSheet keeps the chosen item in favorItem, and the save dialog's buttons then
 * pass it either to ActivityMyPL through GSController or to the bookmark table.
 */
package com.dalnenia.newnoreabang.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnenia.newnoreabang.adapter.CbFragmentPagerAdapter;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.SaveDialog;
import com.dalnenia.newnoreabang.main.fragment.FragmentHome;
import com.dalnenia.newnoreabang.main.fragment.FragmentMore;
import com.dalnenia.newnoreabang.main.fragment.FragmentReserved;
import com.dalnenia.newnoreabang.main.fragment.FragmentSaveBox;
import com.dalnenia.newnoreabang.main.fragment.FragmentSaveBoxSub3;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.widget.LockViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityMain extends BaseActivity implements View.OnClickListener {

    public LockViewPager mViewPager;

    /**
     * Pages in tab order. The index here matches both the ViewPager position and the tabIcons
     * index.
     */
    public final ArrayList mFragments = new ArrayList();

    /**
     * Index of the visible page. onPageSelected reads it to pause the outgoing fragment before
     * overwriting it, and onRestart forwards to the fragment at this index.
     */
    public int mCurPos = 0;

    /**
     * One icon view per tab, filled in as SmartTabLayout creates each tab view; the five slots
     * match the five pages.
     */
    public final ImageView[] tabIcons = new ImageView[5];
    /**
     * Tab whose icon is currently in the selected state. It starts at 0 to match the icon that tab
     * 0 receives when it is created.
     */
    public int tabIconPos = 0;

    public YTModel favorItem = null;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Saved state is not restored; restartApp is called instead and the screen is not built.
        if (savedInstanceState != null) {
            this.restartApp();
        } else {

            setBaseContentView(2131558432);

            this.findViewById(2131362097).setOnClickListener(this);

            this.findViewById(2131362107).setOnClickListener(this);

            SmartTabLayout tabLayout = (SmartTabLayout) this.findViewById(2131362465);

            LayoutInflater inflater = LayoutInflater.from(this);

            // The provider is registered before setViewPager, which builds the tab views, so every
            // tabIcons slot is filled at that point.
            tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
                public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                    View addTabView = inflater.inflate(2131558453, container, false);
                    ActivityMain.this.tabIcons[position] = (ImageView) addTabView.findViewById(2131362355);
                    switch (position) {
                        case 0:
                            // Tab 0 gets 2131231143, the same resource onTabClicked uses for a
                            // selected tab 0. Tabs 1 to 4 get the resources onTabClicked uses for
                            // their unselected state, so the first tab starts highlighted.
                            ActivityMain.this.tabIcons[position].setImageResource(2131231143);
                            break;
                        case 1:
                            ActivityMain.this.tabIcons[position].setImageResource(2131231144);
                            break;
                        case 2:
                            ActivityMain.this.tabIcons[position].setImageResource(2131231146);
                            break;
                        case 3:
                            ActivityMain.this.tabIcons[position].setImageResource(2131231148);
                            break;
                        case 4:
                            ActivityMain.this.tabIcons[position].setImageResource(2131231150);
                            break;
                    }

                    return addTabView;
                }
            });

            tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                public void onTabClicked(int position) {
                    int prevPos = ActivityMain.this.tabIconPos;
                    // Clicking the tab that is already selected changes nothing.
                    if (prevPos != position) {

                        int resId;

                        // The previous tab goes back to its unselected icon and then the new tab
                        // gets its selected icon. For example, moving from tab 0 to tab 2 gives
                        // tab 0 resource 2131231142 and tab 2 resource 2131231147, and tabIconPos
                        // becomes 2.
                        switch (prevPos) {
                            case 0: resId = 2131231142;
                                ActivityMain.this.tabIcons[prevPos].setImageResource(resId);
                                break;
                            case 1: resId = 2131231144;
                                ActivityMain.this.tabIcons[prevPos].setImageResource(resId);
                                break;
                            case 2: resId = 2131231146;
                                ActivityMain.this.tabIcons[prevPos].setImageResource(resId);
                                break;
                            case 3: resId = 2131231148;
                                ActivityMain.this.tabIcons[prevPos].setImageResource(resId);
                                break;
                            case 4: resId = 2131231150;
                                ActivityMain.this.tabIcons[prevPos].setImageResource(resId);
                                break;
                        }

                        switch (position) {
                            case 0: resId = 2131231143;
                                ActivityMain.this.tabIcons[position].setImageResource(resId);
                                break;
                            case 1: resId = 2131231145;
                                ActivityMain.this.tabIcons[position].setImageResource(resId);
                                break;
                            case 2: resId = 2131231147;
                                ActivityMain.this.tabIcons[position].setImageResource(resId);
                                break;
                            case 3: resId = 2131231149;
                                ActivityMain.this.tabIcons[position].setImageResource(resId);
                                break;
                            case 4: resId = 2131231151;
                                ActivityMain.this.tabIcons[position].setImageResource(resId);
                                break;
                        }
                        ActivityMain.this.tabIconPos = position;
                    }
                }
            });

            tabLayout.setDistributeEvenly(true);

            // The order of these adds defines the page order and must line up with the five icon
            // cases in the tab provider.
            this.mFragments.add(new FragmentHome());
            this.mFragments.add(new FragmentMore());
            this.mFragments.add(new FragmentSaveBox());
            this.mFragments.add(new FragmentReserved());
            this.mFragments.add(new FragmentSaveBoxSub3());

            this.mViewPager = (LockViewPager) this.findViewById(2131362463);
            this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                public void onPageSelected(int position) {
                    // pause previous screen
                    ((BaseFragment) ActivityMain.this.mFragments.get(ActivityMain.this.mCurPos)).onPause2();
                    // mCurPos must still hold the old index when onPause2 runs above, so it is
                    // updated only afterwards.
                    ActivityMain.this.mCurPos = position;
                    // load selected screen
                    ((BaseFragment) ActivityMain.this.mFragments.get(position)).loadData(position, 0, null);
                    // hideAddItemSheet is called on every page change.
                    ActivityMain.this.hideAddItemSheet();
                }

                public void onPageScrollStateChanged(int state) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

            });

            this.mViewPager.setAdapter(new CbFragmentPagerAdapter(this.getSupportFragmentManager(), this.mFragments));

            // A limit equal to the page count, 5, keeps every page instantiated in the pager while
            // the user switches tabs.
            this.mViewPager.setOffscreenPageLimit(this.mFragments.size());
            // Called after the adapter is set, because the tab layout builds its tabs from the
            // pager's adapter.
            tabLayout.setViewPager(this.mViewPager);

            // Posted to the pager, so task 29 runs later on the UI thread instead of inside
            // onCreate.
            this.mViewPager.post(new ScreenTask(29, this));

        }
    }

    /**
     * Two header views open the settings and search screens; clicks on any other id are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362097:
                this.startBaseActivity(new Intent(this, ActivitySetting.class));
                break;
            case 2131362107:
                this.startBaseActivity(new Intent(this, ActivitySearchFront.class));
                break;
        }
    }

    public final void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {
    }

    public void onOk(String id) {
        // Only checks the id: a null id throws NullPointerException, and any other value does
        // nothing.
        Objects.requireNonNull(id);
    }

    /**
     * Forwards the restart only to the fragment at mCurPos, not to the other pages.
     */
    public void onRestart() {
        super.onRestart();
        ((BaseFragment) this.mFragments.get(this.mCurPos)).onRestart();
    }

    public final void showAddItemSheet(YTModel args) {

        // Kept in a field because the dialog callbacks read it later. A new call overwrites the
        // item of any earlier sheet.
        this.favorItem = args;

        final SaveDialog g = new SaveDialog(this, new SaveDialog.DialogGeneralListener() {

            public void onPositiveButtonClick(int btnType) {
                switch(btnType) {
                    // Button type 0 hands the item over through GSController.addPlFile and then
                    // opens ActivityMyPL.
                    case 0:
                        GSController.INSTANCE.addPlFile = ActivityMain.this.favorItem;
                        ActivityMain.this.startBaseActivity(new Intent(ActivityMain.this, ActivityMyPL.class));
                        break;
                    case 1:
                        String item;

                        // The toast text depends on whether addBookMark returns true. Button types
                        // other than 0 and 1 do nothing.
                        if (SQLiteHandler.INSTANCE.addBookMark(ActivityMain.this, ActivityMain.this.favorItem)) {
                            item = "\uc990\uaca8\ucc3e\uae30\uc5d0 \ucd94\uac00\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                        } else {
                            item = "\uc774\ubbf8 \ucd94\uac00\ub41c \ub178\ub798\uc785\ub2c8\ub2e4.";
                        }
                        ActivityMain.this.showToast(item);
                }
            }

            public void onNegativeButtonClick() {
                // Cancelling drops the pending item so that a later callback cannot reuse it.
                ActivityMain.this.favorItem = null;
            }
        });
        g.show();
    }
}
