/*
 * Keeps one shared SQLite helper plus cached reader and writer handles, and uses them on five
 * tables: bookmarks, recent items, recent queries, folders and the files in each folder. Each
 * public method first calls openSQLite so the helper exists, then goes through getReadable or
 * getWritable, which open their handle once and reuse it. Inserts look for a row with the same key
 * before writing. Rename and delete keep PL_FOLDER and PL_FILE in step by folder name. Every
 * method catches all exceptions, so a failure shows up only as a false return, a zero count or a
 * partly filled list.
 */
package com.dalnenia.newnoreabang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.model.PLFolderModel;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;

public enum  SQLiteHandler {

    /**
     * As an enum constant, the helper and handles are shared by every caller for the life of the
     * process.
     */
    INSTANCE();
    /**
     * Created by openSQLite; getReadable and getWritable dereference it, so openSQLite must run
     * before either.
     */
    public SQLiteHelper mHelper;
    /**
     * Opened on first use and kept, so every later call gets the same handle.
     */
    public SQLiteDatabase mReader;
    public SQLiteDatabase mWriter;

    /**
     * Only the first call builds the helper, and later calls do nothing. SQLiteOpenHelper compares
     * version 5 with the stored version to choose between onCreate and onUpgrade in SQLiteHelper.
     */
    public final void openSQLite(Context fCtx) {
        if (mHelper == null) {
            mHelper = new SQLiteHelper(fCtx, "ganseok5st.db", null, 5);
        }
    }

    /****************************************/
    /************* Db select ****************/
    /****************************************/

