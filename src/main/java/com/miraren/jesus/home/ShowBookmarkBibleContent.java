/*
 * Lists the verses saved in the bookmark database, choosing the Telugu or English table by the
 * stored language preference. onResume and the context menu both reload through checkforDatabase,
 * which picks the table and columns and sets flag. It then either fills mbibleparse from the table
 * or shows an empty list with an alert. A tap opens SingleBibleVerseDisplay with the tapped
 * position and the whole loaded list. A long press offers Delete, which removes matching rows from
 * the table chosen by flag and reloads. The database helper opened in onCreate is closed in
 * onDestroy.
 */
package com.miraren.jesus.home;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.miraren.jesus.adapters.Customadapter;
import com.miraren.jesus.databean.BibleBean;
import com.miraren.jesus.db.CustomDatabase;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

import java.util.ArrayList;

public class ShowBookmarkBibleContent extends Activity {

	private ListView lv = null;
	private ShowBookmarkBibleContent mActivity = null;
	private CustomDatabase cdb = null;
	private SQLiteDatabase db = null;
	private ArrayList<BibleBean> mbibleparse = new ArrayList<BibleBean>();
	private String mbookMarktableName = null;
	private String[] mbookMarkColumns = null;
	/**
	 * True while the Telugu table is in use; it picks which columns getItemsfromdb reads and which
	 * table the delete targets.
	 */
	private boolean flag = false;
	private Cursor c;
	private BibleBean biblebean;
	private RelativeLayout rel;
	/**
	 * A static flag other screens can read; it is set once a bookmark is opened.
	 */
	static boolean showbookmarkflag = false;
	/**
	 * Static and true from onCreate until Back is pressed.
	 */
	public static boolean showlistenableflag = false;
	String languagepref;
	private int selpos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list);
		lv = (ListView) findViewById(R.id.list);
		rel = (RelativeLayout) findViewById(R.id.rel);
		rel.setVisibility(View.VISIBLE);
		mActivity = this;
		showlistenableflag = true;
		// Read only here, so a language change is not seen until the activity is created again.
		languagepref = SharedPreferenceUtil.getStringFromSP(mActivity,Constants.LANGUAGE);

		//Get DatabaseInstance
		cdb = new CustomDatabase(mActivity,Constants.DB_BOOKMARK_DATABASE, null,1);
		// Kept open until onDestroy, and the same handle is used for the delete as well.
		db = cdb.getReadableDatabase();

		registerForContextMenu(lv);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				showbookmarkflag = true;
				Intent in = new Intent(getApplicationContext(),
						SingleBibleVerseDisplay.class);
				Bundle b = new Bundle();
				// The position indexes mbibleparse, which is sent along as a Serializable so the
				// next screen gets the same list.
				b.putInt("key", position);
				b.putSerializable("bibleDatafrombookmark", mbibleparse);
				in.putExtras(b);
				startActivity(in);
			}
		});
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterContextMenuInfo) menuInfo;
		// Reloads the list and resets table, columns and flag before the row is read, so the
		// delete uses the current language's table.
		checkforDatabase();
		// The row id of the pressed item, used later as an index into mbibleparse.
		selpos = (int) contextMenuInfo.id;
		menu.setHeaderTitle(getString(R.string.bookmarkdeletemsg));
		menu.add(getString(R.string.delete));
	}

	private void checkforDatabase() {
		if (languagepref.equalsIgnoreCase("Telugu")) {
			mbookMarktableName = Constants.DB_BookMarkTEL_TABLE_NAME;
			mbookMarkColumns = Constants.BookMarktelcol;
			flag = true;
		} else {
			mbookMarktableName = Constants.DB_BookMarkENG_TABLE_NAME;
			mbookMarkColumns = Constants.BookMarkengcol;
			flag = false;
		}
		// When Util.dbcheck reports false for this table and columns, the list is emptied and a
		// no-bookmarks alert is shown instead of a query.
		if (!Util.dbcheck(db, mbookMarktableName, mbookMarkColumns)) {
			mbibleparse.clear();
			lv.setAdapter(new Customadapter(mActivity, mbibleparse));
			Util.showAlert(mActivity, getString(R.string.nobookmarksadded),
					getString(R.string.nobookmarksmsg), false);
		} else {
			getItemsfromdb(mbookMarktableName, mbookMarkColumns);
		}
	}

	public boolean onContextItemSelected(MenuItem item) {
		boolean returnvalue = false;
		// Only one menu item is added and it has the default order 0, so case 0 is Delete.
		switch (item.getOrder()) {
		case 0:
			if (flag) {
				// Matches on verse id and verse text together, so every row with that id and that
				// text is removed.
				String whereClauses = Constants.DB_BookMarkTEL_COLUMN_VerseID
						+ " = ?" + " AND "
						+ Constants.DB_BookMarkTEL_COLUMN_VerseTelugu + " =?";
				db.delete(Constants.DB_BookMarkTEL_TABLE_NAME, whereClauses,
						new String[] { mbibleparse.get(selpos).getVerse_ID(),
								mbibleparse.get(selpos).getVerse_Telugu() });
			} else {
				String whereClauses = Constants.DB_BookMarkENG_COLUMN_VerseID
						+ " = ?" + " AND "
						+ Constants.DB_BookMarkENG_COLUMN_VerseEnglish + " =?";
				db.delete(Constants.DB_BookMarkENG_TABLE_NAME, whereClauses,
						new String[] { mbibleparse.get(selpos).getVerse_ID(),
								mbibleparse.get(selpos).getVerse_English() });
			}
			// Calls onResume directly to reload the list through checkforDatabase.
			mActivity.onResume();
			returnvalue = true;
			break;
		default:
			returnvalue = super.onContextItemSelected(item);
			break;
		}
		return returnvalue;
	}

	public void onBackPressed() {
		super.onBackPressed();
		showlistenableflag = false;

	};

	@Override
	protected void onResume() {
		super.onResume();
		checkforDatabase();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cdb.close();
	}

	private void getItemsfromdb(String mbookMarktableName,
			String[] mbookMarkColumns) {

		// The cursor is kept in a field and closed at the end of each load.
		c = db.query(mbookMarktableName, mbookMarkColumns, null, null, null,
				null, null);
		// The same list object is reused, so each load replaces its contents rather than appending
		// to them.
		if (mbibleparse != null) {
			mbibleparse.clear();
		}
		// Numbers the bookmarks in cursor order; three rows get "1", "2" and "3".
		int queno = 1;
		if (c.getCount() > 0) {
			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				biblebean = new BibleBean();
				if (flag) {
					biblebean.setBook_Number(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkTEL_COLUMN_BOOKNumber)));
					biblebean.setChapter_ID(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkTEL_COLUMN_ChapterID)));
					biblebean.setVerse_Telugu(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkTEL_COLUMN_VerseTelugu)));
					biblebean.setVerse_ID(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkTEL_COLUMN_VerseID)));
					biblebean.setBookmark_Quenumber("" + queno);
					queno++;
				} else {
					biblebean.setBook_Number(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkENG_COLUMN_BOOKNumber)));
					biblebean.setChapter_ID(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkENG_COLUMN_ChapterID)));
					biblebean.setVerse_English(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkENG_COLUMN_VerseEnglish)));
					biblebean.setVerse_ID(c.getString(c
							.getColumnIndex(Constants.DB_BookMarkENG_COLUMN_VerseID)));
					biblebean.setBookmark_Quenumber("" + queno);
					queno++;
				}
				mbibleparse.add(biblebean);
			}
			// A new adapter is set on every load; when the table is empty checkforDatabase sets an
			// empty one and shows an alert instead.
			lv.setAdapter(new Customadapter(mActivity, mbibleparse));
		} else {
			// Reached when the query returns no rows; the list was cleared above, but no new
			// adapter is set here.
			Util.showAlert(mActivity,
					mActivity.getResources().getString(R.string.catchtitle),
					mActivity.getResources().getString(R.string.catchmsg), true);
		}
		c.close();
	}
}
