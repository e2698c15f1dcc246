/*
 * Shows one song per page in a JazzyViewPager with a zoom transition, starting at the index passed
 * in the intent, over index-aligned title and lyric lists taken from the extras. A page-change
 * listener keeps lyricsTitle, lyricsData and smsbody on the current page, and the share, bookmark
 * and delete buttons read those fields, not the page they sit on. The bookmark flag decides per
 * page whether a bookmark or a delete button shows. Bookmarking looks up the title before
 * inserting into LYRICS_BOOKMARKS; delete removes rows by title and finishes, letting the bookmark
 * list reload in its onResume. The font button previews sizes live through the adapter's fontsize
 * and stores the choice on OK.
 */
package com.miraren.jesus.lyrics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.miraren.jesus.db.DatabaseHelper_Engsongs;
import com.miraren.jesus.db.Databasehelper_TelSongs;
import com.miraren.jesus.home.R;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

import java.util.ArrayList;

public class DisplaySongLyrics extends Activity {


	private DisplaySongLyrics mContext = null;
	private ArrayList<String > mTitles = new ArrayList<String>();
	private ArrayList<String> mDescription = new ArrayList<String>();
	private ViewPagerAdapter adapter = null;
	private JazzyViewPager vp = null;
	private int posval=0;
	/**
	 * -1 means no size is stored and pages keep the layout's text sizes; otherwise lyrics use this
	 * size and titles use it plus 5.
	 */
	private float fontsize = 0;
	/**
	 * Replaced on every page inflation, so it only ever refers to the most recently built page.
	 */
	private ViewHolder holder = null;
	private SharedPreferences pref = null;
	private String smsbody = null;
	private String lyricsTitle = null;
	private String lyricsData = null;
	private SQLiteDatabase db = null;
	private Cursor c = null;
	private boolean addFlag = false;
	/**
	 * When the extra is missing getBoolean returns false, so pages show the bookmark button.
	 */
	private boolean deleteFlag = false;
	private Typeface tf = null;
	private String lyricsmatcher = "Telugu Lyrics";
	private DatabaseHelper_Engsongs edb = null;
	private Databasehelper_TelSongs tdb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewpage);
		mContext = this;
		vp = (JazzyViewPager) findViewById(R.id.myfivepanelpager);
		vp.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);

		// Both the bookmark and delete handlers use this to pick the same database the bookmark
		// list reads from.
		lyricsmatcher = SharedPreferenceUtil.getStringFromSP(mContext, Constants.MYSELECTION);

		Bundle b = getIntent().getExtras();
		if (b != null) {

			mTitles = b.getStringArrayList(Constants.LTITLE);
			mDescription = b.getStringArrayList(Constants.LDESCRIPTION);
			// Defaults to 0 when the key is absent.
			posval = b.getInt("itempos");
			deleteFlag = b.getBoolean(Constants.BOOKMARK_FLAG);
		}
		
		adapter = new ViewPagerAdapter(mContext, mTitles, mDescription);
		vp.setAdapter(adapter);
		vp.setCurrentItem(posval);

		// setCurrentItem runs before the listener below is attached, so the starting page's fields
		// are set by hand; e.g. title "A" and lyrics "B" give "Title\nA\n\nLyrics\nB".
		smsbody = "Title\n"+mTitles.get(posval)+"\n\n"+"Lyrics\n"+mDescription.get(posval);
		
		lyricsTitle = mTitles.get(posval);
		lyricsData = mDescription.get(posval);
		tf = Typeface.createFromAsset(this.getAssets(), "gautami.ttf");

		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {

				smsbody = "Title\n"+mTitles.get(position)+"\n\n"+"Lyrics\n"+mDescription.get(position);

				lyricsTitle = mTitles.get(position);
				lyricsData = mDescription.get(position);
			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	public class ViewPagerAdapter extends PagerAdapter {

		private Activity activity;
		LayoutInflater inflater = null;
		SharedPreferences prefs = null;
		/**
		 * The list parameters are not kept; getCount and instantiateItem read the outer mTitles
		 * and mDescription fields.
		 */
		public ViewPagerAdapter(DisplaySongLyrics mContext2,
				ArrayList<String> mTitles2,
				ArrayList<String> mDescription2) {

			activity = mContext2;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			prefs = getSharedPreferences(Constants.SHAREDPREFERENCE_SONGS, 0);
			fontsize = prefs.getFloat(Constants.FONTSIZE, 0);
			// A stored value is kept as read; only a missing key reaches the second read, whose
			// default -1 marks "no size stored".
			if(fontsize != 0){
				fontsize = prefs.getFloat(Constants.FONTSIZE, 0);
			}else{
				fontsize = prefs.getFloat(Constants.FONTSIZE, -1);
			}
		}
		
		public void setFontSize(float fontSize) {

			fontsize = fontSize;

		}

		public float getFontSize() {

			return fontsize;

		}

		/**
		 * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every live page,
		 * which is how a font change reaches pages already on screen.
		 */
		@Override
		public int getItemPosition(Object object) {

			return POSITION_NONE;
		}

		@Override
		public int getCount() {

			return mTitles.size()>0?mTitles.size():0;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {

			// Looks up the view that setObjectForPosition registered for this position; obj is not
			// used.
			container.removeView(vp.findViewFromObject(position));

		}

		@Override
		public boolean isViewFromObject(View v, Object obj) {

			// JazzyViewPager can wrap a page view in an OutlineContainer, so the wrapped child is
			// compared with the page object.
			if (v instanceof OutlineContainer) {

				return ((OutlineContainer) v).getChildAt(0) == obj;

			} else {

				return v == obj;
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// Each call builds a new page from R.layout.sub and attaches fresh listeners; no page
			// views are reused.
			View view = inflater.inflate(R.layout.sub, null);
			holder = new ViewHolder();
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.lyric = (TextView) view.findViewById(R.id.lyrics);
			holder.font = (Button) view.findViewById(R.id.font);
			holder.share = (Button) view.findViewById(R.id.share);
			holder.bookmark = (Button) view.findViewById(R.id.bookmark);
			holder.delete = (Button) view.findViewById(R.id.delete);
			if(deleteFlag){
				holder.delete.setVisibility(View.VISIBLE);
				holder.bookmark.setVisibility(View.GONE);
			}else{
				holder.bookmark.setVisibility(View.VISIBLE);
				holder.delete.setVisibility(View.GONE);

			}
			holder.title.setText(mTitles.get(position));
			holder.lyric.setText(mDescription.get(position));
			holder.title.setTypeface(tf);
			holder.lyric.setTypeface(tf);
			if(fontsize != -1){
				// With a stored size of 18 the title gets 23 and the lyrics 18, in the scaled
				// units setTextSize(float) uses.
				holder.title.setTextSize((fontsize +5));
				holder.lyric.setTextSize(fontsize);
			}

			holder.share.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
					// smsbody belongs to the page last selected, which is the page on screen.
					i.putExtra(Intent.EXTRA_TEXT, smsbody);
					startActivity(Intent.createChooser(i, "Share via"));

				}
			});
			
			holder.delete.setOnClickListener(new View.OnClickListener() {
				

				@Override
				public void onClick(View arg0) {
					if(lyricsmatcher.equalsIgnoreCase("Telugu Lyrics")){

						tdb = new Databasehelper_TelSongs(mContext);
						db = tdb.getWritableDatabase();
					}else{

						edb = new DatabaseHelper_Engsongs(mContext);
						db = edb.getWritableDatabase();
					}

					// Removes every row with this title, so duplicate titles are deleted together.
					db.delete(Constants.LYRICS_BOOKMARKS, Constants.SONGS_COLUMN_TITLE+"=?", new String[]{lyricsTitle});
					db.close();
					Toast.makeText(mContext, R.string.deletedSuccessfully, Toast.LENGTH_SHORT).show();
					// Closing returns to the previous screen, whose onResume reloads the bookmark
					// list without the deleted entry.
					finish();
				}
			});

			holder.font.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View arg0) {

					// Kept so Cancel or dismissal can restore the size that was in effect before
					// the dialog opened.
					final float originalFontSize = adapter.getFontSize();

					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setTitle ("Change Font Size");

					// Get the layout inflater
					LayoutInflater inflater = getLayoutInflater();

					// Inflate the change_font layout
					final View view = inflater.inflate(R.layout.change_font, null);
					final SeekBar sizerBar = (SeekBar) view.findViewById(R.id.change_font_seekbar);
					// The bar's 0 to 12 maps to sizes 14 to 26 by adding 14; an original size of
					// 18 puts the thumb at 4.
					sizerBar.setMax(12);
					sizerBar.setProgress((int) (originalFontSize-14));
					sizerBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							
							// do nothing
						}
						
						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
							
							// do nothing
						}
						
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
							
							// Live preview: each move changes the shared size and rebuilds all
							// pages before the user confirms.
							adapter.setFontSize(progress+14);
							adapter.notifyDataSetChanged();
						}
					});
					builder.setView(view);
					// Add action buttons
					builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							pref = mContext.getSharedPreferences(Constants.SHAREDPREFERENCE_SONGS, 0);
							final SharedPreferences.Editor editor = pref.edit();
							// fontsize already holds this value from the preview; OK only persists
							// it so later adapters read it in their constructor.
							editor.putFloat(Constants.FONTSIZE,sizerBar.getProgress()+14);
							editor.commit();
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							adapter.setFontSize(originalFontSize);
							adapter.notifyDataSetChanged();
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							// Back or a tap outside the dialog undoes the preview as Cancel does.
							adapter.setFontSize(originalFontSize);
							adapter.notifyDataSetChanged();
						}
					});
					builder.show();
				}
			});

			holder.bookmark.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
					alert.setTitle(getString(R.string.app_name));
					// Only Save or Cancel can close this dialog.
					alert.setCancelable(false);
					alert.setMessage(R.string.BookmarkAlertHeader);
					alert.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();
							// Looking up the title first keeps one bookmark per title.
							addFlag = isAvailable();
							if (addFlag) {

								Toast.makeText(mContext, R.string.bookmark_already_save, Toast.LENGTH_SHORT).show();
							}else{

								create_BookmarkDataBase();
							}

						}

						private void create_BookmarkDataBase() {

							if(lyricsmatcher.equalsIgnoreCase("Telugu Lyrics")){

								tdb = new Databasehelper_TelSongs(mContext);
								db = tdb.getWritableDatabase();
							}else{

								edb = new DatabaseHelper_Engsongs(mContext);
								db = edb.getWritableDatabase();
							}

							ContentValues cv = new ContentValues();
							cv.put(Constants.SONGS_COLUMN_TITLE, lyricsTitle);
							cv.put(Constants.SONGS_COLUMN_LYRICS, lyricsData);
							// Stores both title and lyrics, so the bookmark list can show the text
							// without the source song table.
							db.insert(Constants.LYRICS_BOOKMARKS, null, cv);
							Toast.makeText(mContext, R.string.bookmarksaved, Toast.LENGTH_SHORT).show();
							db.close();

						}

						private boolean isAvailable() {

							if(lyricsmatcher.equalsIgnoreCase("Telugu Lyrics")){

								tdb = new Databasehelper_TelSongs(mContext);
								db = tdb.getReadableDatabase();
							}else{

								edb = new DatabaseHelper_Engsongs(mContext);
								db = edb.getReadableDatabase();
							}
							// The cursor from this query is kept in a field and closed with the
							// database once it is counted.
							c = db.query(Constants.LYRICS_BOOKMARKS, new String[] { Constants.SONGS_COLUMN_TITLE },Constants.SONGS_COLUMN_TITLE + "=?"	, new String[] { lyricsTitle }, null, null, null);
							// Any matching row counts as already bookmarked.
							if (c != null && c.getCount() > 0) {

								addFlag = true;
							}else {

								addFlag = false;
							}
							c.close();
							db.close();
							return addFlag;
						}
					});
					alert.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,int which) {

							dialog.dismiss();
						}
					});

					alert.show();
				}
			});

			container.addView(view, 0);

			// Registers the view with JazzyViewPager so destroyItem and the transition effect can
			// find it by position.
			vp.setObjectForPosition(view, position);
			return view;
		}

		@Override
		public Parcelable saveState() {

			// Returning null saves no adapter state, so a restored pager rebuilds pages from the
			// lists.
			return null;
		}

	}

	/**
	 * References to one page's views, filled in instantiateItem; unrelated to the ViewHolder class
	 * in the home package.
	 */
	public class ViewHolder {

		TextView title;
		TextView lyric;
		Button font;
		Button share;
		Button bookmark;
		Button delete;
	}
}
