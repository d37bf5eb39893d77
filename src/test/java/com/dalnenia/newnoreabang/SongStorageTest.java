/*
 * Exercises the app's song lists against its SQLite tables and against the reservation queue
 * shared through GSController. The lists are favourites, recent songs and playlist folders with
 * their songs. Rows are seeded straight into the tables with insert(). Tests then tap row buttons,
 * dialogs and screen buttons, and read back the queue, firstSingItem, addPlFile, the started
 * intents, the alerts and the row counts. The helpers lay out each RecyclerView and run the main
 * looper after every tap, because lists and dialogs update through posted work. One test swaps in
 * a cursor factory to check that each cursor the handler opens is closed.
 */
package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.db.SQLiteHelper;
import com.dalnenia.newnoreabang.main.ActivityMain;
import com.dalnenia.newnoreabang.main.ActivityMyPL;
import com.dalnenia.newnoreabang.main.ActivityMyPLDetail;
import com.dalnenia.newnoreabang.main.ActivityPlay;
import com.dalnenia.newnoreabang.main.ActivityReserved;
import com.dalnenia.newnoreabang.main.fragment.FragmentSaveBox;
import com.dalnenia.newnoreabang.model.PLFolderModel;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.viewholder.PLFilesHolder;
import com.dalnenia.newnoreabang.viewholder.PLFolderHolder;
import com.dalnenia.newnoreabang.viewholder.ReservedHolder;
import com.dalnenia.newnoreabang.viewholder.VideoBaseHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Song actions and the screens that keep songs (FAVOR, RECENT, PL_FOLDER, PL_FILE, the queue). */
@RunWith(RobolectricTestRunner.class)
public class SongStorageTest {
    private final GSController gs = GSController.INSTANCE;
    /**
     * JUnit creates a new instance for each test, so plFolderNm set on these songs never carries
     * into another test.
     */
    private final YTModel a = song("Gcj76T_rS4M", "첫 노래"), b = song("vjwdbT2HwDq", "둘째 노래"), c = song("AAAAAAAAAAA", "셋째 노래");

    @Before
    public void reset() {
        StandIn.start();
        gs.SING_CNT = 0;
        // addPlFile is the song waiting for a playlist folder and firstSingItem is the song the
        // player will open; both start empty.
        gs.addPlFile = null;
        gs.firstSingItem = null;
        gs.mReservedList.clear();
        // The handler keeps the last test's helper and connections, which Robolectric has closed.
        SQLiteHandler.INSTANCE.mHelper = null;
        SQLiteHandler.INSTANCE.mReader = null;
        SQLiteHandler.INSTANCE.mWriter = null;
    }

    @Test
    public void storageClosesEveryCursorItOpens() {
        List<Cursor> opened = new ArrayList<>();
        SQLiteHandler db = SQLiteHandler.INSTANCE;
        // A helper at schema version 5 whose cursor factory builds ordinary SQLiteCursors and
        // records each one.
        db.mHelper = new SQLiteHelper(RuntimeEnvironment.getApplication(), "ganseok5st.db", (d, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            opened.add(cursor);
            return cursor;
        }, 5);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Cursors opened while the main screen sets up are not counted.
        opened.clear();
        insert(main, "RECENT", a);
        assertTrue(db.addBookMark(main, a));
        // A second bookmark of the same song is refused.
        assertFalse(db.addBookMark(main, a));
        db.insertRecentQuery(main, "노래");
        assertTrue(db.makePLFolder(main, "폴더"));
        // insertPLFile takes the target folder from the song.
        b.plFolderNm = "폴더";
        assertTrue(db.insertPLFile(main, b));
        assertTrue(db.renamePLFolder(main, "폴더", "새 폴더"));
        // A raw list filled by all three getters; its first item must be the renamed folder.
        ArrayList rows = new ArrayList();
        db.getBookMarkList(main, rows);
        db.getRecentSongList(main, rows);
        db.getPLFolder(main, rows);
        assertEquals("새 폴더", ((PLFolderModel) rows.get(0)).title);
        assertEquals(1, db.getPLFileCnt(main, "새 폴더"));
        // Twelve cursors are opened by the calls above, and every one must be closed.
        assertEquals(12, opened.size());
        for (Cursor cursor : opened) assertTrue(cursor.isClosed());
    }

    @Test
    public void rowActionsStartReserveAndAdd() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        insert(main, "RECENT", a);
        // Sub-page 2 of the save box is the recent list.
        RecyclerView list = saveBoxPage(main, 2).getView().findViewById(R.id.list_view_lister);

