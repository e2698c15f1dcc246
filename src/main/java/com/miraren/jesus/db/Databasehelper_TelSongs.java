package com.miraren.jesus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the prebuilt Telugu songs database from assets: Songs(Title, Lyrics) and the bookmark
 * table Songsbookmark(Title, Lyrics).
 */
public class Databasehelper_TelSongs extends SQLiteOpenHelper {

	private static final String DB_NAME = "telugusongs.db";

	public Databasehelper_TelSongs(Context context) {
		// The copy runs before the helper is built, so the helper opens the file copied from
		// assets instead of creating an empty one.
		super(context, Databasehelper.copyDatabase(context, DB_NAME), null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The tables come with the prebuilt database.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
