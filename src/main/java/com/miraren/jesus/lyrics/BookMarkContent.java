/*
 * Lists the bookmarked lyrics stored in the LYRICS_BOOKMARKS table of either the Telugu or the
 * English song database, chosen by the stored MYSELECTION string, and opens DisplaySongLyrics on a
 * tap. onCreate reads the selection and loads the list, and onResume loads it again, which also
 * runs right after onCreate, so the list is rebuilt each time the screen comes back.
 * getSongDetailsfromDb fills two index-aligned lists of titles and lyrics, closes the cursor and
 * database, and installs a fresh adapter. A tap passes both lists, the tapped index and a bookmark
 * flag to the lyrics screen.
 */
package com.miraren.jesus.lyrics;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.jesus.db.DatabaseHelper_Engsongs;
import com.miraren.jesus.db.Databasehelper_TelSongs;
import com.miraren.jesus.home.R;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

import java.util.ArrayList;

public class BookMarkContent extends Activity {

	private Databasehelper_TelSongs tdb = null;
	private DatabaseHelper_Engsongs edb = null;
	private BookMarkContent context = null;
	private ListView list = null;
	private SQLiteDatabase db = null;
	private MyCustomadapter adapter = null;
	private Typeface tf = null;
	/**
	 * Static, so every instance of this activity shares it; each load replaces it with a new list
	 * rather than clearing the old one.
	 */
	private static ArrayList<String > mTitles;
	private ArrayList<String > mDescription;
	private RelativeLayout headerrel = null;
	private TextView headertext = null;
	/**
	 * Overwritten in onCreate from preferences; any value other than "Telugu Lyrics" (ignoring
	 * case) selects the English database.
	 */
	private String lyricsmatcher = "Telugu Lyrics";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list);
		context = this;
		tf = Typeface.createFromAsset(this.getAssets(), "gautami.ttf");
		list = (ListView) findViewById(R.id.list);
		headerrel = (RelativeLayout) findViewById(R.id.rel);
		headertext = (TextView) findViewById(R.id.headertext);
		headerrel.setVisibility(View.VISIBLE);
		headertext.setText("BookMarks for Lyrics");
		lyricsmatcher = SharedPreferenceUtil.getStringFromSP(context, Constants.MYSELECTION);
		
		// With no stored selection no query runs, the list never gets an adapter and stays blank.
		if(lyricsmatcher != null)
		{
			if(lyricsmatcher.equalsIgnoreCase("Telugu Lyrics")){
				tdb = new Databasehelper_TelSongs(context);
				db = tdb.getReadableDatabase();
				getSongDetailsfromDb(db);
				
			}else {
				edb = new DatabaseHelper_Engsongs(context);
				db = edb.getReadableDatabase();
				getSongDetailsfromDb(db);
				
			}
		}

		// pos indexes both lists, because getSongDetailsfromDb adds one title and one lyric per
		// cursor row in the same order.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

				Intent in = new Intent(context, DisplaySongLyrics.class);
				Bundle b = new Bundle();
				b.putStringArrayList(Constants.LTITLE, mTitles);
				b.putStringArrayList(Constants.LDESCRIPTION, mDescription);
				// The "itempos" key is spelled out here and in DisplaySongLyrics, so both must
				// change together.
				b.putInt("itempos", pos);
				// true makes DisplaySongLyrics show a delete button on each page instead of the
				// bookmark button.
				b.putBoolean(Constants.BOOKMARK_FLAG, true);
				in.putExtras(b);
				startActivity(in);

			}
		});

	}

	@Override
	protected void onResume() {

		super.onResume();

		if(lyricsmatcher != null)
		{
			if(lyricsmatcher.equalsIgnoreCase("Telugu Lyrics")){

				tdb = new Databasehelper_TelSongs(context);
				db = tdb.getReadableDatabase();
				getSongDetailsfromDb(db);
				
			}else{

				edb = new DatabaseHelper_Engsongs(context);
				db = edb.getReadableDatabase();
				getSongDetailsfromDb(db);
			}
		}

	}

	private void getSongDetailsfromDb(SQLiteDatabase db2) {

		// Fresh lists each time, so a reload never appends to the previous contents.
		mDescription = new ArrayList<String>();
		mTitles = new ArrayList<String>();
		Cursor c = db2.query(Constants.LYRICS_BOOKMARKS, Constants.Lyricscol, null, null, null, null, null);

		if (c != null) {

			// When the table is empty only the toast appears; the lists stay empty and the new
			// adapter reports a count of 0.
			if(c.getCount() > 0){

				c.moveToFirst();
				do{

					mTitles.add(c.getString(c.getColumnIndex(Constants.SONGS_COLUMN_TITLE)));
					mDescription.add(c.getString(c.getColumnIndex(Constants.SONGS_COLUMN_LYRICS)));

				}while(c.moveToNext());

			}else{

				Toast.makeText(context, "No Bookmarks have been saved", Toast.LENGTH_SHORT).show();
			}
			c.close();
			db2.close();
			adapter = new MyCustomadapter(context,mTitles);
			// A new adapter is set on every load, also an empty one, so onResume shows bookmarks
			// that were deleted or added in DisplaySongLyrics.
			list.setAdapter(adapter);
		}
	}

	/**
	 * Reads the outer mTitles field directly rather than the constructor arguments, so a reload
	 * that swaps mTitles is seen by getCount and getView.
	 */
	class MyCustomadapter extends BaseAdapter{

		private SharedPreferences prefs = null;
		public MyCustomadapter(Activity mContext, ArrayList<String> mTitles) {

			prefs = getSharedPreferences(Constants.SHAREDPREFERENCE_SONGS, 0);
		}

		@Override
		public int getCount() {

			return mTitles.size()>0?mTitles.size():0;
		}

		@Override
		public Object getItem(int position) {

			// The position itself is used as the item; titles are fetched by index in getView.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int pos, View v, ViewGroup arg2) {

			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// The title TextView is stored in the row's tag under R.id.txt on first inflation, so
			// recycled rows skip findViewById.
			if(null == v){

				v = inflater.inflate(R.layout.customlist, arg2,false);

				v.setTag(R.id.txt,v.findViewById(R.id.txt));

			}

			TextView name =(TextView)v.getTag(R.id.txt);

			// tf comes from the gautami.ttf asset loaded in onCreate.
			name.setTypeface(tf);
			name.setText(mTitles.get(pos));

			return v;

		}
	}
}
