/*
 * Tests the song lists that screens load page by page from the local server: the two rows on the
 * Home tab, the filtered tabs of FragmentMore, ExtractorActivity's playlist screen,
 * ActivityAllChinPL's grid of channel playlists, the buttons of FragmentMoreSub2 to
 * FragmentMoreSub4, and the four list tabs inside ActivityPlay. The helpers at the end drive the
 * screens the way a user would: settle waits for the loading dialog to close, pageThrough scrolls
 * to the bottom for each next page and checks the list size, and click scrolls a row into view
 * before tapping it. setUp clears the singleton controller's song fields, its reserved list and
 * the database handler, so no state is carried over from an earlier test.
 */
package com.dalnenia.newnoreabang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.StandIn;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.main.fragment.FragmentHome;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer1;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer2;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer3;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer4;
import com.dalnenia.newnoreabang.main.fragment.FragmentMore;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub1;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub2;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub3;
import com.dalnenia.newnoreabang.main.fragment.FragmentMoreSub4;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.model.YTModel4;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The song lists from the stand-in video site: Home rows, More tabs, playlist screen, channel playlists, player tabs. */
@RunWith(RobolectricTestRunner.class)
public class SongListsTest {
    /**
     * The playlist URL that Home's first "more" button sends to ExtractorActivity; other tests
     * reuse it to open the same playlist directly.
     */
    static final String LONG = "https://www.youtube.com/watch?v=Gcj76T_rS4M&list=PL5rkMpxC5Ex-Pcr8KxI-CsPDbDMttQ8ZW";

    @Before
    public void setUp() {
        StandIn.start();
        GSController.INSTANCE.SING_CNT = 0;
        GSController.INSTANCE.firstSingItem = null;
        GSController.INSTANCE.mReservedList.clear();
        SQLiteHandler.INSTANCE.mHelper = null;
        SQLiteHandler.INSTANCE.mReader = SQLiteHandler.INSTANCE.mWriter = null;
    }

    @Test
    public void homeRowsFillAndOpen() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentHome home = (FragmentHome) main.mFragments.get(0);
        // Home starts its loads as the activity opens; settle waits for the loading dialog to
        // close before the rows are read.
        settle(main);
        // Row 1: the first page of the popular list (20 songs), five to a row.
        assertEquals(4, home.mHomeData1.size());
        YTModel4 first = (YTModel4) home.mHomeData1.get(0), last = (YTModel4) home.mHomeData1.get(3);
        assertEquals("[TJ노래방] 사랑은 늘 그 자리에 - 도윤서 / TJ Karaoke", first.title1);
        assertEquals("https://www.youtube.com/watch?v=Gcj76T_rS4M", first.videoUrl1);
        assertTrue(last.title5 != null && last.thumbUrl5.endsWith(".png"));
        // The second row keeps its 20 songs one per entry, without grouping.
        assertEquals(20, home.mHomeData2.size());

        // Row 2's "시작" picks its song and goes on to the player.
        click(main.findViewById(R.id.lv_fragment_home2), 1, R.id.ll_body);
        assertEquals(home.mHomeData2.get(1), GSController.INSTANCE.firstSingItem);
        assertEquals(ActivityPlay.class.getName(), next(main).getComponent().getClassName());

        // Each "more" button opens ExtractorActivity and passes the playlist URL as "params" and
        // the heading as "title".
        main.findViewById(R.id.btn_fragment_home_more1).performClick();
        Intent more = next(main);
        assertEquals(ExtractorActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(LONG, more.getStringExtra("params"));
        assertEquals("인기곡", more.getStringExtra("title"));
        main.findViewById(R.id.btn_fragment_home_more2).performClick();
        assertEquals("최신곡", next(main).getStringExtra("title"));
    }

