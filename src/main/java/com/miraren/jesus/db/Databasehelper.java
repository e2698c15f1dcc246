package com.miraren.jesus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.miraren.jesus.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt Bible database (Constants.DB_NAME) that ships in assets.
 */
public class Databasehelper {

	private Context context = null;

	public Databasehelper(Context context) {
		this.context = context;
	}

	public SQLiteDatabase openDatabase() {
		return SQLiteDatabase.openDatabase(copyDatabase(context, Constants.DB_NAME),
				null, SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Copies the database of that name from assets to the app's database folder on first use,
	 * and gives its path there.
	 */
	public static String copyDatabase(Context context, String name) {
		File file = context.getDatabasePath(name);
		// The copy happens only when the file is missing, so a newer asset never replaces a copy
		// already on the device.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				InputStream in = context.getAssets().open(name);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				// Removes a partial copy so the next call copies again instead of opening a
				// cut-off file.
				file.delete();
				throw new RuntimeException("Cannot copy database " + name, e);
			}
		}
		return file.getPath();
	}
}
