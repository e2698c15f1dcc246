/*
 * Tests the song screens. The home screen's lyrics button opens a dialog where choice 0 is Telugu
 * and choice 1 is English, and the chosen list shows sorted titles. Tapping a title opens
 * DisplaySongLyrics paged at that position, with share, font, bookmark and delete buttons. The
 * songs helper repeats the whole path from a new home screen each time, so a list built after a
 * database insert shows the new row.
 */
package com.miraren.jesus.lyrics;

import static com.miraren.jesus.Screens.confirm;
import static com.miraren.jesus.Screens.home;
import static com.miraren.jesus.Screens.list;
import static com.miraren.jesus.Screens.pickAndConfirm;
import static com.miraren.jesus.Screens.row;
import static com.miraren.jesus.Screens.started;
import static com.miraren.jesus.Screens.tap;
import static com.miraren.jesus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.miraren.jesus.Screens;
import com.miraren.jesus.db.DatabaseHelper_Engsongs;
import com.miraren.jesus.home.HomeActivity;
import com.miraren.jesus.home.R;
import com.miraren.jesus.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {

	/** The song list that the home screen's Song lyrics dialog opens for that choice. */
	static LyricslistActivity songs(int choice) {
		HomeActivity home = home();
		home.findViewById(R.id.lyricsbtn).performClick();
		pickAndConfirm(choice);
		// Confirming the dialog asks home to start the list, which is then built from that intent.
		return Screens.<LyricslistActivity>started(home).get();
	}

	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built again through the adapter's getView, so the rows need not be on
			// screen.
			titles.add(text(row(list, i), R.id.txt));
		}
		return titles;
	}

	static View page(Activity song, int position) {
		return ((JazzyViewPager) song.findViewById(R.id.myfivepanelpager)).findViewFromObject(position);
	}

	@Test
	public void eachLanguageListsItsTitlesSortedAndATitleOpensItsOwnLyrics() {
		// The three Telugu titles are expected in sorted order.
		assertEquals(Arrays.asList("అద్భుత కృప", "పరిశుద్ధుడు పరిశుద్ధుడు పరిశుద్ధుడు", "యేసు నన్ను ప్రేమించును"),
				titles(list(songs(0))));

		LyricslistActivity english = songs(1);
		assertEquals(Arrays.asList("Amazing Grace", "Holy, Holy, Holy", "Rock of Ages", "What a Friend We Have in Jesus"),
				titles(list(english)));
		// Tapping row 2 opens the pager on page 2 with that song's own title and lyrics.
		View page = page(tap(english, 2), 2);
		assertEquals("Rock of Ages", text(page, R.id.title));
		assertEquals("Rock of Ages, cleft for me,", text(page, R.id.lyrics).split("\n")[0]);

		// DatabaseHelper_Engsongs opens the same copied English file, so this second "Amazing
		// Grace" row shows in lists built afterwards.
		ContentValues twin = new ContentValues();
		twin.put(Constants.SONGS_COLUMN_TITLE, "Amazing Grace");
		twin.put(Constants.SONGS_COLUMN_LYRICS, "Second tune");
		new DatabaseHelper_Engsongs(english).getWritableDatabase().insert(Constants.SONGS_TABLE, null, twin);
		LyricslistActivity twins = songs(1);
		// Both rows carry the same title, yet row 1 opens "Second tune" and row 3 still opens Rock
		// of Ages. Each row leads to its own lyrics.
		assertEquals("Second tune", text(page(tap(twins, 1), 1), R.id.lyrics));
		View rock = page(tap(twins, 3), 3);
		assertEquals("Rock of Ages", text(rock, R.id.title));
		assertEquals("Rock of Ages, cleft for me,", text(rock, R.id.lyrics).split("\n")[0]);
	}

	@Test
	public void fontDialogStoresTheSize() {
		// A list started without the language dialog's intent shows no font dialog when the font
		// button is pressed.
		Robolectric.buildActivity(LyricslistActivity.class).setup().get().findViewById(R.id.font).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		LyricslistActivity english = songs(1);
		// Progress 6 stores 20 under Constants.FONTSIZE in the songs preferences, and the title
		// rows are drawn at 20 sp.
		english.findViewById(R.id.font).performClick();
		((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.change_font_seekbar)).setProgress(6);
		confirm();
		assertEquals(20f, english.getSharedPreferences(Constants.SHAREDPREFERENCE_SONGS, 0).getFloat(Constants.FONTSIZE, 0), 0);
		TextView title = (TextView) row(list(english), 0).findViewById(R.id.txt);
		assertEquals(20f, title.getTextSize() / english.getResources().getDisplayMetrics().scaledDensity, 0.01);
	}

	@Test
	public void songPageSharesTitleAndLyricsAndChangesItsFont() {
		DisplaySongLyrics song = tap(songs(1), 0);
		page(song, 0).findViewById(R.id.share).performClick();
		Intent share = shadowOf(song).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text is "Title", the title, a blank line, then "Lyrics" and the lyrics;
		// splitting at "\nThat" keeps only the first lyric line.
		assertEquals("Title\nAmazing Grace\n\nLyrics\nAmazing grace! How sweet the sound",
				share.getStringExtra(Intent.EXTRA_TEXT).split("\nThat")[0]);

		// Progress 2 stores 16, and the open page's lyrics are resized at once.
		page(song, 0).findViewById(R.id.font).performClick();
		((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.change_font_seekbar)).setProgress(2);
		confirm();
		assertEquals(16f, song.getSharedPreferences(Constants.SHAREDPREFERENCE_SONGS, 0).getFloat(Constants.FONTSIZE, 0), 0);
		TextView lyrics = (TextView) page(song, 0).findViewById(R.id.lyrics);
		assertEquals(16f, lyrics.getTextSize() / song.getResources().getDisplayMetrics().scaledDensity, 0.01);
	}

	@Test
	public void songBookmarkIsSavedOnceListedOpenedWithDeleteAndDeleted() {
		LyricslistActivity english = songs(1);
		View page = page(tap(english, 1), 1);
		// Pages opened from the song list hide delete; the bookmark is saved once and refused the
		// second time.
		assertEquals(View.GONE, page.findViewById(R.id.delete).getVisibility());
		page.findViewById(R.id.bookmark).performClick();
		confirm();
		assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.bookmark).performClick();
		confirm();
		assertEquals("Already saved in bookmarks", ShadowToast.getTextOfLatestToast());

		english.findViewById(R.id.bookmark).performClick();
		// The controller is kept so the bookmark list can be paused and resumed around the delete.
		ActivityController<BookMarkContent> bookmarks = started(english);
		assertEquals(Arrays.asList("Holy, Holy, Holy"), titles(list(bookmarks.get())));
		DisplaySongLyrics saved = tap(bookmarks.get(), 0);
		View savedPage = page(saved, 0);
		// Pages opened from bookmarks show delete and hide the bookmark button.
		assertEquals(View.VISIBLE, savedPage.findViewById(R.id.delete).getVisibility());
		assertEquals(View.GONE, savedPage.findViewById(R.id.bookmark).getVisibility());

		// The bookmark list is paused while the pager is on top; the delete toasts, the pager
		// finishes, and resuming the list shows it empty.
		bookmarks.pause();
		savedPage.findViewById(R.id.delete).performClick();
		assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(true, saved.isFinishing());
		bookmarks.resume();
		assertEquals(0, list(bookmarks.get()).getCount());
	}
}
