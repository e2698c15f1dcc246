/*
 * Shows a list of settings rows: the first previews and saves a font size, and the other two pick
 * a theme or a color from string arrays. Confirmed choices are written to the "mypref"
 * preferences. Theme and color are also set on static fields of Util, and the screen is relaunched
 * so Util.setThemeToActivity applies them in onCreate. The inner adapter and the activity share
 * the fontsize field, so moving the seek bar redraws the rows at the new size before anything is
 * saved. The font dialog remembers the starting size so Cancel or Back can restore it.
 */
package com.miraren.jesus.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miraren.jesus.util.Util;

public class SettingsActivity extends Activity {

	/**
	 * One holder field is shared by every getView call and only carries the row being bound at
	 * that moment.
	 */
	private ViewHolder holder = null;
	/**
	 * themelist is not in the content layout; createDialog fills it from a freshly built dialog
	 * before each theme or color list is shown.
	 */
	private ListView list,themelist = null;
	private CustomAdapter adapter = null;
	private SettingsActivity _activity = null;
	private String[] setting_items = null,setting_item_descriptions = null,Theme_items = null,Color_items = null;
	private Dialog d = null;
	/**
	 * Static so the index of the last picked theme survives the relaunch done by refreshAct.
	 */
	public static int themelistpos = 0;
	int p = 12;
	final float MIN_FONT_SIZE = 14f;
	final float MAX_FONT_SIZE = 26f; 
	private SharedPreferences pref = null;
	/**
	 * getView reads this for the title text size and the seek bar changes it. It lives on the
	 * activity, so the adapter and the dialogs all see one value.
	 */
	private float fontsize = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView so the theme is in place when the layout
		// inflates.
		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings_activity);
		list = (ListView) findViewById(R.id.list);
		_activity = this;
		setting_items = getResources().getStringArray(R.array.listitems);
		setting_item_descriptions = getResources().getStringArray(R.array.itemdescription);
		Theme_items = getResources().getStringArray(R.array.theme_items);
		Color_items = getResources().getStringArray(R.array.color_items);
		adapter = new CustomAdapter(_activity,setting_items,setting_item_descriptions);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 opens the font dialog, 1 the theme list and 2 the color list; any
				// other row does nothing.
				if(position == 0){  

					// Captured before the dialog opens so Cancel and Back can undo the live
					// preview.
					final float originalFontSize = adapter.getFontSize();
					AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
					builder.setTitle("Change Font Size");

					// set the custom layout
					final View customLayout = getLayoutInflater().inflate(R.layout.change_font, null);
					final SeekBar sizerBar = (SeekBar)customLayout.findViewById(R.id.change_font_seekbar);
					// The bar runs 0..12 and maps onto MIN_FONT_SIZE..MAX_FONT_SIZE (14..26 sp) by
					// adding MIN_FONT_SIZE; for example, progress 5 gives 19 sp.
					sizerBar.setMax(12);
					// The current size is turned back into a bar position, truncated by the int
					// cast; for 20 sp this gives 20 - 14 = 6.
					sizerBar.setProgress((int) (originalFontSize-MIN_FONT_SIZE));
					
					sizerBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar, int progress,
								boolean fromUser) {
							// Each move updates the shared size and redraws the rows at once;
							// nothing is saved until OK.
							adapter.setFontSize(MIN_FONT_SIZE+progress); 
							adapter.notifyDataSetChanged();
						}
					});
						        
					builder.setView(customLayout);

					// add the buttons
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						    // store the chosen font size in the preferences
							pref = _activity.getSharedPreferences("mypref",Context.MODE_PRIVATE);
							Editor editor = pref.edit();
							// The value is taken from the bar's current position, giving the same
							// 14..26 range the preview used.
							editor.putFloat("fontsize",sizerBar.getProgress()+MIN_FONT_SIZE);
							editor.commit();
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							adapter.setFontSize(originalFontSize);
							adapter.notifyDataSetChanged();
						}
					});
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Back or a tap outside the dialog undoes the preview as Cancel does.
							adapter.setFontSize(originalFontSize);
							adapter.notifyDataSetChanged();
						}
					});
					builder.show();
				}else if(position == 1){  
					// Builds a new dialog and list each time, so the listener set next is attached
					// to the list that will be shown.
					createDialog();
					ArrayAdapter<String> dadapter = new ArrayAdapter<String>(_activity, android.R.layout.simple_list_item_1, Theme_items);
					themelist.setAdapter(dadapter);
					themelist.setOnItemClickListener(new OnItemClickListener() {
						
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int innerposition, long id) {
							// The theme name string itself is stored, taken from the clicked entry
							// of Theme_items, and the same string is saved under "theme".
							Util.THEME = parent.getItemAtPosition(innerposition).toString();
							themelistpos = innerposition;
							pref = _activity.getSharedPreferences("mypref",Context.MODE_PRIVATE);
							Editor editor = pref.edit();
							editor.putString("theme", Util.THEME);
							editor.commit();
							// Relaunches this screen so onCreate reapplies the theme; d is
							// dismissed afterwards.
							refreshAct(view);
							d.dismiss();
						}
					});
					d.show();
				}else if(position == 2){  
					createDialog();
					ArrayAdapter<String> dadapter = new ArrayAdapter<String>(_activity, android.R.layout.simple_list_item_1, Color_items);
					themelist.setAdapter(dadapter);
					themelist.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Follows the same flow as the theme row but with Color_items, and no
							// position is remembered.
							Util.COLOR = parent.getItemAtPosition(position).toString();
							refreshAct(view);
							pref = _activity.getSharedPreferences("mypref",Context.MODE_PRIVATE);
							Editor editor = pref.edit();
							editor.putString("color", Util.COLOR);
							editor.commit();
							d.dismiss();
						}
					});
					d.show();
				}
			}
		});
	}

	public void refreshAct(View view) {
		// Going through onRestart reuses its relaunch: a new SettingsActivity is started and this
		// one is finished.
		onRestart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// This also runs whenever the system restarts the activity after it was stopped, so
		// returning to this screen relaunches it as well. FLAG_ACTIVITY_CLEAR_TOP clears any
		// activities above an existing SettingsActivity in the task.
		Intent i = new Intent(SettingsActivity.this, SettingsActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		SettingsActivity.this.finish();
	}
	
	@Override
	protected void onResume() {
		// Redraws the rows so they pick up the current fontsize value.
		adapter.notifyDataSetChanged();
		super.onResume();
	}
	
	//****************************  CUSTOM ADAPTER **********************************************//

	class CustomAdapter extends BaseAdapter {

		LayoutInflater l_Inflater;
		String[] listitems;
		String[] listitem_description;
		SharedPreferences prefs = null;

		public CustomAdapter(Context context,String[] items,String[] item_descriptions) {
			listitems = items;
			listitem_description = item_descriptions;
			l_Inflater = LayoutInflater.from(context);
			// Reads the stored size into the activity's fontsize field.
			prefs = getSharedPreferences("mypref",Context.MODE_PRIVATE);
			fontsize = prefs.getFloat("fontsize", 0);
			// A stored nonzero size is kept. When nothing was stored, the second read returns its
			// -1 default, and a stored 0 stays 0.
			if(fontsize != 0){
				fontsize = prefs.getFloat("fontsize", 0);
			}else{
				fontsize = prefs.getFloat("fontsize", -1);
			}
		}
		
		public void setFontSize(float f){
			fontsize = f;
		}
		
		public float getFontSize(){
			return fontsize;
		}

		@Override
		public int getCount() {
			// The row count comes from the titles array. Descriptions are indexed by the same
			// position, so that array must be at least as long.
			return listitems.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The two text views are inflated and cached only for new rows; recycled rows reuse
			// the holder saved in their tag.
			if (convertView == null) {
				convertView = l_Inflater.inflate(R.layout.setting_items, null);
				holder = new ViewHolder();
				holder.textview1 = (TextView) convertView.findViewById(R.id.textview1);
				holder.textview2 = (TextView) convertView.findViewById(R.id.textview2);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textview1.setText(listitems[position]);
			holder.textview2.setText(listitem_description[position]);
			// Only the title follows the chosen size, and the description keeps its layout size.
			// The single-float setTextSize is in sp units.
			holder.textview1.setTextSize(fontsize);
			return convertView;
		}
	}
	
	protected void createDialog() {
		// Each call replaces d and themelist, so the click listeners always refer to the dialog
		// built last.
		d = new Dialog(_activity);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.dialog_themes);
		themelist = (ListView)d.findViewById(R.id.themelist);
	}
}
