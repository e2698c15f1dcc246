/*
 * Tests the settings list: item 0 opens a font-size dialog with a seek bar, item 1 a theme list
 * and item 2 a text colour list. The values are stored in the "mypref" preferences, and the tests
 * check that later activities use them. sp turns a pixel text size back into sp, themed reads what
 * a theme gives for an attribute, and choose picks a named entry in a list dialog.
 */
package com.miraren.jesus.home;

import static com.miraren.jesus.Screens.follow;
import static com.miraren.jesus.Screens.home;
import static com.miraren.jesus.Screens.list;
import static com.miraren.jesus.Screens.row;
import static com.miraren.jesus.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miraren.jesus.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void clearScreenFlags() {
		// Cleared so the reader opened later in a test starts as if fresh.
		ShowBibleContent.showbiblecontentflag = false;
	}

	static float sp(TextView view) {
		// Divides pixels by scaledDensity: a size of 18 sp at a scaledDensity of 1.5 is 27 px, and
		// 27 / 1.5 gives back 18.
		return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
	}

	/** The resource that the activity's theme gives for that attribute. */
	static int themed(Activity activity, int attribute) {
		android.util.TypedValue value = new android.util.TypedValue();
		// resolveRefs is false, so for a reference data holds the resource id itself; that is why
		// the test compares it with R.color.theme_maroon.
		activity.getTheme().resolveAttribute(attribute, value, false);
		return value.data;
	}

	static void choose(SettingsActivity settings, int item, String name) {
		shadowOf(list(settings)).performItemClick(item);
		// The dialog's list is found by R.id.themelist for every item choose is used on. Each
		// entry whose text equals name is clicked; with no match, nothing happens.
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.themelist);
		for (int i = 0; i < choices.getAdapter().getCount(); i++) {
			if (choices.getAdapter().getItem(i).equals(name)) {
				shadowOf(choices).performItemClick(i);
			}
		}
	}

	@Test
	public void fontSizeIsStoredOnOkUndoneOnCancelAndAppliedToVerses() {
		SettingsActivity settings = follow(home(), R.id.settingsbtn);
		// The expected sizes fit 14 + progress: progress 4 is stored as 18, and 10 shows as 24.
		shadowOf(list(settings)).performItemClick(0);
		((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.change_font_seekbar)).setProgress(4);
		Screens.confirm();
		assertEquals(18f, settings.getSharedPreferences("mypref", 0).getFloat("fontsize", 0), 0);

		shadowOf(list(settings)).performItemClick(0);
		// Moving the seek bar changes the settings row at once; cancel puts back 18 and leaves the
		// stored value unchanged.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) dialog.findViewById(R.id.change_font_seekbar)).setProgress(10);
		assertEquals(24f, sp((TextView) row(list(settings), 0).findViewById(R.id.textview1)), 0.01);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertEquals(18f, sp((TextView) row(list(settings), 0).findViewById(R.id.textview1)), 0.01);
		assertEquals(18f, settings.getSharedPreferences("mypref", 0).getFloat("fontsize", 0), 0);

		// The stored size is used by the reader's verse rows and by the pager's verse text.
		ShowBibleContent bible = follow(home(), R.id.englishbtn);
		assertEquals(18f, sp((TextView) row(list(bible), 0).findViewById(R.id.textView2)), 0.01);
		SingleBibleVerseDisplay pager = tap(bible, 0);
		assertEquals(18f, sp((TextView) pager.mJazzy.findViewFromObject(0).findViewById(R.id.Versetxt)), 0.01);
	}

	@Test
	public void chosenThemeAndColourAreStoredAndApplied() {
		SettingsActivity settings = follow(home(), R.id.settingsbtn);
		// Choosing a theme stores its name and starts SettingsActivity again. An activity opened
		// afterwards gets the maroon window background.
		choose(settings, 1, "Theme.Maroon");
		assertEquals("Theme.Maroon", settings.getSharedPreferences("mypref", 0).getString("theme", null));
		assertEquals(SettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		Activity tips = follow(home(), R.id.prayertipsbtn);
		assertEquals(R.color.theme_maroon, themed(tips, android.R.attr.windowBackground));

		// The colour name is stored and read as the text colour of verse rows and pager verses.
		choose(settings, 2, "red");
		assertEquals("red", settings.getSharedPreferences("mypref", 0).getString("color", null));
		int red = settings.getResources().getColor(R.color.redtxt);
		ShowBibleContent bible = follow(home(), R.id.englishbtn);
		assertEquals(red, ((TextView) row(list(bible), 0).findViewById(R.id.textView2)).getCurrentTextColor());
		SingleBibleVerseDisplay pager = tap(bible, 0);
		assertEquals(red, ((TextView) pager.mJazzy.findViewFromObject(0).findViewById(R.id.Versetxt)).getCurrentTextColor());
	}

	@Test
	public void everyThemeAndColourNameSelectsItsOwnStyle() {
		Set<Integer> backgrounds = new HashSet<Integer>();
		Set<Integer> colours = new HashSet<Integer>();
		// Gets the background when no theme has been stored in this test. Each activity is only
		// created, which applies the theme from preferences.
		int plain = themed(Robolectric.buildActivity(PrayertipsActivity.class).create().get(), android.R.attr.windowBackground);
		for (String theme : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.theme_items)) {
			RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putString("theme", theme).commit();
			backgrounds.add(themed(Robolectric.buildActivity(PrayertipsActivity.class).create().get(), android.R.attr.windowBackground));
		}
		for (String colour : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.color_items)) {
			RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putString("color", colour).commit();
			colours.add(themed(Robolectric.buildActivity(PrayertipsActivity.class).create().get(), android.R.attr.textColor));
		}
		// Every one of the 22 theme names must give its own background, none equal to the plain
		// one, and the 8 colour names must give 8 distinct non-zero text colours.
		assertEquals(22, backgrounds.size());
		assertEquals(false, backgrounds.contains(plain));
		assertEquals(8, colours.size());
		assertNotEquals(0, colours.iterator().next().intValue());
	}
}
