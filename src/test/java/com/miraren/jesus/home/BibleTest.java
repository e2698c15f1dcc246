/*
 * Robolectric tests that reach the Bible screens from the home screen through the Screens helpers,
 * then check verse rows, the book and chapter dialogs, verse bookmarks made from the context menu,
 * and the single-verse pager. The static screen flags are cleared before each test so one test's
 * state does not leak into the next. All expected texts come from the prebuilt Bible database
 * copied from assets.
 */
package com.miraren.jesus.home;

import static com.miraren.jesus.Screens.confirm;
import static com.miraren.jesus.Screens.contextMenu;
import static com.miraren.jesus.Screens.follow;
import static com.miraren.jesus.Screens.home;
import static com.miraren.jesus.Screens.list;
import static com.miraren.jesus.Screens.pickAndConfirm;
import static com.miraren.jesus.Screens.row;
import static com.miraren.jesus.Screens.tap;
import static com.miraren.jesus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miraren.jesus.db.Databasehelper;
import com.miraren.jesus.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BibleTest {

	/**
	 * Row 0 of Genesis 1, the chapter a fresh English reader opens on.
	 */
	private static final String GENESIS_1_1 = "In the beginning God created the heaven and the earth.";
	/**
	 * Row 2 of Genesis 1; it returns as the second bookmark, as pager page 2, and after "03.." in
	 * the shared text.
	 */
	private static final String GENESIS_1_3 = "And God said, Let there be light: and there was light.";

	@Before
	public void clearScreenFlags() {
		ShowBibleContent.showbiblecontentflag = false;
		ShowBookmarkBibleContent.showbookmarkflag = false;
		ShowBookmarkBibleContent.showlistenableflag = false;
	}

	/**
	 * Builds a new home screen, clicks the language button, and starts whatever activity that
	 * click asked for.
	 */
	static ShowBibleContent openBible(int languageButton) {
		return follow(home(), languageButton);
	}

	@Test
	public void teluguChapterListsVersesWithPaddedNumbersInTheTeluguFont() {
		ShowBibleContent bible = openBible(R.id.telugubtn);
		ListView list = list(bible);
		// In this database Genesis 1 gives 12 rows. Numbers are padded to two digits with a dot:
		// verse 1 shows as "01." and verse 12 as "12.".
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("01.", text(row(list, 0), R.id.textView1));
		assertEquals("ఆదియందు దేవుడు భూమ్యాకాశములను సృజించెను.", text(row(list, 0), R.id.textView2));
		assertEquals("12.", text(row(list, 11), R.id.textView1));
		// The Telugu verse text must not use the default typeface, so a separate font has to be
		// applied.
		assertNotEquals(Typeface.DEFAULT, ((TextView) row(list, 0).findViewById(R.id.textView2)).getTypeface());
		assertEquals("ఆదికాండము", text(bible.getWindow().getDecorView(), R.id.booknametxt));
	}

	@Test
	public void englishChapterListsVerses() {
		ShowBibleContent bible = openBible(R.id.englishbtn);
		ListView list = list(bible);
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("01.", text(row(list, 0), R.id.textView1));
		assertEquals(GENESIS_1_1, text(row(list, 0), R.id.textView2));
		assertEquals("Bible in English", text(bible.getWindow().getDecorView(), R.id.headertext));
	}

	@Test
	public void bookAndChapterDialogsReloadTheListAndBackKeepsThePlacePerLanguage() {
		ShowBibleContent bible = openBible(R.id.englishbtn);
		View screen = bible.getWindow().getDecorView();
		bible.findViewById(R.id.booknametxt).performClick();
		// Choice 42 of the book dialog is expected to be John; the list reloads to its first
		// verse.
		pickAndConfirm(42);
		assertEquals("John", text(screen, R.id.booknametxt));
		assertEquals("In the beginning was the Word, and the Word was with God, and the Word was God.",
				text(row(list(bible), 0), R.id.textView2));

		bible.findViewById(R.id.chaptertxt).performClick();
		// Choice 1 of the chapter dialog is expected to be chapter 3, whose 2 stored rows start at
		// verse 16.
		pickAndConfirm(1);
		assertEquals("3", text(screen, R.id.chaptertxt));
		assertEquals(2, list(bible).getAdapter().getCount());
		assertEquals("16.", text(row(list(bible), 0), R.id.textView1));

		// After back, reopening English returns to John 3, while Telugu still opens at verse 01.
		// The place is kept separately for each language.
		bible.onBackPressed();
		ShowBibleContent again = openBible(R.id.englishbtn);
		assertEquals("John", text(again.getWindow().getDecorView(), R.id.booknametxt));
		assertEquals("3", text(again.getWindow().getDecorView(), R.id.chaptertxt));
		assertEquals("16.", text(row(list(again), 0), R.id.textView1));
		assertEquals("01.", text(row(list(openBible(R.id.telugubtn)), 0), R.id.textView1));
	}

	@Test
	public void verseBookmarkIsSavedOnceAndListedAndDeleted() {
		ShowBibleContent bible = openBible(R.id.englishbtn);
		// The first context menu entry saves the verse; saving the same row again gives the
		// already-saved toast, and row 2 becomes the second bookmark.
		contextMenu(list(bible), 0);
		assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
		contextMenu(list(bible), 0);
		assertEquals("Already saved in bookmarks", ShadowToast.getTextOfLatestToast());
		contextMenu(list(bible), 2);

		ShowBookmarkBibleContent bookmarks = follow(bible, R.id.bookmark);
		ListView list = list(bookmarks);
		// Row 1 holds verse 3 yet shows "02.", so bookmark rows are numbered by their place in the
		// list.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("01.", text(row(list, 0), R.id.textView1));
		assertEquals(GENESIS_1_1, text(row(list, 0), R.id.textView2));
		assertEquals("02.", text(row(list, 1), R.id.textView1));
		// Tapping bookmark 1 opens the pager at page 1, counted against the 2 bookmarks; the
		// bookmark button is hidden there.
		SingleBibleVerseDisplay pager = tap(bookmarks, 1);
		View page = pager.mJazzy.findViewFromObject(1);
		assertEquals("2 / 2", text(page, R.id.counttext));
		assertEquals(GENESIS_1_3, text(page, R.id.Versetxt));
		assertEquals(View.GONE, page.findViewById(R.id.bookmark).getVisibility());
		pager.onBackPressed();

		// On the bookmark list the first context entry deletes, and the list reloads with verse 3
		// alone.
		contextMenu(list, 0);
		assertEquals(1, list(bookmarks).getAdapter().getCount());
		assertEquals(GENESIS_1_3, text(row(list(bookmarks), 0), R.id.textView2));

		contextMenu(list, 0);
		// Deleting the last bookmark brings up a "No bookmarks" dialog; after confirming, the list
		// is empty.
		assertEquals("No bookmarks", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		confirm();
		assertEquals(0, list(bookmarks).getCount());
	}

	@Test
	public void duplicateCheckIsPerLanguage() {
		// The same verse 1 is saved in Telugu and then in English without the duplicate toast.
		contextMenu(list(openBible(R.id.telugubtn)), 0);
		assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
		contextMenu(list(openBible(R.id.englishbtn)), 0);
		assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowWithoutTextInTheLanguageIsSkipped() {
		// Adds Genesis 1:13 with English text only to the copied database, and closes it before
		// the readers open.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(Databasehelper.copyDatabase(RuntimeEnvironment.getApplication(),
				Constants.DB_NAME), null, SQLiteDatabase.OPEN_READWRITE);
		ContentValues verse = new ContentValues();
		verse.put(Constants.DB_BIBLE_COLUMN_BOOKNUMBER, 1);
		verse.put(Constants.DB_BIBLE_COLUMN_ChapterID, 1);
		verse.put(Constants.DB_BIBLE_COLUMN_VerseID, 13);
		verse.put(Constants.DB_BIBLE_COLUMN_VerseEnglish, "And the evening and the morning were the third day.");
		db.insert(Constants.DB_BIBLE_TABLE_NAME, null, verse);
		db.close();
		// Telugu still shows 12 rows and English 13, so a verse with no text in the chosen
		// language is left out.
		assertEquals(12, list(openBible(R.id.telugubtn)).getAdapter().getCount());
		assertEquals(13, list(openBible(R.id.englishbtn)).getAdapter().getCount());
	}

	@Test
	public void versePagerCountsSharesAndBookmarks() {
		ShowBibleContent bible = openBible(R.id.englishbtn);
		// Tapping row 2 opens the pager on item 2; the counter reads position + 1 over the
		// chapter's 12 rows, "3 / 12".
		SingleBibleVerseDisplay pager = tap(bible, 2);
		assertEquals(2, pager.mJazzy.getCurrentItem());
		View page = pager.mJazzy.findViewFromObject(2);
		assertEquals("3 / 12", text(page, R.id.counttext));
		assertEquals("Genesis", text(page, R.id.headertext));

		page.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("03.." + GENESIS_1_3, share.getStringExtra(Intent.EXTRA_TEXT));

		// The bookmark button asks first; after confirming, a second save of the same verse is
		// refused.
		page.findViewById(R.id.bookmark).performClick();
		confirm();
		assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.bookmark).performClick();
		confirm();
		assertEquals("Already saved in bookmarks", ShadowToast.getTextOfLatestToast());
	}
}
