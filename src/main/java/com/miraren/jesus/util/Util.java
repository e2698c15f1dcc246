/*
 * Static helpers shared by activities: opening SMS or mail with prefilled text, testing whether a
 * table has rows, showing two-button dialogs that can end the process, and applying a stored theme
 * and text color. setThemeToActivity must run before an activity builds its views, and it leaves
 * the values it read in the static THEME and COLOR fields, which every caller shares. The instance
 * fields set by the constructor are not used by any static method here.
 */
package com.miraren.jesus.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.miraren.jesus.home.R;

import java.util.List;

/*
 * Util --- For Common Functions
 */
@SuppressLint("DefaultLocale")
public class Util {
	Context context;
	Activity act;
	public static boolean LOG = false;
	/**
	 * Last theme and color read by setThemeToActivity; they are empty until then, and an empty
	 * value matches no style.
	 */
	public static String THEME = "";
	public static String COLOR = "";
	static SharedPreferences pref = null;
	static String theme = null;
	static String color = null;

	public Util(Context con, Activity act) {
		this.context = con;
		this.act = act;

	}

	/*
	 * opening the sms app with the given body
	 * 
	 * @param mactivity
	 * 
	 * @param smsbody
	 */

	public static void sendSms(Activity mactivity, String smsbody) {
		// An sms: URI with no number lets the messaging app open with only the body filled in;
		// startActivity throws ActivityNotFoundException if no app handles it.
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.setData(Uri.parse("sms:"));
		sendIntent.putExtra("sms_body", smsbody);
		mactivity.startActivity(sendIntent);
	}

	/*
	 * shareToGMailfromhome() --- share the message, preferring the gmail app
	 * 
	 * @param activity
	 * 
	 * @param subject
	 * 
	 * @param gBody
	 */