    /*  즐겨찾기 목록     ****/
    public final void getBookMarkList(BaseActivity fCtx, ArrayList fArrayList) {
        try {
            // Cleared first so the list holds only this call's rows; if the query throws, the list
            // is left empty or partly filled.
            fArrayList.clear();
            openSQLite(fCtx);
            SQLiteDatabase mDb = getReadable();
            // All-null arguments mean every column and every row, with no ORDER BY, so row order
            // is not fixed.
            Cursor cursor = mDb.query("FAVOR",  // FAVOR 테이블
                    null,  // 전체 컬럼
                    null, // selection
                    null, // selection values
                    null, // group by
                    null,  // filter by row groups
                    null // sort
            );
            while (cursor.moveToNext()) {
                // Columns are looked up by name; play_time exists in FAVOR but is not read here.
                String thumb_url = cursor.getString(cursor.getColumnIndex("thumb_url"));
                String video_url = cursor.getString(cursor.getColumnIndex("video_url"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                fArrayList.add(new YTModel(thumb_url, video_url, title));
            }
            cursor.close();
        } catch (Exception e) {
        }
    }

    /*  PL 폴더 목록  */
    public final void getPLFolder(Context fCtx, final ArrayList fArrayList) {
        try {
            fArrayList.clear();
            openSQLite(fCtx);
            SQLiteDatabase mDb = getReadable();
            Cursor cursor = mDb.query("PL_FOLDER",  // PL_FOLDER 테이블
                    null,  // 전체 컬럼
                    null, // selection
                    null, // selection values
                    null, // group by
                    null,  // filter by row groups
                    null // sort
            );
            while (cursor.moveToNext()) {
                String folder_name = cursor.getString(cursor.getColumnIndex("folder_name"));
                PLFolderModel plFolderModel = new PLFolderModel();
                // Starts at zero here; getPLFileCnt gives the real count for one folder.
                plFolderModel.fileCnt = 0;
                plFolderModel.title = folder_name;
                fArrayList.add(plFolderModel);
            }
            cursor.close();
        } catch (Exception ignored) {
        }
    }

    /*  PL 파일 갯수  */
    public final int getPLFileCnt(Context fCtx, final String fPlFolderNm) {
        int fileCnt = 0;
        try {
            openSQLite(fCtx);
            SQLiteDatabase mDb = getReadable();
            // Counts by fetching the matching rows and taking the cursor size: three files saved
            // in folder A give 3, and a missing folder or any error gives 0. String.valueOf turns
            // a null name into the text "null", which is then searched.
            Cursor cursor = mDb.rawQuery("select folder_name from PL_FILE where folder_name=?",
                    new String[]{String.valueOf(fPlFolderNm)});
            fileCnt = cursor.getCount();
            cursor.close();
        } catch (Exception ignored) {
        }
        return fileCnt;
    }

    /*  최근 검색  ****/
    public final void getRecentSongList(BaseActivity fCtx, ArrayList fArrayList) {
        try {
            fArrayList.clear();
            openSQLite(fCtx);
            SQLiteDatabase mDb = getReadable();
            // Sorting by id descending puts the most recently inserted row first, because
            // autoincrement ids only grow.
            Cursor cursor = mDb.query("RECENT",  // RECENT 테이블
                    null,  // 전체 컬럼
                    null, // selection
                    null, // selection values
                    null, // group by
                    null,  // filter by row groups
                    "id DESC" // sort, desc
            );
            while (cursor.moveToNext()) {
                String thumb_url = cursor.getString(cursor.getColumnIndex("thumb_url"));
                String video_url = cursor.getString(cursor.getColumnIndex("video_url"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                fArrayList.add(new YTModel(thumb_url, video_url, title));
            }
            cursor.close();
        } catch (Exception e) {
        }
    }

    /****************************************/
    /************* Db insert ****************/
    /****************************************/

    /*  즐겨찾기 추가     ****/
    public final boolean addBookMark(BaseActivity fCtx, YTModel fModel) {
        try {
            openSQLite(fCtx);
            ContentValues row = new ContentValues();
            String thumb_url = fModel.thumbUrl;
            String video_url = fModel.videoUrl;
            String title = fModel.title;
            row.put("thumb_url", thumb_url);
            row.put("video_url", video_url);
            row.put("title", title);
            // Duplicates are judged by video_url alone, so a second bookmark with the same URL but
            // a different title returns false and writes nothing.
            SQLiteDatabase reader = getReadable();
            String query = "select video_url from FAVOR where video_url=?";
            Cursor countCursor = reader.rawQuery(query, new String[]{String.valueOf(video_url)});
            int count = countCursor.getCount();
            countCursor.close();
            if (count == 0) {
                SQLiteDatabase writer = getWritable();
                writer.insert("FAVOR", null, row);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {return false;}
    }

    /*  최근 검색 추가     ****/
    public final void insertRecentQuery(Context fCtx,  String fQrStr) {
        try {
            openSQLite(fCtx);

            ContentValues values = new ContentValues();
            values.put("recent_query", fQrStr);
            SQLiteDatabase reader = getReadable();
            // Uses the same check-then-insert as bookmarks, keyed on the exact query text, so
            // repeating a search adds no second row.
            String query = "select recent_query from RECENT_QUERY where recent_query=?";
            Cursor countCursor = reader.rawQuery(query, new String[]{String.valueOf(fQrStr)});
            int count = countCursor.getCount();
            countCursor.close();
            if (count == 0) {
                SQLiteDatabase writer = getWritable();
                writer.insert("RECENT_QUERY", null, values);
            }
        } catch (Exception e) {
        }
    }

    /*  PL폴더 추가     ****/
    public final boolean makePLFolder(BaseActivity fCtx, String fFolderNm) {
        try {
            openSQLite(fCtx);
            ContentValues row = new ContentValues();
            row.put("folder_name", fFolderNm);
            SQLiteDatabase reader = getReadable();
            String query = "select folder_name from PL_FOLDER where folder_name=?";
            Cursor countCursor = reader.rawQuery(query, new String[]{String.valueOf(fFolderNm)});
            int count = countCursor.getCount();
            countCursor.close();
            // true means a new folder row was written; false means the name already exists or an
            // exception occurred.
            if (count == 0) {
                SQLiteDatabase writer = getWritable();
                writer.insert("PL_FOLDER", null, row);
                return true;
            } else {    // 이미 존재
                return false;
            }
        } catch (Exception e) {return false;}
    }

    /*  PL파일 추가     ****/
    public final boolean insertPLFile(BaseActivity fCtx, YTModel fModel) {
        try {
            openSQLite(fCtx);
            ContentValues row = new ContentValues();
            String thumb_url = fModel.thumbUrl;
            String video_url = fModel.videoUrl;
            String title = fModel.title;
            String folder_name = fModel.plFolderNm;
            row.put("thumb_url", thumb_url);
            row.put("video_url", video_url);
            row.put("title", title);
            row.put("folder_name", folder_name);
            SQLiteDatabase reader = getReadable();
            // A video is a duplicate only within one folder, so the same URL can be saved in
            // folders A and B but not twice in A.
            String query = "select video_url from PL_FILE where video_url=? and folder_name = ?";
            Cursor countCursor = reader.rawQuery(query,
                    new String[]{String.valueOf(video_url), String.valueOf(folder_name)});
            int count = countCursor.getCount();
            countCursor.close();
            if (count == 0) {
                SQLiteDatabase writer = getWritable();
                writer.insert("PL_FILE", null, row);
                return true;
            } else {    // 이미 존재
                return false;
            }
        } catch (Exception e) {return false;}
    }


    /****************************************/
    /************* Db 삭제문  ****************/
    /****************************************/

    /* PL 폴더 및 하위파일 삭제  ****/
    public final void deletePLFolder(BaseActivity fCtx, String fPlNm) {
        try {
            openSQLite(fCtx);
            // The folder row is deleted first, then its files, as two separate statements outside
            // any transaction.
            getWritable().delete("PL_FOLDER", "folder_name=?", new String[]{fPlNm});
            // Calling openSQLite again does nothing once mHelper is set.
            openSQLite(fCtx);
            getWritable().delete("PL_FILE", "folder_name=?", new String[]{fPlNm});
        } catch (Exception e) {
        }
    }

    /* PL폴더 수정  */
    public final boolean renamePLFolder(BaseActivity fCtx, String fPlNm, String fNewPlNm) {
        try {
            openSQLite(fCtx);
            /*  비어있지 않으면 호출하지 않음  */
            SQLiteDatabase reader = getReadable();
            String query = "select folder_name from PL_FOLDER where folder_name=?";
            // Checks that the new name is unused; renaming A to B when B already exists returns
            // false and changes nothing.
            Cursor countCursor = reader.rawQuery(query, new String[]{String.valueOf(fNewPlNm)});
            int count = countCursor.getCount();
            countCursor.close();
            if (count == 0) {
                /*  폴더 code 변경 */
                ContentValues values = new ContentValues();
                values.put("folder_name", fNewPlNm);
                /* 기존 폴더 존재 체크 */
                reader = getReadable();
                query = "select folder_name from PL_FOLDER where folder_name=?";
                countCursor = reader.rawQuery(query, new String[]{String.valueOf(fPlNm)});
                count = countCursor.getCount();
                countCursor.close();
                // The folder row is updated only if the old name exists, but the file rows are
                // renamed either way, and the method returns true in both cases.
                if (count != 0) {
                    getWritable().update("PL_FOLDER", values, "folder_name=?", new String[]{fPlNm});
                }
                renamePLFile(fCtx, fPlNm, fNewPlNm);    // pl하위 파일 수정
                return true;
            } else {    // 이미 존재
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    /* PL폴더 하위파일 변경 ***/
    public final void renamePLFile(BaseActivity fCtx, String fPlNm, String fNewPlNm) {
        try {
            openSQLite(fCtx);
            SQLiteDatabase reader = getReadable();
            ContentValues values = new ContentValues();
            values.put("folder_name", fNewPlNm);
            String query = "select folder_name from PL_FILE where folder_name=?";
            Cursor countCursor = reader.rawQuery(query, new String[]{String.valueOf(fPlNm)});
            int count = countCursor.getCount();
            countCursor.close();
            // The count only skips the update when the folder has no files.
            if (count != 0) {
                getWritable().update("PL_FILE", values, "folder_name=?", new String[]{fPlNm});
            }
        } catch (Exception ignored) {
        }
    }

    /*--------------------------------------*/
    /*------------- Writer ------------*/
    /*--------------------------------------*/
    public final synchronized SQLiteDatabase getWritable() {
        // synchronized so two threads cannot both see null and open the database twice; if
        // openSQLite has not run, mHelper is null and this throws NullPointerException.
        if (mWriter == null) {
            mWriter = mHelper.getWritableDatabase();
        }
        return mWriter;
    }

    /*--------------------------------------*/
    /*------------- Reader ------------*/
    /*--------------------------------------*/
    public final synchronized SQLiteDatabase getReadable() {
        // Same lazy open as getWritable, cached separately in mReader.
        if (mReader == null) {
            mReader = mHelper.getReadableDatabase();
        }
        return mReader;
    }
}