        // Singing puts the song in firstSingItem and starts ActivityPlay.
        this.<VideoBaseHolder>row(list, 0).ivSing.performClick();
        assertEquals(a.videoUrl, gs.firstSingItem.videoUrl);
        assertStarted(main, ActivityPlay.class);

        this.<VideoBaseHolder>row(list, 0).ivReserved.performClick();
        assertEquals(a.videoUrl, gs.mReservedList.get(0).videoUrl);
        assertEquals("예약되었습니다.", alert());

        // The add dialog's playlist option holds the song in addPlFile and opens ActivityMyPL to
        // pick a folder.
        this.<VideoBaseHolder>row(list, 0).ivAdd.performClick();
        choose(R.id.layout_add_pl);
        assertEquals(a.videoUrl, gs.addPlFile.videoUrl);
        assertStarted(main, ActivityMyPL.class);

        this.<VideoBaseHolder>row(list, 0).ivAdd.performClick();
        choose(R.id.layout_add_favor);
        assertEquals("즐겨찾기에 추가되었습니다.", ShadowToast.getTextOfLatestToast());
        // Adding the same favourite again shows a toast and leaves one row in FAVOR.
        this.<VideoBaseHolder>row(list, 0).ivAdd.performClick();
        choose(R.id.layout_add_favor);
        assertEquals("이미 추가된 노래입니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(main, "FAVOR"));
    }

    @Test
    public void playlistsOnTheScreenAndTheSaveBoxTab() {
        ActivityMyPL pl = Robolectric.buildActivity(ActivityMyPL.class).setup().get();
        // The same jobs run on the playlist screen and then on sub-page 0 of the save box; the
        // first run deletes its folder, so the second starts from an empty list.
        playlistJobs(pl, pl.findViewById(R.id.iv_add), pl.findViewById(R.id.rv_list));
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View tab = saveBoxPage(main, 0).getView();
        playlistJobs(main, tab.findViewById(R.id.tvMakePL), tab.findViewById(R.id.rvList));
    }

