/*
 * Checks that the launcher intent resolves to HomeActivity and that the screen shows its six
 * entries in layout order. It also checks that the Telugu entry stores the language and starts the
 * Bible reader. Further tests cover the exit question that any key brings up and the text that the
 * mail helper puts in its intent.
 */
package com.miraren.jesus.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.miraren.jesus.Screens;
import com.miraren.jesus.util.Constants;
import com.miraren.jesus.util.SharedPreferenceUtil;
import com.miraren.jesus.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launcherShowsSixEntriesAndTeluguBibleOpensTheReader() {
		Intent launcher = Screens.launcherIntent();
		assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();

		assertEquals(Arrays.asList("తెలుగు బైబిల్", "English Bible", "Settings", "Wallpapers", "Prayer Tips", "Song Lyrics"),
				Screens.texts(home));

		home.findViewById(R.id.telugubtn).performClick();
		// The language is stored as "Telugu" under Constants.LANGUAGE when the button is clicked.
		assertEquals("Telugu", SharedPreferenceUtil.getStringFromSP(home, Constants.LANGUAGE));
		assertEquals(ShowBibleContent.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anyKeyAsksToExitAndBackLeavesTheQuestionOpen() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Screens.launcherIntent()).setup().get();
		// Any key, here A, opens the exit question, not only back.
		home.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// Back is sent as a full down and up pair; the question has to stay showing and the
		// activity must not finish.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void mailShareSendsTheBodyAsText() {
		HomeActivity home = Screens.home();
		// Only EXTRA_TEXT of the started intent is checked: the third argument becomes the mail
		// text.
		Util.shareToGMailfromhome(home, "Jesus", "John 3:16");
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals("John 3:16", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
