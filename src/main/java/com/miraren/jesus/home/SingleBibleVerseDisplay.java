/*
 * Shows a list of Bible verses, one per page, in a pager with a cube transition, and lets the user
 * share a verse or save it as a bookmark. onCreate picks the verse list from an intent extra
 * chosen by static flags on ShowBibleContent and ShowBookmarkBibleContent, then opens the page
 * index passed under "key". MainAdapter builds each page from that list, using the stored
 * language, text color and font size. Saving a bookmark first reads the current language's
 * bookmark table to see if the shown verse text is already stored, and inserts a row only if it is
 * not.
 */
package com.miraren.jesus.home;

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
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.miraren.jesus.databean.BibleBean;
import com.miraren.jesus.db.CustomDatabase;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

import java.util.ArrayList;

public class SingleBibleVerseDisplay extends Activity {

	public JazzyViewPager mJazzy;
	private SingleBibleVerseDisplay mActivity = null;
	private String languagepref;
	private ArrayList<BibleBean> bibleParseData = new ArrayList<BibleBean>();
	private int pos;
	/**
	 * Result of the latest duplicate check: isVerseAvailable writes it and the save button's
	 * positive handler reads it to choose between the "already saved" toast and an insert.
	 */
	private boolean addflag=false;
	/**
	 * Verse texts read from the Telugu or English bookmark table, which isVerseAvailable compares
	 * against the verse text on screen.
	 */
	private ArrayList<String>matchverseEnglish=new ArrayList<String>(),matchverseTelugu=new ArrayList<String>();
	/**
	 * Loaded once from the gautami.ttf asset and applied to the verse and header text only when
	 * the language is Telugu.
	 */
	private Typeface tf;
	private ListView lv=null;
	private String smsbody=null;
	/**
	 * Shared by isVerseAvailable and createBookmarkDataBase; the first opens the helper and a
	 * readable database, the second reuses the helper for a writable one.
	 */
	private SQLiteDatabase db=null;
	private CustomDatabase cdb=null;
	private SharedPreferences preferences=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the inflated views use
		// it.
		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, so this call must stay
		// above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewpage);
		tf = Typeface.createFromAsset(getAssets(), "gautami.ttf");
		mActivity = this;
		mJazzy = (JazzyViewPager) findViewById(R.id.myfivepanelpager);
		mJazzy.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
		// Read once; every page and the bookmark code branch on whether this equals "Telugu",
		// ignoring case, and treat any other value as English.
		languagepref = SharedPreferenceUtil.getStringFromSP(mActivity, Constants.LANGUAGE);
			// Get the Message from previously created Activity.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// The Bible-content flag is tested first, so if both flags are set the list comes from
			// "bibleData"; if neither is set the list stays empty and the pager has no pages.
			if (ShowBibleContent.showbiblecontentflag) {
				bibleParseData = (ArrayList<BibleBean>) intent
						.getSerializableExtra("bibleData");
			} else if (ShowBookmarkBibleContent.showbookmarkflag) {
				bibleParseData = (ArrayList<BibleBean>) intent
						.getSerializableExtra("bibleDatafrombookmark");
				if(Util.LOG)
				System.out.println("Verse single display length of parse data isss"+bibleParseData.size());
			}
			// Index of the page to open first; getInt returns 0 when the key is missing.
			pos = extras.getInt("key");
		}

		mJazzy.setAdapter(new MainAdapter(mActivity));
		mJazzy.setCurrentItem(pos);

	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Both flags are static and are read again by onCreate and by every page build, so they
		// are cleared on leaving to keep a later launch from picking the wrong extra or page
		// style.
		ShowBibleContent.showbiblecontentflag=false;
		ShowBookmarkBibleContent.showbookmarkflag=false;
	}
	/**
	 * Builds one page per element of bibleParseData, so the page count always equals the list
	 * size.
	 */
	private class MainAdapter extends PagerAdapter {
		
		LayoutInflater inflater=null;
		View view;
       Activity mact;
       
		public MainAdapter(SingleBibleVerseDisplay mActivity) {
			this.mact=mActivity;
			inflater=(LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// The theme is applied again on every page build, before the page's colors and sizes
			// are set.
			Util.setThemeToActivity(mact);
			view = inflater.inflate(R.layout.displaysingleverse, null);
			final ViewHolder holder=new ViewHolder();
			holder.mverse = (TextView) view.findViewById(R.id.Versetxt);
			holder.mverseid = (TextView) view.findViewById(R.id.Verseidtxt);
			// Unlike the other lookups, this one searches the activity's layout rather than the
			// newly inflated page view.
			holder.headerlayout=(RelativeLayout)findViewById(R.id.headerlayout);
			holder.save=(Button)view.findViewById(R.id.bookmark);
			holder.share=(Button)view.findViewById(R.id.share);
			holder.headertext=(TextView)view.findViewById(R.id.headertext);
			holder.counttext=(TextView)view.findViewById(R.id.counttext);
			view.setTag(holder);
			holder.share.setVisibility(View.VISIBLE);
			// A null Util.COLOR means plain black text; otherwise the name is matched ignoring
			// case, and an unmatched name such as "orange" keeps the blacktxt default set on the
			// next line.
			if(Util.COLOR==null){
				holder.mverse.setTextColor(mact.getResources().getColor(R.color.black));
				holder.mverseid.setTextColor(mact.getResources().getColor(R.color.black));
				holder.counttext.setTextColor(mact.getResources().getColor(R.color.black));
			}else{
				int colorid=mact.getResources().getColor(R.color.blacktxt);
				if(Util.COLOR.equalsIgnoreCase("Black")){
					colorid=mact.getResources().getColor(R.color.blacktxt);
				}
				if(Util.COLOR.equalsIgnoreCase("White")){
					colorid=mact.getResources().getColor(R.color.whitetxt);
				}
				if(Util.COLOR.equalsIgnoreCase("blue")){
					colorid=mact.getResources().getColor(R.color.bluetxt);
				}
				if(Util.COLOR.equalsIgnoreCase("palegreen")){
					colorid=mact.getResources().getColor(R.color.palegreentxt);
				}
				if(Util.COLOR.equalsIgnoreCase("red")){
					colorid=mact.getResources().getColor(R.color.redtxt);
				}
				if(Util.COLOR.equalsIgnoreCase("indigo")){
					colorid=mact.getResources().getColor(R.color.indigotxt);
				}
				if(Util.COLOR.equalsIgnoreCase("green")){
					colorid=mact.getResources().getColor(R.color.greentxt);
				}
				if(Util.COLOR.equalsIgnoreCase("voilet")){
					colorid=mact.getResources().getColor(R.color.Violet);
				}
				holder.mverse.setTextColor(colorid);
				holder.mverseid.setTextColor(colorid);
				holder.counttext.setTextColor(colorid);
			}
			preferences=mActivity.getSharedPreferences("mypref", 0);
			// Zero is the default when no size was stored, and in that case the layout's own text
			// size is kept.
			float fontsize=preferences.getFloat("fontsize", 0);
			if(fontsize!=0){
				holder.mverse.setTextSize(fontsize);
				holder.mverseid.setTextSize(fontsize);
			}
			// When the verse id is null or empty, the id and count views keep whatever text the
			// layout gives them.
			if (bibleParseData.get(position).getVerse_ID()!=null && bibleParseData.get(position).getVerse_ID().length() > 0) {
				if(ShowBookmarkBibleContent.showbookmarkflag){
					holder.save.setVisibility(View.GONE);
					holder.mverseid.setText(bibleParseData.get(position).getBookmark_Quenumber() + ".");
					// In bookmark mode, numbering uses the bookmark sequence number instead of the
					// verse id, and the save button is hidden because the verse is already
					// bookmarked.
					holder.counttext.setText(bibleParseData.get(position).getBookmark_Quenumber() +" / "+ bibleParseData.get(bibleParseData.size()-1).getBookmark_Quenumber());
				}else{
					holder.mverseid.setText(bibleParseData.get(position).getVerse_ID() + ".");
				    // The count compares this page's id with the last element's id, so verse 5 in
				    // a list ending at verse 31 reads "5 / 31".
				    holder.counttext.setText(bibleParseData.get(position).getVerse_ID() +" / "+ bibleParseData.get(bibleParseData.size()-1).getVerse_ID());
				}
			}
			// A two-character label is a one-digit id plus its dot, so it is padded: "7." becomes
			// "07.".
			if (holder.mverseid.getText().toString().length() == 2) {
				if(ShowBookmarkBibleContent.showbookmarkflag){
					holder.mverseid.setText("0" + bibleParseData.get(position).getBookmark_Quenumber() + ".");
				}else{
					holder.mverseid.setText("0"	+ bibleParseData.get(position).getVerse_ID() + ".");
				}
			}
			if (languagepref.equalsIgnoreCase("Telugu")) {
				holder.mverse.setTypeface(tf);
				holder.headertext.setTypeface(tf);
				// Book numbers start at 1 while the name arrays start at 0, so book "1" reads
				// index 0.
				holder.headertext.setText(ShowBibleContent.telugubooknames[Integer.parseInt(bibleParseData.get(position).getBook_Number())-1]);
				holder.mverse.setText(bibleParseData.get(position).getVerse_Telugu());
			} else {
				holder.headertext.setText(ShowBibleContent.englishbooknames[Integer.parseInt(bibleParseData.get(position).getBook_Number())-1]);
				holder.mverse.setText(bibleParseData.get(position).getVerse_English());
			}
			holder.share.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The message is built at click time from the label and verse text shown on
					// this page.
					smsbody=holder.mverseid.getText().toString()+"."+holder.mverse.getText().toString();
					Intent i = new Intent(android.content.Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_name));
					i.putExtra(android.content.Intent.EXTRA_TEXT,smsbody);
					startActivity(Intent.createChooser(i, "Share via"));	
				}
				
			});
			holder.save.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// The confirmation dialog is not cancelable, so it closes only through the
					// save or cancel button.
					AlertDialog.Builder alert=new AlertDialog.Builder(mActivity);
					alert.setTitle(getString(R.string.app_name));
					alert.setCancelable(false);
					alert.setMessage(R.string.bookmarktitle);
					alert.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
						
						private String[] mbookmarkcol;
						private String mbookmarktable;
						private boolean flg;
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							addflag=isVerseAvailable();
			        		if(addflag){
			        			Toast.makeText(mActivity, getString(R.string.bookmark_already_save), Toast.LENGTH_SHORT).show();
			        		}
			        		else{
			        			createBookmarkDataBase();
			        		}
						}
						
						 // Opens the bookmark database, chooses the table and columns by language,
						 // loads every stored verse text into the matching list, and reports
						 // whether the displayed verse text equals one of them, ignoring case.
						 public boolean isVerseAvailable(){
				        	cdb=new CustomDatabase(mActivity,Constants.DB_BOOKMARK_DATABASE,
				     				null, 
				     				1);
				             db=cdb.getReadableDatabase();
				             if(languagepref.equalsIgnoreCase("Telugu")){
				            	 mbookmarktable=Constants.DB_BookMarkTEL_TABLE_NAME;
				            	 mbookmarkcol=Constants.BookMarktelcol;
				            	 flg=true;
				             }
				             else{
				            	 mbookmarktable=Constants.DB_BookMarkENG_TABLE_NAME;
				            	 mbookmarkcol=Constants.BookMarkengcol;
				            	 flg=false;
				             }
				             // When Util.dbcheck fails, the verse is reported as not saved, so the
				             // caller goes on to insert it.
				             if(Util.dbcheck(db, mbookmarktable,mbookmarkcol)){
					        		Cursor getvalues=db.query(mbookmarktable, mbookmarkcol, null, null, null, null, null);
						        		if(getvalues!=null){
						        			getvalues.moveToFirst();
						        			do{
						        				if(flg){
						        					matchverseTelugu.add(getvalues.getString(getvalues.getColumnIndex(Constants.DB_BookMarkTEL_COLUMN_VerseTelugu)));
						        				}else{
						        					matchverseEnglish.add(getvalues.getString(getvalues.getColumnIndex(Constants.DB_BookMarkENG_COLUMN_VerseEnglish)));						        					
						        				}
						        				}while(getvalues.moveToNext());
						        			getvalues.close();
						        			db.close();		
						        		}
			        				// The loop stops at the first match, so addflag ends true if
			        				// any stored text matches and false otherwise.
			        				if(languagepref.equalsIgnoreCase("Telugu")){
			        					for(int count=0;count<matchverseTelugu.size();count++){
					        				if(holder.mverse.getText().toString().equalsIgnoreCase(matchverseTelugu.get(count))){
					        					addflag=true;
					        					Log.v("Flag",addflag+"");
					        					break;
					        				}
					        				else{
					        					addflag=false;
					        				}	        				}
			        				}else{
			        					for(int count=0;count<matchverseEnglish.size();count++){
			        						if(holder.mverse.getText().toString().equalsIgnoreCase(matchverseEnglish.get(count))){
			        							addflag=true;
			        							Log.v("Flag",addflag+"");
			        							break;
					        				}
			        						else{
			        							addflag=false;
			        						}         				        				
			        				}
			        				
			        			}
				    		}
				             else{
				            	 addflag=false;
				             }
							return addflag;
				        }
						
						private void createBookmarkDataBase() {
							// This reuses the helper created in isVerseAvailable, so that check
							// must run first.
							db=cdb.getWritableDatabase();
				        	
							// The row is filled from this page's BibleBean, with the verse text
							// column chosen by language to match the table that isVerseAvailable
							// checked.
							ContentValues con = new ContentValues();
							if(languagepref.equalsIgnoreCase("Telugu")){
				        		con.put(Constants.DB_BookMarkTEL_COLUMN_BOOKNumber, bibleParseData.get(position).getBook_Number());
				        		con.put(Constants.DB_BookMarkTEL_COLUMN_VerseTelugu, bibleParseData.get(position).getVerse_Telugu());
				        		con.put(Constants.DB_BookMarkTEL_COLUMN_VerseID, bibleParseData.get(position).getVerse_ID());
				        		con.put(Constants.DB_BookMarkTEL_COLUMN_ChapterID, bibleParseData.get(position).getChapter_ID());
				        		db.insert(Constants.DB_BookMarkTEL_TABLE_NAME, null, con);
				            }
				            else{
				            	con.put(Constants.DB_BookMarkENG_COLUMN_BOOKNumber, bibleParseData.get(position).getBook_Number());
				            	con.put(Constants.DB_BookMarkENG_COLUMN_VerseEnglish, bibleParseData.get(position).getVerse_English());
				            	con.put(Constants.DB_BookMarkENG_COLUMN_VerseID, bibleParseData.get(position).getVerse_ID());
				            	con.put(Constants.DB_BookMarkENG_COLUMN_ChapterID, bibleParseData.get(position).getChapter_ID());
				            	db.insert(Constants.DB_BookMarkENG_TABLE_NAME, null, con);
				            }
							Toast.makeText(mActivity, getString(R.string.bookmarksaved), Toast.LENGTH_SHORT).show();
							db.close();	
				        }
						
					});
					
						alert.setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
						alert.show();
				}
			});
			// Registering the view under its position lets destroyItem find it again by position.
			container.addView(view, 0);
			mJazzy.setObjectForPosition(view, position);
			if( position == bibleParseData.size() ){
				Toast.makeText(mActivity, getResources().getString(R.string.endofchapter), Toast.LENGTH_SHORT).show();
			}
			return view;
		}
		
		

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// The view is located by position through the pager's registry rather than through the
			// obj argument.
			container.removeView(mJazzy.findViewFromObject(position));

		}

		@Override
		public int getCount() {
			return bibleParseData.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// The pager may wrap each page in an OutlineContainer, so the wrapper's first child is
			// compared with the object that instantiateItem returned.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}

	}

}
