/*
 * Lists song titles from one of two song databases, chosen by a stored language selection, and
 * opens the lyrics of the tapped title. onCreate sets the theme and views, then
 * getSongDetailsfromDb reads every row, sorts the titles and builds a lyrics list in the same
 * order, so one position indexes both lists when they go to DisplaySongLyrics. The font button
 * opens a seek bar dialog that previews sizes live through the inner adapter; OK saves the size to
 * shared preferences, and Cancel or back restores it. The adapter reads the activity's fontsize
 * and tf fields on every row it draws.
 */
package com.miraren.jesus.lyrics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.jesus.db.DatabaseHelper_Engsongs;
import com.miraren.jesus.db.Databasehelper_TelSongs;
import com.miraren.jesus.home.R;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("NewApi")
public class LyricslistActivity extends Activity implements View.OnClickListener {

	/**
	 * Set to this in onCreate and used as the context for intents, dialogs and the adapter's
	 * inflater, and as the click listener for both buttons.
	 */
	private LyricslistActivity mContext = null;
	private ListView lv = null;
	/**
	 * Shared with the adapter: its constructor loads the stored size here, setFontSize changes it,
	 * and getView applies it to each row.
	 */
	private float fontsize = 0;
	final float MIN_FONT_SIZE = 12f;
	final float MAX_FONT_SIZE = 26;
	/**
	 * Titles sorted for display; being static, one list is shared by every instance of this
	 * activity and replaced on each load.
	 */
	private static ArrayList<String> mTitles;
	/**
	 * Titles in query order, paired by index with mDescription; each entry is set to null once it
	 * has been matched.
	 */
	private ArrayList<String> mTitlesmatcher;
	private ArrayList<String> mDescription;
	/**
	 * Lyrics reordered so that index i belongs to mTitles.get(i).
	 */
	private ArrayList<String> mDescriptionmatcher;
	private Button font;
	private Button bookmark;
	private MyCustomadapter adapter = null;
	private SQLiteDatabase db;

