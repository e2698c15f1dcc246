/*
 * Turns a list of BibleBean verses into list rows, each showing a verse number and the verse text.
 * getView inflates or reuses R.layout.custom and fills the number. It uses the bookmark number
 * when the static ShowBookmarkBibleContent.showlistenableflag is set, and the verse ID otherwise.
 * It then applies the font size saved under "fontsize" in the "mypref" preferences. Last, it picks
 * the Telugu or English text from the language stored under Constants.LANGUAGE, which is the same
 * key HomeActivity writes before opening the Bible screen.
 */
package com.miraren.jesus.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miraren.jesus.databean.BibleBean;
import com.miraren.jesus.home.R;
import com.miraren.jesus.home.ShowBookmarkBibleContent;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;

import java.util.ArrayList;

public class Customadapter extends BaseAdapter {

	private Context con = null;
	private Typeface tf = null;
	public static final String FONT_PREFERENCE = null;
	/**
	 * Backing list; getCount reports its size, and getView indexes it directly by position.
	 */
	private ArrayList<BibleBean> _bibledata = new ArrayList<BibleBean>();
	private LayoutInflater li = null;
	private SharedPreferences preferences = null;
	private TextView number = null,name = null;
	private View v;


	public Customadapter(Context con) {
		this.con=con;

	}

	/**
	 * Keeps the caller's list itself rather than a copy, and loads the Telugu typeface once here
	 * instead of on every row.
	 */
	public Customadapter(	Context con,
			ArrayList<BibleBean> bibleParseData) {

		this.con = con;
		this._bibledata=bibleParseData;
		tf = Typeface.createFromAsset(this.con.getAssets(), "gautami.ttf");

		li = (LayoutInflater) this.con
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return _bibledata.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the BibleBean, so a caller that needs the verse must look it
		// up in its own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		v = convertView;

		if (v == null) {
			v = li.inflate(R.layout.custom, null);
		}

		number = (TextView) v.findViewById(R.id.textView1);
		name = (TextView) v.findViewById(R.id.textView2);

		// A null or empty verse ID skips this step, and the number view keeps the text it already
		// had.
		if (_bibledata.get(position).getVerse_ID() != null && _bibledata.get(position).getVerse_ID().length() > 0) {
			if(ShowBookmarkBibleContent.showlistenableflag){
				number.setText(_bibledata.get(position).getBookmark_Quenumber() + ".");	
			}
			else{
				number.setText(_bibledata.get(position).getVerse_ID()+ ".");
			}
		}
		// pad single-digit numbers, e.g. "5." becomes "05."
		if(number.getText().toString().length()==2){
			if(ShowBookmarkBibleContent.showlistenableflag){
				number.setText("0"+_bibledata.get(position).getBookmark_Quenumber()+".");

			}
			else{
				number.setText("0"+_bibledata.get(position).getVerse_ID()+".");
			}
		}
		preferences = con.getSharedPreferences("mypref", 0);
		// A stored 0.0f, which is also the default when the key is absent, keeps the sizes set by
		// the layout; any other value goes to both views.
		float p = preferences.getFloat("fontsize", 0.0f);
		if (p != 0.0f) {
			name.setTextSize(p);
			number.setTextSize(p);
		}
		
		// Only a case-insensitive match of "Telugu" selects the Telugu text and typeface; any
		// other stored language shows the English text.
		if (SharedPreferenceUtil.getStringFromSP(con, Constants.LANGUAGE).equalsIgnoreCase("Telugu")) {
			name.setTypeface(tf);
			if (_bibledata.get(position).getVerse_Telugu() != null && _bibledata.get(position).getVerse_Telugu().length() > 0) {
				name.setText(_bibledata.get(position).getVerse_Telugu());
			} else {
				name.setText("Not Available");
			}

		} else {

			if (_bibledata.get(position).getVerse_English() != null && _bibledata.get(position).getVerse_English().length() > 0) {
				name.setText(_bibledata.get(position).getVerse_English());
			} else {
				name.setText("Not Available");
			}

		}

		return v;
	}
}
