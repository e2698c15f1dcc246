/*
 * Creates the SQLite schema for saved bookmarks: two tables of the same shape, one per language,
 * each holding book, chapter and verse numbers plus that language's verse text.
 */
package com.miraren.jesus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CustomDatabase extends SQLiteOpenHelper {

	public CustomDatabase(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {
		
		super(context, name, factory, version);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("create table BibleBookMarkTelugu(ID integer primary key,BMBookNumber varchar[10],ChapterID int,VerseID int,BMVerseTelugu varchar[20]);");
		db.execSQL("create table BibleBookMarkEnglish(ID integer primary key,BMBookNumber varchar[10],ChapterID int,VerseID int,BMVerseEnglish varchar[20]);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	
	}

}
