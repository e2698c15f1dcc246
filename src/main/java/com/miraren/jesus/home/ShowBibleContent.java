/*
 * Displays one chapter of the Bible, in Telugu or English depending on a stored language setting,
 * and lets the user change book and chapter or bookmark a verse. onCreate restores the last book
 * and chapter from private preferences, turns the book name into a number with getBookNumber, and
 * calls getEntriesFromDatabase to fill bibleParseData and the verse list. The book dialog
 * (onCreateDialog) and the chapter dialog (the inner showDialog) use getDistinct_Chapters and then
 * reload through getEntriesFromDatabase, which must run first because it creates the dbh helper
 * that getDistinct_Chapters reuses. A long press runs isVerseAvailable and then
 * createBookmarkDataBase, which share the cdb, db and selpos fields, and onBackPressed writes the
 * selection back for the next launch.
 */
package com.miraren.jesus.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.jesus.adapters.Customadapter;
import com.miraren.jesus.databean.BibleBean;
import com.miraren.jesus.db.CustomDatabase;
import com.miraren.jesus.db.Databasehelper;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

import java.util.ArrayList;

public class ShowBibleContent extends Activity {

	private ListView listview = null;
	private Button booknametext = null;
	private Button chaptertext = null;
	private TextView headertext = null;
	private Button share = null;
	private ListView booknamelistview = null;
	private Button mShowBookmark = null;
	private ListView sharelist = null;
    private ShowBibleContent mActivity=null;
    private Typeface tf=null;
	private String mselectedbookname="Genesis";
	private String mselectedchapter="1";
	/**
	 * Filled in onCreate and indexed in parallel: index i in either array is book number i+1.
	 */
	static String[] telugubooknames=null;
	static String[] englishbooknames=null;
	private ArrayList<BibleBean> bibleParseData	=	new ArrayList<BibleBean>();
	int mverseid=0;
	int mchapterid;
	/**
	 * Set to true just before a verse is opened in SingleBibleVerseDisplay, so other classes can
	 * tell the verse came from this screen.
	 */
	static boolean showbiblecontentflag = false;
	/**
	 * Passed to showDialog; onCreateDialog compares against it to build the book chooser.
	 */
	private int BOOKNAME_DISPLAY_DIALOG = 0;
	private int CHAPTER_ID_DISPLAY_DIALOG = 1;
	private String[] mdistinct_chapter_arr=null;
	private ArrayList<String> dist_ids	=	new ArrayList<String>();
	/**
	 * Index into the chapter array of the current book, not a chapter number; saved and restored
	 * as the second part of the position preference.
	 */
	private int mCheckedItem=0;
	private boolean addflag=false;
	private ArrayList<String> matchverseEnglish=new ArrayList<String>();
	private ArrayList<String> matchverseTelugu=new ArrayList<String>();
	private String smsbody=null;
	private String mverseeng;
	private String mversetel;
	private Databasehelper dbh					=	null;
	private SQLiteDatabase db					= 	null;
	private Cursor c							=	null;
	private String orderBy						=	"";
	private String addrWhere					=	null;
	private CustomDatabase cdb					=	null;
	private boolean isMVerseNull				=	false;
	private String mbookmarktable				=	null;
	private String[] mbookmarkcol				=	null;
	/**
	 * Taken from the context-menu info id and used as an index into bibleParseData when checking
	 * or saving a bookmark.
	 */
	private int selpos;
	private SharedPreferences prefs				=	null;
	private String prestr						=	null;
	private String preposstr					=	null;
	private String[] prefarr;
	private String[] prefposarr;
	boolean teluguflag 		= false;
	boolean englishflag 	= false;
	/**
	 * Row of the book chooser last confirmed; saved as the first part of the position preference.
	 */
	private int booknamelistpos;	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Runs before super.onCreate so the theme is in place before any view is inflated.
		Util.setThemeToActivity(ShowBibleContent.this);
		
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because the framework refuses window features once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.showbiblecontent);

		mActivity = this;

		telugubooknames = getResources().getStringArray(R.array.bookname_telugu_array);

		englishbooknames = getResources().getStringArray(R.array.bookname_english_array);			

		// Any stored language other than "English" (case-insensitive) selects Telugu, so exactly
		// one of the two flags is true after this block.
		if(SharedPreferenceUtil.getStringFromSP(mActivity, Constants.LANGUAGE).equalsIgnoreCase("English"))
		{
			englishflag 	= true;
		}
		else
		{
			teluguflag 		= true;
		}
		
		initComponents();
		
		initListeners();

		if(teluguflag)
		{
			booknametext.setTypeface(tf);
			headertext.setTypeface(tf);
			headertext.setText(getString(R.string.bible_in_telugu));
		}
		else
		{
			headertext.setText(getString(R.string.bible_in_eng));
			booknametext.setText(mselectedbookname);
		}
		// Both language branches below replace this text, either with the saved book or with the
		// first book in that language.
		booknametext.setText(telugubooknames[0]);
		chaptertext.setText(mselectedchapter);
		
		// The same private preferences file is read here, in onCreateDialog and written in
		// onBackPressed.
		prefs			=	mActivity.getSharedPreferences
		("biblernvprefvalue", Context.MODE_PRIVATE);
		
		if(teluguflag)
		{			
			prestr				=	prefs.getString(Constants.TELPREF, "");
			preposstr			=	prefs.getString(Constants.TELPOSITION, "");
			if(!prestr.equalsIgnoreCase("") && !preposstr.equalsIgnoreCase(""))
			{
				// The saved values have the forms "bookname:chapter" and
				// "bookposition:chapterindex"; for example "0:2" restores book row 0 and chapter
				// index 2.
				prefarr	=	prestr.split(":");
				prefposarr	=	preposstr.split(":");
				booknametext.setText(prefarr[0]);
				chaptertext.setText(prefarr[1]);					
				mCheckedItem	=	Integer.parseInt(prefposarr[1]);
				booknamelistpos	=	Integer.parseInt(prefposarr[0]);
			}
			else
			{
				booknametext.setText(telugubooknames[0]);
				chaptertext.setText(mselectedchapter);
			}
		}
		else if(englishflag)
		{
			prestr				=	prefs.getString(Constants.ENGPREF, "");
			preposstr			=	prefs.getString(Constants.ENGPOSITION, "");
			if(!prestr.equalsIgnoreCase("") && !preposstr.equalsIgnoreCase(""))
			{
					prefarr	=	prestr.split(":");
					prefposarr	=	preposstr.split(":");
					booknametext.setText(prefarr[0]);
					chaptertext.setText(prefarr[1]);					
					mCheckedItem	=	Integer.parseInt(prefposarr[1]);
					booknamelistpos	=	Integer.parseInt(prefposarr[0]);
			}
			else
			{
				booknametext.setText(englishbooknames[0]);
				chaptertext.setText(mselectedchapter);
			}
		}
		
		// The displayed book name is matched against both name arrays, so a saved name in either
		// language resolves to the same book number.
		getEntriesFromDatabase(getBookNumber(booknametext.getText().toString()),chaptertext.getText().toString());
	
		// Lets a long press on a verse row open the bookmark menu built in onCreateContextMenu.
		registerForContextMenu(listview);
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreateContextMenu(android.view.ContextMenu, android.view.View, android.view.ContextMenu.ContextMenuInfo)
	 *For bookMark
	 */
	
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
	{ 
	    super.onCreateContextMenu(menu, v, menuInfo); 
	     AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) 
	    menuInfo; 
	   	    // The row id is later used directly as an index into bibleParseData.
	   	    selpos = (int) info.id; 
	   	menu.setHeaderTitle(mActivity.getResources().getString(R.string.bookmarktitle));
		// The single item is added without an explicit order, so its order is 0, which is the case
		// handled in onContextItemSelected.
		menu.add(mActivity.getResources().getString(R.string.save));
	} 

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onContextItemSelected(android.view.MenuItem)
	 */
	
	public boolean onContextItemSelected(MenuItem item) { 
		  int mOptionsPosition = item.getOrder(); 
		  
		  switch (mOptionsPosition) 
		  {  
		    case 0: 
		    	
		    	// The duplicate check must run first: it also creates the cdb helper that
		    	// createBookmarkDataBase opens for writing.
		    	addflag 	= 	isVerseAvailable();
		    	
				if(addflag)
				{
					Toast.makeText(mActivity, getString(R.string.bookmark_already_save), Toast.LENGTH_SHORT).show();		
				}
				else
				{
					createBookmarkDataBase();
				}
		       return true;  
		    default:  
		    	
		    
		   return super.onContextItemSelected(item);  
		   
		 } 
	} 
	
	/*
	 * Saves the selected verse into the bookmark database
	 */
	private void createBookmarkDataBase()
	{
	
		// Relies on cdb having been set by isVerseAvailable in the same context-menu action.
		db 			= cdb.getWritableDatabase();
			
			ContentValues con	= new ContentValues();
				
			if(teluguflag)
			{
				// Telugu and English bookmarks go to separate tables, each storing book number,
				// verse text, verse id and chapter id of the selected row.
				con.put(Constants.DB_BookMarkTEL_COLUMN_BOOKNumber, bibleParseData.get(selpos).getBook_Number());	
				con.put(Constants.DB_BookMarkTEL_COLUMN_VerseTelugu, bibleParseData.get(selpos).getVerse_Telugu());
				con.put(Constants.DB_BookMarkTEL_COLUMN_VerseID, bibleParseData.get(selpos).getVerse_ID());
				con.put(Constants.DB_BookMarkTEL_COLUMN_ChapterID, bibleParseData.get(selpos).getChapter_ID());
					
				db.insert(Constants.DB_BookMarkTEL_TABLE_NAME, null, con);
			}
			else
			{		
				con.put(Constants.DB_BookMarkENG_COLUMN_BOOKNumber, bibleParseData.get(selpos).getBook_Number());	
				con.put(Constants.DB_BookMarkENG_COLUMN_VerseEnglish, bibleParseData.get(selpos).getVerse_English());
				con.put(Constants.DB_BookMarkENG_COLUMN_VerseID, bibleParseData.get(selpos).getVerse_ID());
				con.put(Constants.DB_BookMarkENG_COLUMN_ChapterID, bibleParseData.get(selpos).getChapter_ID());
					
				db.insert(Constants.DB_BookMarkENG_TABLE_NAME, null, con);
			}			
			
		Toast.makeText(mActivity, getString(R.string.bookmarksaved), Toast.LENGTH_SHORT).show();			
		
		db.close();
	}
	
	/*
	 * Checks whether the selected verse is already available in the bookmark database
	 */
	private boolean isVerseAvailable()
	{
		
	    // A new helper for the bookmark database at version 1 is built on each check and kept in
	    // cdb for the save that may follow.
	    cdb = new CustomDatabase(mActivity, Constants.DB_BOOKMARK_DATABASE, null, 1);
			
		db = cdb.getReadableDatabase();
		matchverseTelugu.clear();
		matchverseEnglish.clear();
		
		if(teluguflag)
		{
			mbookmarktable	=	Constants.DB_BookMarkTEL_TABLE_NAME;
			mbookmarkcol		=	Constants.BookMarktelcol;
		}
		else
		{
			mbookmarktable	=	Constants.DB_BookMarkENG_TABLE_NAME;
			mbookmarkcol		=	Constants.BookMarkengcol;
		}
		
		// When Util.dbcheck does not accept the bookmark table and columns, the verse is treated
		// as not yet bookmarked.
		if(Util.dbcheck(db, mbookmarktable, mbookmarkcol))
		{
		Cursor getvalues =	db.query(mbookmarktable, mbookmarkcol, null, null, null, null, null);
		
		if(getvalues.getCount()>0)
		{
			getvalues.moveToFirst();
			
			// Collects only the verse text of every stored bookmark for the current language;
			// duplicates are detected by text, not by book, chapter and verse ids.
			do {
				
				if(teluguflag)
				{
					matchverseTelugu.add(getvalues.getString(getvalues.getColumnIndex(Constants.DB_BookMarkTEL_COLUMN_VerseTelugu)));				
				}
				else
				{
					matchverseEnglish.add(getvalues.getString(getvalues.getColumnIndex(Constants.DB_BookMarkENG_COLUMN_VerseEnglish)));
				}
				
				
			} while (getvalues.moveToNext());

		getvalues.close();
		
		db.close();
		
		}
		if(teluguflag)
		{
			for(int count=0;count<matchverseTelugu.size();count++)
			{
				// Telugu text is compared ignoring case, while the English branch below uses exact
				// equals.
				if(bibleParseData.get(selpos).getVerse_Telugu().equalsIgnoreCase(matchverseTelugu.get(count)))
				{
					// Stops at the first match so the result stays true.
					addflag	=	true;
					break;
				}
				else
				{
					addflag	=	false;
				}
			}
		}
		else
		{
			for(int count=0;count<matchverseEnglish.size();count++)
			{
				if(bibleParseData.get(selpos).getVerse_English().equals(matchverseEnglish.get(count)))
				{
					addflag	=	true;
					break;
				}
				else
				{
					addflag	=	false;
				}
			}
		}
		}
		else
		{
			addflag	=	false;
		}
		return addflag;		
	}

	/**
	 * Method will be used to retrieve items from the database table.
	 * @param booknumber
	 * @param chapternumber
	 */
	private void getEntriesFromDatabase(int booknumber, String chapternumber) {
		
		//Declaration of variables:
		String[] whereValue;	
		//Clear the arraylist first.
		clearBeandata();
		
		//Algorithm starts here
		dbh			=	new Databasehelper(mActivity);
		
		// dbh is kept in a field; getDistinct_Chapters opens its database again later without
		// creating a new helper.
		db 			= dbh.openDatabase();
		
		if(Util.dbcheck(db, Constants.DB_BIBLE_TABLE_NAME, Constants.col))
		{
			// Verses come back in ascending verse-id order, which is the order the list shows.
			orderBy		 				= Constants.DB_BIBLE_COLUMN_VerseID+" ASC";
			
			addrWhere 	=	Constants.DB_BIBLE_COLUMN_BOOKNUMBER+" = ?"+" AND "+Constants.DB_BIBLE_COLUMN_ChapterID+" = ?";
			
			// For example book 1 and chapter "3" give the arguments {"1","3"}, selecting the rows
			// of that one chapter.
			whereValue				=	new String[] {booknumber+"",chapternumber};
			
			// The first argument asks for distinct rows, so identical rows appear once.
			c							= 	db.query(true,Constants.DB_BIBLE_TABLE_NAME, Constants.col, addrWhere, whereValue,null, null, orderBy, null);
			
			if(c.getCount()>0)
			{
				c.moveToFirst();
				do {
					
					BibleBean biblebean = new BibleBean();
					
					if(teluguflag)
					{				
						mversetel		= c.getString(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_VerseTelugu));
						
						// Rows with no text in the selected language are skipped, so the list can
						// be shorter than the number of rows returned.
						if(mversetel ==  null)
						{
							if(Util.LOG)
								System.out.println("Return ....");
							isMVerseNull	=	true;
						}
						else
						{
							isMVerseNull	=	false;
							biblebean.setVerse_Telugu(mversetel);
						}
						
						if(!isMVerseNull)
						{
							// Ids are read as integers and stored in the bean as strings, for
							// example 12 becomes "12".
							mchapterid		= c.getInt(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_ChapterID));
							biblebean.setChapter_ID(""+mchapterid);
							
							mverseid			= c.getInt(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_VerseID));
							biblebean.setVerse_ID(""+mverseid);
							
							biblebean.setBook_Number(""+c.getString(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_BOOKNUMBER)));
							
							bibleParseData.add(biblebean);
						}
					}					
					else
					{
						mverseeng	= c.getString(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_VerseEnglish));
						
						if(mverseeng ==  null)
						{
							if(Util.LOG)
								System.out.println("Return ....");
							isMVerseNull	=	true;
						}
						else
						{
							isMVerseNull	=	false;							
							biblebean.setVerse_English(mverseeng);
						}
						
						if(!isMVerseNull)
						{
							mchapterid		= c.getInt(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_ChapterID));
							biblebean.setChapter_ID(""+mchapterid);
							
							mverseid			= c.getInt(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_VerseID));
							biblebean.setVerse_ID(""+mverseid);
							
							biblebean.setBook_Number(""+c.getString(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_BOOKNUMBER)));
							bibleParseData.add(biblebean);
						}		
						
					}
					
					
				} while (c.moveToNext());
			}
			c.close();
			// A new adapter is set on every reload, so the list always reflects the freshly
			// cleared and refilled bibleParseData.
			listview
			.setAdapter(new Customadapter(mActivity, bibleParseData));
		}
		else
		{
			// On a failed table check the list keeps its previous adapter and only an error alert
			// is shown.
			Util.showAlert(mActivity, mActivity.getResources().getString(R.string.errordatabase), mActivity.getResources().getString(R.string.errordatabasemsg), true);	
		}	
		db.close();
	}
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 * To save the last viewed position in the preference
	 */
	
	public void onBackPressed() 
	{
		super.onBackPressed();		
	
		// Stores the current selection so onCreate can reopen the same book and chapter.
		SharedPreferences.Editor editor	=	prefs.edit();

		if(teluguflag)
		{
			if(booknametext.getText().toString()!=null && chaptertext.getText().toString()!=null)
			{
				// For example book name "X" with chapter "5" is stored as "X:5", and book row 1
				// with chapter index 4 as "1:4".
				editor.putString(Constants.TELPREF, booknametext.getText().toString()+":"+chaptertext.getText().toString());
				editor.putString(Constants.TELPOSITION, booknamelistpos+":"+mCheckedItem);
				editor.commit();
				prestr		=		prefs.getString(Constants.TELPREF, "");			
				preposstr		=		prefs.getString(Constants.TELPOSITION, "");	
			}
			else
			{
				editor.clear();
				editor.commit();
			}			
		}
		else if(englishflag)
		{
			if(booknametext.getText().toString()!=null  && chaptertext.getText().toString()!=null)
			{
				editor.putString(Constants.ENGPREF, booknametext.getText().toString()+":"+chaptertext.getText().toString());
				editor.putString(Constants.ENGPOSITION, booknamelistpos+":"+mCheckedItem);
				editor.commit();
				prestr		=		prefs.getString(Constants.ENGPREF, "");
				preposstr		=		prefs.getString(Constants.ENGPOSITION, "");	
			}
			else
			{
				editor.clear();
				editor.commit();
			}
		}
		// Both flags are cleared and the bookmark screen's static flag is reset as the screen is
		// left.
		teluguflag 				= 	false;
		englishflag 			= 	false;
		ShowBookmarkBibleContent.showlistenableflag	=	false;
		
	}
	
	/*
	 *To get the book number (1,2,3....) for the given book name
	 */
	private int getBookNumber(String bookname) {
		
		// Defaults to book 1 when the name matches no entry; the loop runs over all books, so the
		// last matching index wins.
		int mselectedbooknumber		=	1;
		
		for(int count=0;count<telugubooknames.length;count++)
		{
			if((bookname.equalsIgnoreCase(telugubooknames[count])) || (bookname.equalsIgnoreCase(englishbooknames[count])))
			{				
				// Index 0 maps to book 1, index 1 to book 2, and so on.
				mselectedbooknumber		=	count+1;				
			}	
		}
		
		return mselectedbooknumber;
	}	

	/**
	 * Method will be used to clear the arraylist.
	 */
	private void clearBeandata() {
		// Clearing the existing list, rather than replacing it, keeps the same instance that
		// adapters and the verse screen received.
		if (bibleParseData != null) {
			bibleParseData.clear();
		}
	}

	/**
	 * Method will be used to initialise the listeners.
	 */
	private void initListeners() {
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				// The tapped row position and the whole verse list are handed to the single-verse
				// screen.
				showbiblecontentflag = true;
				
				Intent in = new Intent(getApplicationContext(), SingleBibleVerseDisplay.class);
				
				Bundle b = new Bundle();
				b.putInt("key", arg2);
				// The list is placed into the extras as a Serializable, so its elements must be
				// serializable for the launch to succeed.
				b.putSerializable("bibleData",bibleParseData);
				
				in.putExtras(b);
				
				startActivity(in);
				
			}
		});
		
		mShowBookmark.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				
				Intent showin	=	new Intent(mActivity,ShowBookmarkBibleContent.class);
				// CLEAR_TOP removes activities above an existing bookmark screen in the task
				// instead of stacking another copy.
				showin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(showin);
			}
		});
		
		booknametext.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				
				showDialog(BOOKNAME_DISPLAY_DIALOG);
			}
		});
		
		chaptertext.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
			
				// The chapter list is always built from the book currently shown on the button.
				mselectedbookname=booknametext.getText().toString();
				
				showDialog(CHAPTER_ID_DISPLAY_DIALOG, getDistinct_Chapters(getBookNumber(mselectedbookname)));
			
			}

			private void showDialog(int id,
					final String[] selectchapter) {
	          
				AlertDialog.Builder mAlertChapterID	=	new AlertDialog.Builder(mActivity);
				
				mAlertChapterID.setIcon(R.drawable.icon_appicon);
				
				mAlertChapterID.setTitle(getResources().getText(R.string.dialog_chapter_prompt));

				// Resets the remembered chapter index to the first chapter when it is past the end
				// of this book's chapter list.
				if(mCheckedItem>selectchapter.length)
				{
					mCheckedItem 		=	 0;

				}
				mAlertChapterID.setSingleChoiceItems(selectchapter, mCheckedItem, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						// Tracks the highlighted row while the dialog is open; the OK handler
						// reads the checked position again from the list view.
						mCheckedItem=	which;
					}
				});
				
				mAlertChapterID.setPositiveButton(getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int whichButton) {

                                mCheckedItem = ((AlertDialog) dialog)
                                        .getListView()
                                        .getCheckedItemPosition();

                               // The chosen chapter string becomes both the button text and its
                               // tag, then the chapter is loaded.
                               chaptertext.setText(selectchapter[((AlertDialog) dialog).getListView().getCheckedItemPosition()]);
                               chaptertext.setTag(selectchapter[((AlertDialog) dialog).getListView().getCheckedItemPosition()]);
                               booknametext.setText(mselectedbookname);
                               
                               mselectedchapter=chaptertext.getText().toString();
                               getEntriesFromDatabase(getBookNumber(mselectedbookname),mselectedchapter);
                               
                            }
                        });

				mAlertChapterID.setNegativeButton(getString(android.R.string.cancel), null);
				mAlertChapterID.create();
				mAlertChapterID.show();
			}
		});
		}

	@Override
	protected Dialog onCreateDialog(int id) {
		
		AlertDialog dialog1	=	null;
		
		// The Activity keeps managed dialogs after their first creation, so this setup, including
		// the initial checked row, normally runs once per id.
		if (id == BOOKNAME_DISPLAY_DIALOG) {
			
			AlertDialog.Builder mAlertBookName =	new AlertDialog.Builder(mActivity);
		
			mAlertBookName.setIcon(R.drawable.icon_appicon);
			
			mAlertBookName.setTitle(getResources().getText(R.string.dialog_book_prompt));
			
			booknamelistview	=	new ListView(mActivity);
			
			booknamelistview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				    ViewGroup.LayoutParams.WRAP_CONTENT));
			
			booknamelistview.setCacheColorHint(Color.TRANSPARENT);
			booknamelistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// The adapter receives the Telugu names, but its getView shows English names when
			// English is selected.
			booknamelistview.setAdapter(new CustomBooknameadapter(mActivity, telugubooknames));
			
        	// Restores the checked row from the saved position preference; without a saved value
        	// the first book is checked.
        	if(!preposstr.equalsIgnoreCase(""))
        	{
        		booknamelistview.setItemChecked((Integer.parseInt(prefposarr[0])),true);
        		booknamelistpos	=	Integer.parseInt(prefposarr[0]);
        	}
        	else
        	{
        		booknamelistview.setItemChecked(0, true);
        		booknamelistpos	=	0;
        	}
			mAlertBookName.setView(booknamelistview);
			
			mAlertBookName.setPositiveButton(getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					// The checked row becomes the new book position and indexes the name array for
					// the current language.
					booknamelistpos	=	booknamelistview.getCheckedItemPosition();
										
					if(teluguflag)
					{
						booknametext.setTypeface(tf);
						booknametext.setText(telugubooknames[booknamelistpos]);				
						
					}
					else if(englishflag)
					{
						booknametext.setText(englishbooknames[booknamelistpos]);			
					}
						
					mselectedbookname=booknametext.getText().toString();
					
					String arr[]=	getDistinct_Chapters(getBookNumber(mselectedbookname));
					
					if(arr!=null && arr.length>0)
					{
						// Keeps the previous chapter index when the new book has enough chapters;
						// for example index 4 in a book with 3 chapters falls back to index 0.
						if(mCheckedItem>=arr.length)
						{
							mCheckedItem	=	0;
						}
						
						chaptertext.setText(arr[mCheckedItem]);
					}
					
					// If no chapters were found, the previous chapter text stays and is used for
					// the reload.
					mselectedchapter		=	chaptertext.getText().toString();
					getEntriesFromDatabase(getBookNumber(mselectedbookname),mselectedchapter);
						
					}
				});
			
			mAlertBookName.setNegativeButton(getString(android.R.string.cancel), null);
			mAlertBookName.create();
			dialog1 = mAlertBookName.show();
		}
		
		return dialog1;
	}
	
	/**
	 * Supplies the rows of the book chooser; item and id are simply the row position.
	 */
	public class CustomBooknameadapter extends BaseAdapter {

		private LayoutInflater li=null;
		private View v;
		private String[] displaybooknames=null;
    	private Context con;
    	
		public CustomBooknameadapter(ShowBibleContent mActivity,
				String[] telugubooknames) {

			con				=	mActivity;
			li 				= (LayoutInflater)con.getSystemService(LAYOUT_INFLATER_SERVICE);
			displaybooknames	= telugubooknames;

		}

		public int getCount() {
			return displaybooknames.length;
		}

		public Object getItem(int arg0) {
			return arg0;
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(int arg0, View arg1, ViewGroup arg2) {
			
			v	=	arg1;			
			
			// A fresh single-choice row is inflated for each call, ignoring the recycled view.
			v 				= 	li.inflate(android.R.layout.simple_list_item_single_choice, null);
		
			TextView lang 	=	(TextView)v.findViewById(android.R.id.text1);
			
			if(teluguflag)
			{
				// The Telugu font loaded in initComponents is needed to render Telugu book names.
				lang.setTypeface(tf);
				lang.setText(displaybooknames[arg0]);
			}
			else
			{
	        	lang.setText(getResources().getStringArray(R.array.bookname_english_array)[arg0]);
			}
			return v;
		}

		
	}

	/**
	 * Method will be used to get the distinct chapters from the database table.
	 * @param mselectedbooknumber
	 */
	@SuppressWarnings("null")
	private String[] getDistinct_Chapters(int mselectedbooknumber)
	{
		//Algorithm starts here		
		db 			= dbh.openDatabase();
		
		if(dist_ids!=null)
		{
			// The array is reset to null so a book with no rows returns null instead of the
			// previous book's chapters.
			dist_ids.clear();
			mdistinct_chapter_arr	=	null;
		}
		
		addrWhere 	= Constants.DB_BIBLE_COLUMN_BOOKNUMBER+" = ?";
		
		if(Util.dbcheck(db, Constants.DB_BIBLE_TABLE_NAME, Constants.col))
		{		
			// The distinct query returns each chapter id of the book once; with no ORDER BY, the
			// order is whatever SQLite returns.
			c							= 	db.query(true,Constants.DB_BIBLE_TABLE_NAME, new String[]{Constants.DB_BIBLE_COLUMN_ChapterID }, addrWhere, new String[] {mselectedbooknumber+""},null, null, null, null);
	
			if(c.getCount()>0)
			{
				c.moveToFirst();
				do {				
					
					dist_ids.add(c.getInt(c.getColumnIndex(Constants.DB_BIBLE_COLUMN_ChapterID))+"");
					
				} while (c.moveToNext());
				// Chapter ids become strings, for example a book with chapters 1 to 3 gives
				// {"1","2","3"}.
				mdistinct_chapter_arr	=	dist_ids.toArray(new String[dist_ids.size()]);
				
			}					
			c.close();
		}
		else
		{
			Util.showAlert(mActivity, mActivity.getResources().getString(R.string.errordatabase), mActivity.getResources().getString(R.string.errordatabasemsg), true);
			
		}	
		db.close();
		return 	mdistinct_chapter_arr;
	}
	

	/**
	 * Method will be used to initialise data members.
	 */
	private void initComponents() {
		listview = (ListView) findViewById(R.id.list);
		booknametext = (Button) findViewById(R.id.booknametxt);
		chaptertext = (Button) findViewById(R.id.chaptertxt);		
		headertext	=	(TextView)findViewById(R.id.headertext);
		
		share	=	(Button)findViewById(R.id.share);
		mShowBookmark	=	(Button)findViewById(R.id.bookmark);

        // Loaded once from the app assets and shared by the header, book button and book chooser
        // rows in Telugu mode.
        tf = Typeface.createFromAsset(getAssets(), "gautami.ttf");
	}
}