    @Test
    public void extractorActivityPagesToTheLastPage() {
        ExtractorActivity act = Robolectric.buildActivity(ExtractorActivity.class, playlist(LONG, "인기곡")).setup().get();
        assertEquals("인기곡", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // Pages of 20 songs give sizes of 20 and 40, then a last page of 5 makes 45; after that
        // the wrapper reports no next page.
        pageThrough(act, rv, act.mVideoList, 20, 40, 45);
        assertFalse(act.mWrapper.hasNextPage());

        // Reserving the last row appends it to the controller's reserved list, which setUp
        // emptied.
        click(rv, 44, R.id.reserved);
        assertEquals(act.mVideoList.get(44), GSController.INSTANCE.mReservedList.get(0));
        // "Add" opens a dialog; choosing favourites opens a second one, and its right button
        // confirms. Each lookup takes the newest dialog, and idle lets the save finish before the
        // toast is read.
        click(rv, 44, R.id.add);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_add_favor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        idle();
        assertEquals("즐겨찾기에 추가되었습니다.", ShadowToast.getTextOfLatestToast());
        click(rv, 44, R.id.sing);
        assertEquals(act.mVideoList.get(44), GSController.INSTANCE.firstSingItem);
        assertEquals(ActivityPlay.class.getName(), next(act).getComponent().getClassName());
    }

    @Test
    public void playlistTheCatalogLacksStaysEmpty() {
        // The server has no playlist with this id, so the first load leaves the list empty and
        // marks no next page.
        ExtractorActivity act = Robolectric.buildActivity(ExtractorActivity.class,
                playlist("https://www.youtube.com/watch?v=AAAAAAAAAAA&list=PLnotInTheCatalog000000000", "없음")).setup().get();
        settle(act);
        assertTrue(act.mVideoList.isEmpty());
        assertFalse(act.mWrapper.hasNextPage());
    }

    @Test
    public void moreTabsKeepWhatTheirFilterAccepts() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentMore more = openMore(main);
        // kept[i] is the number of songs that tab i keeps from its first page once its filter has
        // run.
        int[] kept = {20, 17, 9, 6, 5, 4, 3, 3, 11, 6};
        for (int i = 0; i < kept.length; i++) {
            // Each tab loads only when it is selected, so the settle after the click waits for
            // that tab's own load.
            tab(more.getView().findViewById(R.id.id_fragment_more_tab), i);
            settle(main);
            FragmentMoreSub1 sub = (FragmentMoreSub1) more.mFragments.get(i);
            assertEquals(sub.getTitle(i), kept[i], sub.mVideoList.size());
        }
        // 트로트(2) keeps only the LaLa karaoke channel's songs of its search.
        for (YTModel m : ((FragmentMoreSub1) more.mFragments.get(3)).mVideoList) assertTrue(m.title, m.title.contains("LaLa"));
    }

