/*
 * Defines the schema for the five tables SQLiteHandler uses and rebuilds it when the version
 * changes. SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the stored
 * version is lower than the one requested. Here onUpgrade drops every table and recreates it, so
 * all saved rows are lost on any upgrade.
 */
package com.dalnenia.newnoreabang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {
    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /* 최초 호출 */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Each table gets an autoincrement id, which RECENT sorts by; there are no uniqueness
        // constraints, so duplicate checks are done in SQLiteHandler.
        db.execSQL("create table FAVOR (id integer primary key autoincrement,thumb_url text,video_url text, title text, play_time text )");
        db.execSQL("create table RECENT (id integer primary key autoincrement,thumb_url text,video_url text, title text )");
        db.execSQL("create table RECENT_QUERY (id integer primary key autoincrement,recent_query text)");
        db.execSQL("create table PL_FOLDER (id integer primary key autoincrement,folder_name text)");
        db.execSQL("create table PL_FILE (id integer primary key autoincrement,thumb_url text,video_url text, title text, folder_name text )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // TODO - UPDATE 시 추가 테이블이 있는 경우 추가 할 것
        db.execSQL("drop table if exists FAVOR");
        db.execSQL("drop table if exists RECENT");
        db.execSQL("drop table if exists RECENT_QUERY");
        db.execSQL("drop table if exists PL_FOLDER");
        db.execSQL("drop table if exists PL_FILE");
        onCreate(db);
    }
}