	private SharedPreferences pref = null;
	private Databasehelper_TelSongs tdb;
	private DatabaseHelper_Engsongs edb;
	private Typeface tf = null;
	private String lyricsmatcher = "Telugu Lyrics";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView so the views are built
		// with it.
		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or this call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lyricslist);
		mContext = this;
		initComponents();
		// Loaded before the database read because that read sets the adapter, and getView applies
		// tf to every row.
		tf = Typeface.createFromAsset(getAssets(), "gautami.ttf");
		// With no stored selection the lists stay null, no adapter is set, and the font button
		// does nothing.
		lyricsmatcher = SharedPreferenceUtil.getStringFromSP(mContext,
				Constants.MYSELECTION);

        /*
         * DataBase Name --> Databasehelper_TelSongs (Telugu songs db )
		 * DataBase Name --> DatabaseHelper_Engsongs (English songs db )
		 */
		if (lyricsmatcher != null) {
			// Any stored selection other than Telugu Lyrics, ignoring case, opens the English
			// songs database.
			if (lyricsmatcher
					.equalsIgnoreCase("Telugu Lyrics")) {
				tdb = new Databasehelper_TelSongs(mContext);
				db = tdb.getReadableDatabase();
				getSongDetailsfromDb(db);
			} else {
				edb = new DatabaseHelper_Engsongs(mContext);
				db = edb.getReadableDatabase();
				getSongDetailsfromDb(db);
			}
		}

		// position indexes the sorted mTitles, and mDescriptionmatcher is in the same order, so
		// the lyrics screen can use one position for both lists.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent in = new Intent(mContext, DisplaySongLyrics.class);
				Bundle b = new Bundle();
				b.putStringArrayList(Constants.LTITLE, mTitles);
				b.putStringArrayList(Constants.LDESCRIPTION, mDescriptionmatcher);
				b.putInt("itempos", position);
				b.putBoolean(Constants.BOOKMARK_FLAG, false);
				in.putExtras(b);
				startActivity(in);
			}
		});

		font.setOnClickListener(mContext);
		bookmark.setOnClickListener(mContext);

	}

	/**
	 * getSongDetailsfromDb --- get the lyrics title from the db's and add the
	 * title to custom ArrayList title and lyrics to DescriptionList
	 *
	 * @param db
	 */
	private void getSongDetailsfromDb(SQLiteDatabase db) {
		mDescription = new ArrayList<String>();
		mTitles = new ArrayList<String>();
		mTitlesmatcher = new ArrayList<String>();
		mDescriptionmatcher = new ArrayList<String>();

		// Reads all rows with the title and lyrics columns, with no filter and no ORDER BY, so row
		// order is left to SQLite and the titles are sorted below.
		Cursor c = db.query(Constants.SONGS_TABLE, Constants.Lyricscol, null,
				null, null, null, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					mTitles.add(c.getString(c
							.getColumnIndex(Constants.SONGS_COLUMN_TITLE)));
					mTitlesmatcher.add(c.getString(c
							.getColumnIndex(Constants.SONGS_COLUMN_TITLE)));
					mDescription.add(c.getString(c
							.getColumnIndex(Constants.SONGS_COLUMN_LYRICS)));

				} while (c.moveToNext());
				// Sorts only the titles, by String natural order. Example: rows (B, b1) and (A,
				// a1) give mTitles [A, B]; the loop below finds A at j = 1 and B at j = 0, so
				// mDescriptionmatcher becomes [a1, b1].
				Collections.sort(mTitles);

				adapter = new MyCustomadapter(mContext, mTitles);
				lv.setAdapter(adapter);

				/*
				 * matching the titles and getting corressponding index lyrics
				 * added correctly
				 */
				for (int i = 0; i < mTitles.size(); i++) {
					// The first row not yet used with an equal title is matched, so a title that
					// appears twice adds each of its lyrics once and later positions keep in line
					// with mTitles.
					for (int j = 0; j < mTitlesmatcher.size(); j++) {
						// A nulled entry never equals a title, so a row that was already matched
						// is skipped on later passes.
						if (mTitles.get(i).equals(mTitlesmatcher.get(j))) {
							mDescriptionmatcher.add(mDescription.get(j));
							mTitlesmatcher.set(j, null);
							break;
						}
					}
				}
			}
			// Everything needed later is in the lists, so the cursor and database close here; the
			// toast shows even when the table is empty.
			c.close();
			db.close();
			Toast.makeText(mContext,
					"These Lyrics are taken from third party open-sourced sites", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * initComponents --- intialize all the variables.
	 */

	private void initComponents() {
		lv = (ListView) findViewById(R.id.list);
		font = (Button) findViewById(R.id.font);
		bookmark = (Button) findViewById(R.id.bookmark);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.bookmark:
			Intent in = new Intent(mContext, BookMarkContent.class);
			startActivity(in);
			break;
		case R.id.font:
			/*
			 * Store the last fontSize for future use in sharedpreferances
			 * Seek Bar and Dialog to change the font Size
			 */
			if (adapter == null) {
				// adapter is null when nothing was loaded, so there are no rows to resize.
				break;
			}
			// Kept so that Cancel and back can undo the live preview.
			final float originalFontSize = adapter.getFontSize();
			AlertDialog.Builder builder = new AlertDialog.Builder(
					mContext);
			builder.setTitle("Change Font Size");
			View dialogView = getLayoutInflater().inflate(
					R.layout.change_font, null);
			final SeekBar sizerBar = (SeekBar) dialogView
					.findViewById(R.id.change_font_seekbar);
			// Progress 0 to 12 maps to sizes 14 to 26 by adding 14: a stored 20 starts the bar at
			// 6, and moving it to 4 gives 18.
			sizerBar.setMax(12);
			sizerBar.setProgress((int) (originalFontSize - 14f));
			sizerBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				public void onStopTrackingTouch(SeekBar seekBar) {

				}

				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {

					// Each move redraws the rows at the new size; nothing is saved until OK.
					adapter.setFontSize(progress + 14f);
					adapter.notifyDataSetChanged();
				}
			});
			builder.setView(dialogView);
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Saved under the same file and key that the adapter constructor
							// reads, so the next list load starts at this size; commit writes
							// before returning.
							pref = mContext.getSharedPreferences(
									Constants.SHAREDPREFERENCE_SONGS, 0);
							SharedPreferences.Editor editor = pref.edit();
							editor.putFloat(Constants.FONTSIZE,
									sizerBar.getProgress() + 14f);
							editor.commit();
						}
					});
			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							adapter.setFontSize(originalFontSize);
							adapter.notifyDataSetChanged();
						}
					});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					// Back or a tap outside the dialog undoes the preview as Cancel does.
					adapter.setFontSize(originalFontSize);
					adapter.notifyDataSetChanged();
				}
			});
			builder.show();

			break;
		default:
			break;
		}
	}

	/*
	 * Custom Adapter --- Adapter to set the the value to the list view
	 */
	class MyCustomadapter extends BaseAdapter {

		SharedPreferences prefs = null;

		/*
		 * Retrive the stored fontSize and initialize to it
		 * Keep the fontSize as -1 when retrieved unsuccessfully
		 */
		public MyCustomadapter(Activity mContext, ArrayList<String> mTitles) {
			// Loads the stored size into the activity's fontsize. With no value stored, the first
			// read gives 0, the else branch reads again with -1 as the default, and fontsize ends
			// as -1.
			prefs = getSharedPreferences(Constants.SHAREDPREFERENCE_SONGS, 0);
			fontsize = prefs.getFloat(Constants.FONTSIZE, 0);
			if (fontsize != 0) {
				fontsize = prefs.getFloat(Constants.FONTSIZE, 0);
			} else {
				fontsize = prefs.getFloat(Constants.FONTSIZE, -1);
			}
		}

		@Override
		public int getCount() {
			return (mTitles.size() > 0) ? mTitles.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the title.
			return position;
		}

		public void setFontSize(float f) {
			fontsize = f;
		}

		public float getFontSize() {
			return fontsize;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater inflater = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The TextView is kept as the row's tag under R.id.txt, so findViewById runs once
				// per inflated row and recycled rows reuse it.
				v = inflater.inflate(R.layout.customlist, parent, false);
				v.setTag(R.id.txt, v.findViewById(R.id.txt));
			}
			TextView name = (TextView) v.getTag(R.id.txt);
			// Size and typeface are set on every bind, so recycled rows pick up a new size after
			// notifyDataSetChanged.
			name.setTextSize(fontsize);
			name.setTypeface(tf);
			name.setText(mTitles.get(position));
			return v;
		}
	}

}