    /** Make, rename, store the pending song once, open the folder, delete it with its songs. */
    private void playlistJobs(BaseActivity screen, View make, RecyclerView list) {
        name(make, "발라드");
        // "0곡" is the song count shown for a new folder.
        assertEquals("0곡", folder(list).tvCnt.getText().toString());
        name(folder(list).ivRename, "트로트");
        assertEquals("트로트", folder(list).tvTitle.getText().toString());
        gs.addPlFile = a;
        // With a song pending, tapping the folder stores it there and clears addPlFile.
        folder(list).llBody.performClick();
        assertEquals("플레이리스트에 담았습니다.", alert());
        assertNull(gs.addPlFile);
        assertEquals("1곡", folder(list).tvCnt.getText().toString());
        gs.addPlFile = a;
        // The same song in the same folder is refused, and the count stays at 1.
        folder(list).llBody.performClick();
        assertEquals("이미 추가된 노래입니다.", alert());
        assertEquals("1곡", folder(list).tvCnt.getText().toString());

        // This tap is expected to open the folder's detail screen, with the folder name as an
        // extra.
        folder(list).llBody.performClick();
        assertEquals("트로트", assertStarted(screen, ActivityMyPLDetail.class).getStringExtra("folderName"));
        // Deleting the folder also removes its rows in PL_FILE.
        folder(list).ivDel.performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, count(screen, "PL_FILE"));
    }

    @Test
    public void playlistNamesRefused() {
        ActivityMyPL pl = Robolectric.buildActivity(ActivityMyPL.class).setup().get();
        refusals(pl.findViewById(R.id.iv_add), pl.findViewById(R.id.rv_list));
        View tab = saveBoxPage(Robolectric.buildActivity(ActivityMain.class).setup().get(), 0).getView();
        refusals(tab.findViewById(R.id.tvMakePL), tab.findViewById(R.id.rvList));
    }

    /** Runs on a list that may already hold both folders from an earlier run. */
    private void refusals(View make, RecyclerView list) {
        name(make, "발라드");
        // The second "발라드" is refused as a duplicate; in the second run both attempts are refused.
        name(make, "발라드");
        assertEquals("동일한 이름이 있습니다. 다시 만들어 주세요.", alert());
        name(make, "");
        assertEquals("이름을 입력해주세요.", alert());
        name(make, "트로트");
        // Renaming the first folder to a name already in use is refused, and so is an empty name,
        // so both folders remain.
        name(folder(list).ivRename, "트로트");
        assertEquals("동일한 이름이 있습니다. 다시 변경해 주세요.", alert());
        name(folder(list).ivRename, "");
        assertEquals("이름을 입력해주세요.", alert());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void saveBoxFavouritesAndRecent() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        for (YTModel s : new YTModel[]{a, b}) {
            insert(main, "FAVOR", s);
            insert(main, "RECENT", s);
        }
        // Sub-page 1 lists favourites; tv_lister, the empty notice, is hidden while rows exist.
        View fav = saveBoxPage(main, 1).getView();
        RecyclerView list = fav.findViewById(R.id.list_view_lister);
        assertEquals(View.GONE, fav.findViewById(R.id.tv_lister).getVisibility());
        // Rows follow insertion order, so row 1 is b.
        this.<PLFilesHolder>row(list, 1).ivReserved.performClick();
        assertEquals("예약되었습니다.", alert());
        assertEquals(titles(b), titles(gs.mReservedList));
        this.<PLFilesHolder>row(list, 1).ivSing.performClick();
        assertEquals(b.videoUrl, gs.firstSingItem.videoUrl);
        assertStarted(main, ActivityPlay.class);
        // Deleting row 0 twice empties the table and brings the notice back.
        this.<PLFilesHolder>row(list, 0).ivDel.performClick();
        this.<PLFilesHolder>row(list, 0).ivDel.performClick();
        assertEquals(0, count(main, "FAVOR"));
        assertEquals(View.VISIBLE, fav.findViewById(R.id.tv_lister).getVisibility());

        RecyclerView recent = saveBoxPage(main, 2).getView().findViewById(R.id.list_view_lister);
        // The recent list shows the latest insert first.
        assertEquals(b.title, this.<VideoBaseHolder>row(recent, 0).tvTitle.getText().toString());
        assertEquals(a.title, this.<VideoBaseHolder>row(recent, 1).tvTitle.getText().toString());
    }

    @Test
    public void reservationsTabAndScreen() {
        gs.mReservedList.addAll(Arrays.asList(a, b, c));
        ActivityController<ActivityMain> mainScreen = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = mainScreen.get();
        // Page 3 of the main pager is the reservations tab.
        main.mViewPager.setCurrentItem(3);
        View tab = ((Fragment) main.mFragments.get(3)).getView();
        RecyclerView list = tab.findViewById(R.id.rvList);
        assertEquals(View.GONE, tab.findViewById(R.id.tvEmpty).getVisibility());
        // Deletes b, the middle song.
        this.<ReservedHolder>row(list, 1).ivDel.performClick();
        assertEquals(titles(a, c), titles(gs.mReservedList));
        // Play moves the head of the queue into firstSingItem and starts the player without
        // finishing the main screen.
        tab.findViewById(R.id.ivPlay).performClick();
        assertEquals(a, gs.firstSingItem);
        assertEquals(titles(c), titles(gs.mReservedList));
        assertStarted(main, ActivityPlay.class);
        assertFalse(main.isFinishing());
        tab.findViewById(R.id.ivDeleteAll).performClick();
        assertEquals(0, gs.mReservedList.size());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvEmpty).getVisibility());
        // Back from a screen that reserved a song, the tab shows it.
        mainScreen.pause().stop();
        gs.mReservedList.add(b);
        mainScreen.restart().start().resume();
        assertEquals(View.GONE, tab.findViewById(R.id.tvEmpty).getVisibility());

        gs.mReservedList.clear();
        gs.mReservedList.addAll(Arrays.asList(a, b, c));
        ActivityReserved screen = Robolectric.buildActivity(ActivityReserved.class).setup().get();
        list = screen.findViewById(R.id.rv_list);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
        this.<ReservedHolder>row(list, 1).ivDel.performClick();
        // Once b is gone, row 1 is c; singing it starts c but leaves it queued, since c is still
        // there after tv_start takes a.
        this.<ReservedHolder>row(list, 1).ivSing.performClick();
        assertEquals(c, gs.firstSingItem);
        assertStarted(screen, ActivityPlay.class);
        // tv_start plays the head of the queue and removes it.
        screen.findViewById(R.id.tv_start).performClick();
        assertEquals(a, gs.firstSingItem);
        assertEquals(titles(c), titles(gs.mReservedList));
        assertStarted(screen, ActivityPlay.class);
        screen.findViewById(R.id.tv_all_delete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void playlistDetailActions() {
        ActivityMyPL pl = Robolectric.buildActivity(ActivityMyPL.class).setup().get();
        for (YTModel s : new YTModel[]{a, b, c}) {
            s.plFolderNm = "발라드";
            // Seeded through the handler so the songs land in the "발라드" folder.
            SQLiteHandler.INSTANCE.insertPLFile(pl, s);
        }
        gs.mReservedList.add(c);
        ActivityMyPLDetail detail = Robolectric.buildActivity(ActivityMyPLDetail.class,
                new Intent(pl, ActivityMyPLDetail.class).putExtra("folderName", "발라드")).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 2, which is c, is removed from both the list and PL_FILE, leaving a then b.
        this.<PLFilesHolder>row(list, 2).ivDel.performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, SQLiteHandler.INSTANCE.getPLFileCnt(detail, "발라드"));

        this.<PLFilesHolder>row(list, 1).ivReserved.performClick();
        assertEquals("예약되었습니다.", alert());
        // Reserving all appends every row in order, after the c already queued and the b just
        // added.
        detail.findViewById(R.id.tv_all_reservation).performClick();
        assertEquals("전체 예약되었습니다.", alert());
        assertEquals(titles(c, b, a, b), titles(gs.mReservedList));

        this.<PLFilesHolder>row(list, 1).ivSing.performClick();
        assertEquals(b.videoUrl, gs.firstSingItem.videoUrl);
        assertStarted(detail, ActivityPlay.class);

        // With the queue empty, tv_start plays the first row, a, and queues the rest.
        gs.mReservedList.clear();
        detail.findViewById(R.id.tv_start).performClick();
        assertEquals(a.videoUrl, gs.firstSingItem.videoUrl);
        assertEquals(titles(b), titles(gs.mReservedList));
        assertStarted(detail, ActivityPlay.class);
    }

    /**
     * Lists are compared by title only.
     */
    private static ArrayList<String> titles(YTModel... songs) {
        return titles(Arrays.asList(songs));
    }

    private static ArrayList<String> titles(List<YTModel> songs) {
        ArrayList<String> t = new ArrayList<>();
        for (YTModel s : songs) t.add(s.title);
        return t;
    }

    // ---- helpers over the app's own screens ----

    private static YTModel song(String id, String title) {
        // Each song's thumbnail and video URL end with the given id.
        return new YTModel("http://127.0.0.1/thumb/" + id + ".png", "https://www.youtube.com/watch?v=" + id, title);
    }

    /** Selects the Save box tab and its sub-page; the pagers' listeners load what they show. */
    private static Fragment saveBoxPage(ActivityMain main, int page) {
        // Page 2 of the main pager is the save box; each page change is followed by idle() so the
        // listeners' loading runs before the fragment is read.
        main.mViewPager.setCurrentItem(2);
        idle();
        FragmentSaveBox box = (FragmentSaveBox) main.mFragments.get(2);
        box.mViewPager.setCurrentItem(page);
        idle();
        return box.mFragments.get(page);
    }

    private static void insert(BaseActivity act, String table, YTModel s) {
        // openSQLite comes first so getWritable has a connection; the row skips the app's own
        // insert methods.
        SQLiteHandler.INSTANCE.openSQLite(act);
        ContentValues row = new ContentValues();
        row.put("thumb_url", s.thumbUrl);
        row.put("video_url", s.videoUrl);
        row.put("title", s.title);
        SQLiteHandler.INSTANCE.getWritable().insert(table, null, row);
    }

    private static int count(BaseActivity act, String table) {
        SQLiteHandler.INSTANCE.openSQLite(act);
        // Counts every row in the table.
        return (int) DatabaseUtils.queryNumEntries(SQLiteHandler.INSTANCE.getReadable(), table);
    }

    @SuppressWarnings("unchecked")
    private <T> T row(RecyclerView list, int pos) {
        // An exact 480×1600 measure and layout make the RecyclerView bind its visible rows; a
        // position that is not laid out gives null.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return (T) list.findViewHolderForAdapterPosition(pos);
    }

    private PLFolderHolder folder(RecyclerView list) {
        // Folder checks work on the first row.
        return row(list, 0);
    }

    /** Opens a name dialog with the given button, types the name and presses the right button. */
    private static void name(View opener, String text) {
        opener.performClick();
        // The dialog the click just opened is the latest one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_box)).setText(text);
        d.findViewById(R.id.btn_right).performClick();
        idle();
    }

    private static void choose(int option) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Picks an option in the open dialog, then confirms it.
        d.findViewById(option).performClick();
        d.findViewById(R.id.btn_right).performClick();
        idle();
    }

    private static String alert() {
        idle();
        // Alerts are dialogs that carry their text in tv_message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    private static Intent assertStarted(Activity from, Class<?> screen) {
        idle();
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is checked
        // once; the intent is returned so callers can read its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void idle() {
        // Runs every task already posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
