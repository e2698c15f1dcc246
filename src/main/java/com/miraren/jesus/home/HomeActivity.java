/*
 * Acts as the main menu: six layout buttons all route to this activity's onClick, which either
 * opens another screen or shows a dialog. The two Bible buttons first save the chosen language
 * under Constants.LANGUAGE and then open ShowBibleContent, which is how Customadapter later picks
 * the verse text and typeface. The lyrics button asks for Telugu or English lyrics, stores the
 * chosen label under Constants.MYSELECTION, and opens LyricslistActivity.
 */
package com.miraren.jesus.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miraren.jesus.lyrics.LyricslistActivity;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

public class HomeActivity extends Activity implements View.OnClickListener {
	private LinearLayout btn_Telugu = null, btn_English = null, btn_settings = null, btn_wallpapers = null, btn_prayertips = null,
			btn_songlyrics = null;
	private HomeActivity mActivity = null;
	private TextView telugu_bibletext = null;
	private Typeface tf = null;
	private ListView mylist=null;
	private String[] myselection={"Telugu Lyrics","English Lyrics"};
	/**
	 * Index of the lyrics option last picked; because it is a field, it lasts between openings of
	 * the dialog, so the dialog reopens with the previous choice checked.
	 */
	private int mCheckedItem = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws when the feature
		// is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		mActivity = this;
		// initComponents must run first, because initListeners attaches listeners to the views it
		// looks up.
		initComponents();
		initListeners();
	}

	private void initListeners() {
		btn_English.setOnClickListener(mActivity);
		btn_settings.setOnClickListener(mActivity);
		btn_Telugu.setOnClickListener(mActivity);
		btn_wallpapers.setOnClickListener(mActivity);
		btn_prayertips.setOnClickListener(mActivity);
		btn_songlyrics.setOnClickListener(mActivity);

	}

	private void initComponents() {
		btn_English = (LinearLayout) findViewById(R.id.englishbtn);
		btn_Telugu = (LinearLayout) findViewById(R.id.telugubtn);
		btn_settings = (LinearLayout) findViewById(R.id.settingsbtn);
		btn_wallpapers = (LinearLayout) findViewById(R.id.wallpapersbtn);
		btn_prayertips = (LinearLayout) findViewById(R.id.prayertipsbtn);
		btn_songlyrics = (LinearLayout) findViewById(R.id.lyricsbtn);
		telugu_bibletext = (TextView) findViewById(R.id.telegu_bible);
		tf = Typeface.createFromAsset(getAssets(), "gautami.ttf");
		telugu_bibletext.setTypeface(tf);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.telugubtn:
			
			 
			// The language is saved before the activity starts, so the next screen reads the new
			// choice.
			SharedPreferenceUtil.saveStringInSP(mActivity, Constants.LANGUAGE,  "Telugu");
			Intent viewbibletelugu = new Intent(mActivity, ShowBibleContent.class);
			// If ShowBibleContent is already in the task, CLEAR_TOP closes the activities above it
			// instead of stacking a second copy on top.
			viewbibletelugu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(viewbibletelugu);

			break;
		case R.id.englishbtn:
			
			
			
			SharedPreferenceUtil.saveStringInSP(mActivity, Constants.LANGUAGE,  "English");
			
			Intent viewbibleenglish = new Intent(mActivity, ShowBibleContent.class);
			viewbibleenglish.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(viewbibleenglish);

			break;
		case R.id.settingsbtn:

			Intent settingIntent = new Intent(getApplicationContext(), SettingsActivity.class);
			startActivity(settingIntent);
			break;
		case R.id.wallpapersbtn:

			Intent wallpapersIntent = new Intent(getApplicationContext(), WallpapersActivity.class);
			startActivity(wallpapersIntent);
			break;
		case R.id.prayertipsbtn:

			Intent prayertipsIntent = new Intent(getApplicationContext(), PrayertipsActivity.class);
			startActivity(prayertipsIntent);
			break;
		case R.id.lyricsbtn:

			AlertDialog.Builder myselectdialog=new AlertDialog.Builder(mActivity);
			myselectdialog.setIcon(R.drawable.icon_appicon);
			myselectdialog.setTitle("Select Option");
			mylist=new ListView(mActivity);
			mylist.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			mylist.setCacheColorHint(Color.TRANSPARENT);
			mylist.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
			// Preselects mCheckedItem and records each tap, so the choice is remembered even when
			// the dialog is cancelled.
			myselectdialog.setSingleChoiceItems(myselection, mCheckedItem, new DialogInterface.OnClickListener() { 	
	            public void onClick(DialogInterface dialog, int which) { 
	            	mCheckedItem = which; 
	            } 
	        }); 
			myselectdialog.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() { 
	            private int listpos; 
	 
				public void onClick(DialogInterface dialog, int whichButton) { 
					
	                // Reads the checked row from the dialog's own list. Since a row is always
	                // preselected, this is 0 or 1 and indexes myselection; for example, 1 saves
	                // "English Lyrics".
	                listpos = ((AlertDialog)dialog).getListView().getCheckedItemPosition(); 
                    SharedPreferenceUtil.saveStringInSP(mActivity, Constants.MYSELECTION, myselection[listpos]);
	                Intent nextintent = new Intent(mActivity,LyricslistActivity.class); 
	                nextintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    			startActivity(nextintent);
	            } 
	        });
			myselectdialog.setNegativeButton(getString(android.R.string.cancel), null); 		
	        myselectdialog.create();
	        myselectdialog.show();  	
			break;		

		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Util.showAlert(mActivity, "", "Do you want to exit?", true);
		// Back is consumed, so the prompt and not the default handling decides whether to leave.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
