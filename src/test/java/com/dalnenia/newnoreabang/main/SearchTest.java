/*
 * Tests search against the local server: ActivitySearchFront's box and its list of recent queries
 * kept in the RECENT_QUERY table, ActivitySearch with one FragmentSearch tab for title or number
 * and one for singer, paging, a retry after a failed request, and the search inside ActivityPlay.
 * GSController and SQLiteHandler are singletons that keep their fields from one test to the next,
 * so setUp resets them first. Waiting is done with StandIn.await, which runs the main looper every
 * 20 ms for up to 15 s while the app's network threads do their work.
 */
package com.dalnenia.newnoreabang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.StandIn;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.main.fragment.FragmentSearch;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.viewholder.RecentSearchHolder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Search: ActivitySearchFront's recent queries, ActivitySearch's two tabs, and the search inside the player. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        StandIn.start();
        // GSController.INSTANCE lives as long as the JVM, so this counter would otherwise keep the
        // value an earlier test left in it.
        GSController.INSTANCE.SING_CNT = 0;
        SQLiteHandler.INSTANCE.mHelper = null; // this test's database
        // The cached reader and writer are dropped along with the helper, so the next getReadable
        // opens the database again instead of reusing a handle from an earlier test.
        SQLiteHandler.INSTANCE.mReader = SQLiteHandler.INSTANCE.mWriter = null;
    }

    /** Idles until the tab shows its rows or its empty text, with the progress gone. */
    static boolean shown(BaseActivity a, FragmentSearch f) {
        // Both parts must hold: the tab has rows or shows its empty text, and the loading dialog
        // is hidden. A timeout returns false, and every caller asserts on that result.
        return StandIn.await(() -> (f.mVideoList.size() > 0 || f.tvEmpty.getVisibility() == View.VISIBLE)
                && !a.loading.isShowing());
    }

    /** The layout pass a device runs before posted work once views are shown. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Both measure specs are EXACTLY 480 by 800, so the window gets a fixed size. Without this
        // layout the RecyclerView binds no rows, and findViewHolderForAdapterPosition returns
        // null.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static ActivitySearch open(String query) {
        // The query reaches ActivitySearch through the controller singleton rather than the
        // intent, so it has to be set before setup creates the activity.
        GSController.INSTANCE.query = query;
        return Robolectric.buildActivity(ActivitySearch.class).setup().get();
    }

    static long recentRows() {
        // Counts every row in the RECENT_QUERY table through the handler's readable database.
        return DatabaseUtils.queryNumEntries(SQLiteHandler.INSTANCE.getReadable(), "RECENT_QUERY");
    }

    @Test
    public void searchFromFrontListsSongsInBothTabs() {
        ActivitySearchFront front = Robolectric.buildActivity(ActivitySearchFront.class).setup().get();
        // The search box is still empty here, so tapping the search button must not start any
        // activity.
        front.findViewById(R.id.ivSearchBtn).performClick();
        assertNull("empty text searches nothing", shadowOf(front).getNextStartedActivity());

        front.etSearch.setText("도윤서");
        front.findViewById(R.id.ivSearchBtn).performClick();
        // ActivitySearch is built from the intent the front screen started, so it gets the query
        // the user typed.
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class,
                shadowOf(front).getNextStartedActivity()).setup().get();
        assertEquals("도윤서", ((TextView) search.findViewById(R.id.tvQuery)).getText().toString());
        SmartTabLayout tabs = search.findViewById(R.id.viewpagertab);
        assertEquals("제목/번호", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("가수", ((TextView) tabs.getTabAt(1)).getText().toString());

        FragmentSearch byTitle = (FragmentSearch) search.mFragments.get(0);
        FragmentSearch bySinger = (FragmentSearch) search.mFragments.get(1);
        // Only the title tab loads when the screen opens; the singer tab stays empty until its tab
        // is clicked.
        assertTrue(shown(search, byTitle));
        assertEquals(6, byTitle.mVideoList.size());
        assertEquals("the singer tab waits to be selected", 0, bySinger.mVideoList.size());
        tabs.getTabAt(1).performClick();
        assertTrue(shown(search, bySinger));
        assertEquals(6, bySinger.mVideoList.size());
    }

    @Test
    public void recentQueriesAreKeptOnceSearchedAgainAndDeleted() {
        ActivitySearchFront front = Robolectric.buildActivity(ActivitySearchFront.class).setup().get();
        assertEquals(View.VISIBLE, front.findViewById(R.id.viewTopToggleBtn).getVisibility());
        // Three searches with one repeated query: the repeat adds no row, so two rows remain, and
        // once rows exist the top toggle button is hidden.
        for (String q : new String[] {"서지온", "도윤서", "서지온"}) {
            front.etSearch.setText(q);
            front.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertNotNull(shadowOf(front).getNextStartedActivity());
        }
        assertEquals(2, recentRows());
        assertEquals(View.GONE, front.findViewById(R.id.viewTopToggleBtn).getVisibility());

        // Lays out the front screen so the recent-query list has bound rows to read from.
        layout(front);
        RecentSearchHolder row = (RecentSearchHolder) ((RecyclerView) front.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0);
        // Row 0 holds the query that was searched twice.
        assertEquals("서지온", row.tvTitle.getText().toString());
        GSController.INSTANCE.query = "";
        row.llBody.performClick();
        assertEquals("서지온", GSController.INSTANCE.query);
        assertNotNull(shadowOf(front).getNextStartedActivity());

        // Deleting a row removes it both from the database and from the screen's list, so each
        // count drops from 2 to 1.
        row.ivDel.performClick();
        assertEquals(1, recentRows());
        assertEquals(1, front.mSearchList.size());
    }

    @Test
    public void singerTabFiltersAndShortListsPageOn() {
        ActivitySearch search = open("이"); // 30 hits: pages of 20 and 10
        FragmentSearch byTitle = (FragmentSearch) search.mFragments.get(0);
        FragmentSearch bySinger = (FragmentSearch) search.mFragments.get(1);
        assertTrue(shown(search, byTitle));
        // After the first page the list holds 19 rows. Scrolling to its last row, position 18,
        // asks for the next page, which adds 10 and brings the list to 29.
        assertEquals("page 1 only", 19, byTitle.mVideoList.size());
        ((RecyclerView) byTitle.getView().findViewById(R.id.base_list)).smoothScrollToPosition(18);
        assertTrue(StandIn.await(() -> byTitle.mVideoList.size() == 29 && !search.loading.isShowing()));

        ((SmartTabLayout) search.findViewById(R.id.viewpagertab)).getTabAt(1).performClick();
        assertTrue(shown(search, bySinger));
        // Only 8 rows of page 1 pass the singer filter. That short list makes the tab ask for page
        // 2 without a scroll, which adds 6 more for 14.
        assertEquals("8 rows on page 1, page 2 at once", 14, bySinger.mVideoList.size());
        for (YTModel m : bySinger.mVideoList) {
            String name = CommonUtility.filterName(m.title);
            // The part after the first '-' of the filtered title must contain the query. When a
            // title has no '-', indexOf returns -1, and -1 + 1 = 0 keeps the whole name.
            assertTrue(m.title, name.substring(name.indexOf('-') + 1).contains("이"));
        }
    }

    @Test
    public void resultsJoinTheListOnTheUiThread() throws InterruptedException {
        // The executor must be swapped before the activity opens, so that the fragment's first
        // request is held instead of run.
        List<Runnable> held = StandIn.holdNetwork();
        FragmentSearch byTitle = (FragmentSearch) open("이").mFragments.get(0);
        // The held tasks run to their end on their own threads while the list keeps its size; the
        // rows appear only after the main looper runs, so results are added on the UI thread.
        StandIn.runHeld(held, byTitle.mVideoList);
        assertEquals(19, byTitle.mVideoList.size());
    }

    @Test
    public void fallbackSearchRunsWhenTheFirstFails() throws Exception {
        // The property is shared with every other test in the JVM and StandIn.start only sets it
        // once, so the finally block puts the saved value back.
        String site = System.getProperty("newpipe.site.url");
        AtomicBoolean failed = new AtomicBoolean();
        HttpServer flaky = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        flaky.createContext("/", ex -> { // fails once, then sends every request on to the site
            // compareAndSet lets only the very first request get the 503; every later request gets
            // a 307 redirect to the same path on the real site.
            if (failed.compareAndSet(false, true)) {
                ex.sendResponseHeaders(503, -1);
            } else {
                ex.getResponseHeaders().set("Location", site + ex.getRequestURI());
                ex.sendResponseHeaders(307, -1);
            }
            ex.close();
        });
        flaky.start();
        System.setProperty("newpipe.site.url", "http://127.0.0.1:" + flaky.getAddress().getPort());
        try {
            ActivitySearch search = open("서지온");
            FragmentSearch byTitle = (FragmentSearch) search.mFragments.get(0);
            // The first request fails, yet the title tab still lists the one matching row, so a
            // later request went through the redirect to the site.
            assertTrue(shown(search, byTitle));
            assertEquals(1, byTitle.mVideoList.size());
            assertEquals("[은성 반주기] 그대라는 바다 - 서지온", byTitle.mVideoList.get(0).title);

            // With the server stopped, every request for the singer tab fails, so the tab shows
            // its empty text instead of rows.
            flaky.stop(0); // the site is gone: both searches fail
            FragmentSearch bySinger = (FragmentSearch) search.mFragments.get(1);
            ((SmartTabLayout) search.findViewById(R.id.viewpagertab)).getTabAt(1).performClick();
            assertTrue(shown(search, bySinger));
            assertEquals(View.VISIBLE, bySinger.tvEmpty.getVisibility());
            assertEquals("검색된 가수가 없습니다.\n다시 검색해 주세요.", bySinger.tvEmpty.getText().toString());
        } finally {
            // Stops the server and restores the property even when an assertion above fails.
            flaky.stop(0);
            System.setProperty("newpipe.site.url", site);
        }
    }

    @Test
    public void playerSearchShowsEachTitleOnceEveryTime() {
        // ActivityPlay reads the song it opens with from firstSingItem, so it is set before the
        // activity is built.
        GSController.INSTANCE.firstSingItem = new YTModel("", "https://www.youtube.com/watch?v=Gcj76T_rS4M", "사랑은 늘 그 자리에");
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        play.findViewById(R.id.btn_tab2).performClick();
        layout(play);
        play.findViewById(R.id.btn_search).performClick();
        // An empty search keeps the result tabs hidden.
        assertEquals("empty text searches nothing", View.GONE, play.findViewById(R.id.ll_tab).getVisibility());

        FragmentSearch byTitle = (FragmentSearch) play.mSearchFragments.get(0);
        // Each pass must show exactly one row, so a second identical search does not append its
        // results to the first.
        for (int i = 0; i < 2; i++) { // the same search twice
            play.etSearch.setText("하늘빛");
            play.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            layout(play);
            assertTrue(shown(play, byTitle));
            assertEquals("two uploads of one title show once", 1, byTitle.mVideoList.size());
        }
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_tab).getVisibility());
        assertEquals("하늘빛", ((TextView) play.findViewById(R.id.tv_query)).getText().toString());
        // The query searched twice is stored only once among the recent queries.
        assertEquals(1, recentRows());
    }
}