	public static void shareToGMailfromhome(Activity activity, String subject,
			String gBody) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, gBody);
		PackageManager pm = activity.getPackageManager();
		// Lists every activity that takes the send intent. The loop keeps the last one whose
		// package ends in .gm or whose class name contains gmail; with no match the intent goes
		// out without a target, and the system picks an app or asks.
		List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
		ResolveInfo best = null;
		for (final ResolveInfo info : matches)
			if (info.activityInfo.packageName.endsWith(".gm")
					|| info.activityInfo.name.toLowerCase().contains("gmail"))
				best = info;
		if (best != null)
			emailIntent.setClassName(best.activityInfo.packageName,
					best.activityInfo.name);
		activity.startActivity(emailIntent);
	}

	/*
	 * dbcheck() --- to check if the tables have entries
	 * 
	 * @param db
	 * 
	 * @param BOOK_DB_TABLE_NAME
	 * 
	 * @param col
	 */

	public static boolean dbcheck(SQLiteDatabase db, String BOOK_DB_TABLE_NAME,
			String[] col) {
		// Reads the whole table only to count its rows: one or more gives true, zero gives false.
		// The cursor is closed before returning.
		Cursor cur = db.query(BOOK_DB_TABLE_NAME, col, null, null, null, null,
				null);
		boolean flag = false;
		int i = cur.getCount();
		if (i > 0)
			flag = true;
		else
			flag = false;
		cur.close();
		return flag;
	}

	/*
	 * showAlert() --- common alert
	 */

	public static void showAlert(Context CTX, String title, String MSG,
			Boolean status) {
		// The dialog can't be cancelled, so a button must be pressed. OK dismisses and, when
		// status is true, ends the process with System.exit(0); Cancel only dismisses. A null
		// status throws when it is unboxed in the OK handler.
		AlertDialog.Builder alert = new AlertDialog.Builder(CTX);
		alert.setTitle(title);
		alert.setCancelable(false);
		alert.setMessage(MSG);
		alert.setPositiveButton(CTX.getResources().getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						if (status) {
							System.exit(0);
						}
					}
				});

		alert.setNegativeButton(CTX.getResources().getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
		alert.show();
	}

	/*
	 * for exit Alert
	 */

	public static void CustomshowAlert(Context CTX, String title, String MSG,
			Boolean status) {
		// Works the other way from showAlert: the save button only dismisses, and Cancel dismisses
		// and then ends the process.
		AlertDialog.Builder alert = new AlertDialog.Builder(CTX);
		alert.setTitle(title);
		alert.setCancelable(false);
		alert.setMessage(MSG);
		alert.setPositiveButton(CTX.getResources().getString(R.string.save),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});

		alert.setNegativeButton(CTX.getResources().getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						System.exit(0);
					}
				});
		alert.show();
	}

	@SuppressLint("InlinedApi")
	public static void setThemeToActivity(Activity activity) {
		// Missing keys read as the empty string, so THEME and COLOR become empty and no style is
		// set.
		pref = activity.getSharedPreferences("mypref",
				Context.MODE_PRIVATE);
		theme = pref.getString("theme", "");
		color = pref.getString("color", "");
		if (theme != null) {
			THEME = theme;
		}
		if (color != null) {
			COLOR = color;
		}

		// Each check stands alone and ignores case, so a stored theme.blue still selects
		// Theme_Blue; the names all differ, so at most one theme matches.
		if (THEME.equalsIgnoreCase("Theme.Black"))
			activity.setTheme(R.style.Theme_Black);
		if (THEME.equalsIgnoreCase("Theme.White"))
			activity.setTheme(R.style.Theme_White);
		if (THEME.equalsIgnoreCase("Theme.Siennat"))
			activity.setTheme(R.style.Theme_Sienna);
		if (THEME.equalsIgnoreCase("Theme.Blue"))
			activity.setTheme(R.style.Theme_Blue);
		if (THEME.equalsIgnoreCase("Theme.Brown"))
			activity.setTheme(R.style.Theme_Brown);
		if (THEME.equalsIgnoreCase("Theme.Slategray"))
			activity.setTheme(R.style.Theme_Slategray);
		if (THEME.equalsIgnoreCase("Theme.EarthYellow")) 
			activity.setTheme(R.style.Theme_EarthYellow);
		if (THEME.equalsIgnoreCase("Theme.Lightsteelbluee")) 
			activity.setTheme(R.style.Theme_Lightsteelblue);
		if (THEME.equalsIgnoreCase("Theme.Dimgray")) 
			activity.setTheme(R.style.Theme_dimgray);
		if (THEME.equalsIgnoreCase("Theme.Wheat")) 
			activity.setTheme(R.style.Theme_wheat);
		if (THEME.equalsIgnoreCase("Theme.Lightpink")) 
			activity.setTheme(R.style.Theme_lightpink);
		if (THEME.equalsIgnoreCase("Theme.Cadetblue")) 
			activity.setTheme(R.style.Theme_cadetblue);	
		if (THEME.equalsIgnoreCase("Theme.Charcoal")) 
			activity.setTheme(R.style.Theme_Charcoal);
		if (THEME.equalsIgnoreCase("Theme.DarkChestnut")) 
			activity.setTheme(R.style.Theme_DarkChestnut);
		if (THEME.equalsIgnoreCase("Theme.DarkTan")) 
			activity.setTheme(R.style.Theme_DarkTan);
		if (THEME.equalsIgnoreCase("Theme.Khaki")) 
			activity.setTheme(R.style.Theme_Khaki);
		if (THEME.equalsIgnoreCase("Theme.PastelViolet")) 
			activity.setTheme(R.style.Theme_PastelViolet);
		if (THEME.equalsIgnoreCase("Theme.DesertSand")) 
			activity.setTheme(R.style.Theme_DesertSand);
		if (THEME.equalsIgnoreCase("Theme.Palegreen")) 
			activity.setTheme(R.style.Theme_palegreen);
		if (THEME.equalsIgnoreCase("Theme.Maroon")) 
			activity.setTheme(R.style.Theme_Maroon);
		if (THEME.equalsIgnoreCase("Theme.RosyBrown")) 
			activity.setTheme(R.style.Theme_RosyBrown);
		if (THEME.equalsIgnoreCase("Theme.AshGrey")) 
			activity.setTheme(R.style.Theme_AshGrey);
		
			// The color checks run after the theme checks, so when both match, setTheme is called
			// twice with the text color style last.
			if (COLOR.equalsIgnoreCase("Black"))
				activity.setTheme(R.style.TextColor_black);
			if (COLOR.equalsIgnoreCase("White"))
				activity.setTheme(R.style.TextColor_white);
			if (COLOR.equalsIgnoreCase("blue"))
				activity.setTheme(R.style.TextColor_blue);
			if (COLOR.equalsIgnoreCase("palegreen"))
				activity.setTheme(R.style.TextColor_palegreen);
			if (COLOR.equalsIgnoreCase("red"))
				activity.setTheme(R.style.TextColor_red);
			if (COLOR.equalsIgnoreCase("indigo"))
				activity.setTheme(R.style.TextColor_indigo);
			
			if (COLOR.equalsIgnoreCase("green"))
				activity.setTheme(R.style.TextColor_green);
			
			if (COLOR.equalsIgnoreCase("voilet"))
				activity.setTheme(R.style.TextColor_voilet);
			
		}

	
}
