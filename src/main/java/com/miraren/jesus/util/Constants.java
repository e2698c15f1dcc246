/*
 * Holds the string names shared across the app for databases, tables, columns, projections,
 * preference keys and intent extras, plus getOrientation, which turns the default display's
 * rotation into one of two orientation codes. Apart from the Twitter and sharing strings and the
 * orientation codes, the fields are public static but not final, so any class can reassign them
 * and every reader sees the change.
 */
package com.miraren.jesus.util;

import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class Constants {

	/**
	 * OAuth endpoints for the request token, access token and authorize steps.
	 */
	public final static String TWITTER_REQUEST_URL = "https://api.twitter.com/oauth/request_token";
	public final static String TWITTER_ACCESS_TOKEN_URL = "http://api.twitter.com/oauth/access_token";
	public final static String TWITTER_AUTHORIZE_URL = "https://api.twitter.com/oauth/authorize";
	public final static String SHARE_TITLE = "Technical Questions";
	public final static String EXTRA_TWITTER_INTENT_EMBEDDED_STATUS = "com.miraren.technicalquestions.EXTRA_TWITTER_INTENT_EMBEDDED_STATUS";

	public final static int ORIENTATION_PORTRAIT = 0;
	public final static int ORIENTATION_LANDSCAPE = 1;

	/**
	 * Rotations 0 and 180 give portrait, 90 and 270 give landscape, and any other value keeps the
	 * portrait default. It reads the default display, so it follows the screen's current rotation.
	 */
	public static int getOrientation(Context context) {
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int rotation = display.getRotation();
		int orientation = ORIENTATION_PORTRAIT;
		switch (rotation) {
		case Surface.ROTATION_0:
		case Surface.ROTATION_180:
			orientation = ORIENTATION_PORTRAIT;
			break;
		case Surface.ROTATION_90:
		case Surface.ROTATION_270:
			orientation = ORIENTATION_LANDSCAPE;
			break;
		}
		return orientation;

	}
	// **************BIBLE Constants**************
	/*
	 * DataBase Name --> bibledatabase.db Table Name --> Books Table Column
	 * Names --> BookID and BookName
	 *
	 * Table Name --> Bible Table Column Names --> BookNumber, ChapterID,
	 * VerseID, VerseTelugu and VerseEnglish
	 */
	public static String DB_NAME = "bibledatabase.db";
	public static String DB_BOOKS_TABLE_NAME = "Books";
	public static String DB_BOOKS_COLUMN_BOOKID = "BookID";
	public static String DB_BOOKS_COLUMN_BOOKNAME = "BookName";
	public static String DB_BIBLE_TABLE_NAME = "Bible";
	public static String DB_BIBLE_COLUMN_BOOKNUMBER = "BookNumber";
	public static String DB_BIBLE_COLUMN_ChapterID = "ChapterID";
	public static String DB_BIBLE_COLUMN_VerseID = "VerseID";
	public static String DB_BIBLE_COLUMN_VerseTelugu = "VerseTelugu";
	public static String DB_BIBLE_COLUMN_VerseEnglish = "VerseEnglish";

	/**
	 * Projection for the Bible table; cursor column indexes follow this order: book, chapter,
	 * verse, Telugu text, English text.
	 */
	public static String[] col = { Constants.DB_BIBLE_COLUMN_BOOKNUMBER,
			Constants.DB_BIBLE_COLUMN_ChapterID,
			Constants.DB_BIBLE_COLUMN_VerseID,
			Constants.DB_BIBLE_COLUMN_VerseTelugu,
			Constants.DB_BIBLE_COLUMN_VerseEnglish };

	/**
	 * Bookmark constants
	 */
	public static String DB_BOOKMARK_DATABASE = "BibleBookmark";
	public static String DB_BookMarkTEL_TABLE_NAME = "BibleBookMarkTelugu";
	/**
	 * Both bookmark tables use the same ChapterID, VerseID and BMBookNumber column names.
	 */
	public static String DB_BookMarkTEL_COLUMN_ChapterID = "ChapterID";
	public static String DB_BookMarkTEL_COLUMN_VerseID = "VerseID";
	public static String DB_BookMarkTEL_COLUMN_VerseTelugu = "BMVerseTelugu";
	public static String DB_BookMarkTEL_COLUMN_BOOKNumber = "BMBookNumber";
	/**
	 * The Telugu order puts the verse text before VerseID, while the English array below puts
	 * VerseID first, so index-based reads differ between the two.
	 */
	public static String[] BookMarktelcol = {
			Constants.DB_BookMarkTEL_COLUMN_BOOKNumber,
			Constants.DB_BookMarkTEL_COLUMN_ChapterID,
			Constants.DB_BookMarkTEL_COLUMN_VerseTelugu,
			Constants.DB_BookMarkTEL_COLUMN_VerseID };
	/**
	 * English Book mark Constants
	 */
	public static String DB_BookMarkENG_TABLE_NAME = "BibleBookMarkEnglish";
	public static String DB_BookMarkENG_COLUMN_ChapterID = "ChapterID";
	public static String DB_BookMarkENG_COLUMN_VerseID = "VerseID";
	public static String DB_BookMarkENG_COLUMN_VerseEnglish = "BMVerseEnglish";
	public static String DB_BookMarkENG_COLUMN_BOOKNumber = "BMBookNumber";

	public static String[] BookMarkengcol = {
			Constants.DB_BookMarkENG_COLUMN_BOOKNumber,
			Constants.DB_BookMarkENG_COLUMN_ChapterID,
			Constants.DB_BookMarkENG_COLUMN_VerseID,
			Constants.DB_BookMarkENG_COLUMN_VerseEnglish };

	/*
	 * SharedPreferances keys
	 */
	public static String TELPREF = "telkey";
	public static String TELPOSITION = "telkeyposition";
	public static String ENGPREF = "engkey";
	public static String ENGPOSITION = "engkeyposition";
	public static String SP_NAME = "bibleoffline_sharedpref";
	public static String LANGUAGE = "language";

	// *************Songs Variables*************
	public static String SHAREDPREFERENCE_SONGS = "Biblesongs";
	public static String FONTSIZE = "font";

	/*
	 * DataBase Name --> Databasehelper_TelSongs or DatabaseHelper_Engsongs
	 * (depends upon selection)
	 * Table Name --> Songs
	 * Table Column Names --> Title, Lyrics
	 */

	public static String SONGS_TABLE = "Songs";
	public static String SONGS_COLUMN_TITLE = "Title";
	public static String SONGS_COLUMN_LYRICS = "Lyrics";
	/**
	 * Projection for the song list query; that code finds columns by name, so the order here does
	 * not matter to it.
	 */
	public static String[] Lyricscol = { Constants.SONGS_COLUMN_TITLE,
		Constants.SONGS_COLUMN_LYRICS };

	/**
	 * Bundle keys for passing the titles, the lyrics and the bookmark flag to the lyrics screen.
	 */
	public static String LTITLE = "ltitle";
	public static String LDESCRIPTION = "ldescription";
	public static String BOOKMARK_FLAG = "flag";
	public static String LYRICS_BOOKMARKS = "Songsbookmark";
	/**
	 * The lyrics list reads this key to pick a database: Telugu Lyrics, ignoring case, selects
	 * Telugu, and any other stored value selects English.
	 */
	public static String MYSELECTION = "lyirclanguageselection";

}