    @Test
    public void moreTabPagesWithItsFilter() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentMore more = openMore(main);
        tab(more.getView().findViewById(R.id.id_fragment_more_tab), 1);
        FragmentMoreSub1 newest = (FragmentMoreSub1) more.mFragments.get(1);
        // 24 songs: 17 of the first 20 pass the filter, all 4 of the last page do.
        pageThrough(main, newest.getView().findViewById(R.id.id_fragment_more_sub1_recycler_view), newest.mVideoList, 17, 21);
        // With 24 songs, the filtered first page (17) plus the whole second page (4) is the end of
        // the list, so the wrapper has no next page.
        assertFalse(newest.mWrapper.hasNextPage());
    }

    @Test
    public void themeButtonsOpenTheirPlaylist() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentMore more = openMore(main);
        FragmentMoreSub2 themes = (FragmentMoreSub2) more.mFragments.get(10);
        // The 14 theme buttons are found by resource name using %02d: for i = 3 the name is
        // id_fragment_more_sub2_btn_03. Each button sends its own title and its index as extras.
        for (int i = 0; i < 14; i++) {
            int id = main.getResources().getIdentifier(String.format("id_fragment_more_sub2_btn_%02d", i), "id", main.getPackageName());
            themes.getView().findViewById(id).performClick();
            Intent open = next(main);
            assertEquals(themes.mTitle[i], open.getStringExtra("title"));
            assertEquals(i, open.getIntExtra("index", -1));
            // Only the first theme is opened, to check that its playlist loads 4 songs.
            if (i == 0) {
                ExtractorActivity act = Robolectric.buildActivity(ExtractorActivity.class, open).setup().get();
                settle(act);
                assertEquals(4, act.mVideoList.size());
            }
        }
    }

    @Test
    public void channelPlaylistsInTwoColumnsOpenTheTappedOne() {
        ActivityAllChinPL act = Robolectric.buildActivity(ActivityAllChinPL.class, new Intent()
                .putExtra("params", "UCbyeolbitNoraebang000TJ").putExtra("title", "별빛노래방")).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // The playlists are laid out two to a row by a GridLayoutManager.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // A first page of 20 playlists and a second page of 4.
        pageThrough(act, rv, act.mVideoList, 20, 24);

        // Tapping the last playlist opens ExtractorActivity, titled with that playlist's title,
        // and the list then loads songs.
        click(rv, 23, R.id.ll_body);
        Intent open = next(act);
        assertEquals(((YTModel) act.mVideoList.get(23)).title, open.getStringExtra("title"));
        ExtractorActivity list = Robolectric.buildActivity(ExtractorActivity.class, open).setup().get();
        settle(list);
        assertFalse(list.mVideoList.isEmpty());
    }

    @Test
    public void moreSub3And4OpenTheirPlaylistsWhenShown() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentMoreSub3 themes = new FragmentMoreSub3();
        FragmentMoreSub4 keys = new FragmentMoreSub4();
        // These two fragments are added straight into the activity's content view; commitNow
        // creates their views at once, so the findViewById calls right after it work.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, themes).add(android.R.id.content, keys).commitNow();
        themes.getView().findViewById(R.id.ll15).performClick();
        Intent open = next(main);
        assertEquals("8090싸이월드 배경음악", open.getStringExtra("title"));
        assertTrue(open.getStringExtra("params").endsWith("list=PL5rkMpxC5Ex9d9NsIwd2e6Q0k9oYIovDA"));
        // Each button opens ExtractorActivity with its own title and a "params" URL that ends in
        // its playlist id.
        keys.getView().findViewById(R.id.ll6).performClick();
        open = next(main);
        assertEquals("MR 키변경", open.getStringExtra("title"));
        assertTrue(open.getStringExtra("params").endsWith("list=PL5rkMpxC5Ex8d_tF1USCV7IRjsyKU1e6-"));
    }

    @Test
    public void playerTabsPageAndHandTapsToThePlayer() {
        YTModel song = new YTModel(null, "https://www.youtube.com/watch?v=vjwdbT2HwDq", "[은성 반주기] 그대라는 바다 - 서지온");
        GSController.INSTANCE.firstSingItem = song;
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        // Waits for the player's own loading to end before its list tabs are opened.
        settle(play);
        // The second button shows the player's list tabs; idle lets the first tab attach and start
        // its load.
        play.findViewById(R.id.btn_tab2).performClick();
        idle();
        FragmentInPlayer1 popular = (FragmentInPlayer1) play.mFragments.get(0);
        RecyclerView rv1 = popular.getView().findViewById(R.id.lv_fragment_inplayer_search);
        // The player's popular tab pages the same way as ExtractorActivity: 20, 40, then 45.
        pageThrough(play, rv1, popular.mVideoList, 20, 40, 45);

        tab(play.findViewById(R.id.viewPagerTab), 1);
        FragmentInPlayer2 newest = (FragmentInPlayer2) play.mFragments.get(1);
        RecyclerView rv2 = newest.getView().findViewById(R.id.lv_fragment_inplayer_search);
        // The newest tab applies the same filter as the More screen's newest tab: 17 songs from
        // page 1, then all 4 of page 2.
        pageThrough(play, rv2, newest.mVideoList, 17, 21);
        // Tapping "sing" inside the player starts no new screen; it makes the tapped song the one
        // being played, playVo.
        click(rv2, 20, R.id.sing);
        assertEquals(newest.mVideoList.get(20), play.playVo);
        settle(play);

        // "추가" → the save sheet → favourites; the favourites tab then lists it.
        click(rv1, 0, R.id.add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_add_favor).performClick();
        sheet.findViewById(R.id.btn_right).performClick();
        tab(play.findViewById(R.id.viewPagerTab), 2);
        FragmentInPlayer3 favourites = (FragmentInPlayer3) play.mFragments.get(2);
        assertEquals(((YTModel) popular.mVideoList.get(0)).videoUrl, ((YTModel) favourites.mVideoList.get(0)).videoUrl);

        // The songs played so far are the recent ones, newest first.
        tab(play.findViewById(R.id.viewPagerTab), 3);
        FragmentInPlayer4 recent = (FragmentInPlayer4) play.mFragments.get(3);
        assertEquals(2, recent.mVideoList.size());
        assertEquals(song.videoUrl, ((YTModel) recent.mVideoList.get(1)).videoUrl);
        // Reserving from the recent tab adds the first song to the reserved list.
        click(recent.getView().findViewById(R.id.lv_fragment_inplayer_search), 1, R.id.reserved);
        assertEquals(song.videoUrl, GSController.INSTANCE.mReservedList.get(0).videoUrl);
    }

    @Test
    public void pagesJoinTheirListsOnTheUiThread() throws InterruptedException {
        // From here on, every task given to the app's network executor is held until runHeld runs
        // it, including those of screens opened later.
        List<Runnable> held = StandIn.holdNetwork();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentHome home = (FragmentHome) main.mFragments.get(0);
        // Both Home rows' requests are held; runHeld checks that the two lists keep their size
        // until the main looper runs.
        StandIn.runHeld(held, home.mHomeData1, home.mHomeData2);
        assertEquals(4, home.mHomeData1.size());
        assertEquals(20, home.mHomeData2.size());
        tab(main.findViewById(R.id.viewPagerTab), 1);
        FragmentMore more = (FragmentMore) main.mFragments.get(1);
        tab(more.getView().findViewById(R.id.id_fragment_more_tab), 1);
        FragmentMoreSub1 newest = (FragmentMoreSub1) more.mFragments.get(1);
        StandIn.runHeld(held, newest.mVideoList);
        assertEquals(17, newest.mVideoList.size());

        ExtractorActivity list = Robolectric.buildActivity(ExtractorActivity.class, playlist(LONG, "인기곡")).setup().get();
        StandIn.runHeld(held, list.mVideoList);
        assertEquals(20, list.mVideoList.size());
        ActivityAllChinPL channel = Robolectric.buildActivity(ActivityAllChinPL.class, new Intent()
                .putExtra("params", "UCbyeolbitNoraebang000TJ").putExtra("title", "별빛노래방")).setup().get();
        StandIn.runHeld(held, channel.mVideoList);
        assertEquals(20, channel.mVideoList.size());

        GSController.INSTANCE.firstSingItem = new YTModel(null, "https://www.youtube.com/watch?v=vjwdbT2HwDq", "노래");
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        // Runs whatever the player held while opening; no list is checked here, and this leaves
        // the queue empty for the tab loads that follow.
        StandIn.runHeld(held);
        play.findViewById(R.id.btn_tab2).performClick();
        idle();
        FragmentInPlayer1 popular = (FragmentInPlayer1) play.mFragments.get(0);
        StandIn.runHeld(held, popular.mVideoList);
        assertEquals(20, popular.mVideoList.size());
        tab(play.findViewById(R.id.viewPagerTab), 1);
        FragmentInPlayer2 latest = (FragmentInPlayer2) play.mFragments.get(1);
        StandIn.runHeld(held, latest.mVideoList);
        assertEquals(17, latest.mVideoList.size());
    }

    // ---- driving the screens as a user does ----

    static Intent next(Activity a) {
        // Takes the next started intent from the shadow's queue, so each intent can be read only
        // once.
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent playlist(String url, String title) {
        // The same four extras the app's own buttons send to ExtractorActivity: type 0, the URL,
        // the title and index 0.
        return new Intent().putExtra("type", 0).putExtra("params", url).putExtra("title", title).putExtra("index", 0);
    }

    /** Waits until the screen's progress view is gone, that is until the page it asked for is in. */
    static void settle(BaseActivity a) {
        // Fails the test when the loading dialog is still showing after await's 15 seconds.
        assertTrue(StandIn.await(() -> !a.loading.isShowing()));
    }

    /** Loads the first page, then scrolls to the bottom for each next one; sizes are the list's size after each. */
    static void pageThrough(BaseActivity a, RecyclerView rv, List<?> list, int... sizes) {
        for (int i = 0; i < sizes.length; i++) {
            // The first size is checked after the load the screen starts by itself; every later
            // size follows one scroll to the bottom.
            if (i > 0) scrollToBottom(rv);
            // The size is copied into a local variable so the lambda below captures an effectively
            // final value.
            int size = sizes[i];
            assertTrue("list size " + size, StandIn.await(() -> !a.loading.isShowing() && list.size() == size));
        }
        // One more scroll after the last expected page: the size must stay the same, which proves
        // that no further page was loaded.
        scrollToBottom(rv);
        settle(a);
        assertEquals(sizes[sizes.length - 1], list.size());
    }

    static FragmentMore openMore(ActivityMain main) {
        settle(main);
        // Tab 1 of ActivityMain's pager holds FragmentMore.
        tab(main.findViewById(R.id.viewPagerTab), 1);
        return (FragmentMore) main.mFragments.get(1);
    }

    static void tab(SmartTabLayout tabs, int i) {
        tabs.getTabAt(i).performClick();
        // Runs the work the click posted, such as the page change and the new fragment's start.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the row at pos, scrolling the list to it first. */
    static void click(RecyclerView rv, int pos, int viewId) {
        // Rows that are off screen have no view holder, so the list is scrolled and the looper
        // idled first; otherwise findViewHolderForAdapterPosition would return null.
        rv.scrollToPosition(pos);
        idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId).performClick();
        idle();
    }

    /** Flings the list to its last row and lets the scroll settle, as a user's scroll does. */
    static void scrollToBottom(RecyclerView rv) {
        // Aims at the last adapter position. idleFor moves the main looper's clock ahead by 3
        // seconds so the animated scroll ends and the paging listener can ask for the next page.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
