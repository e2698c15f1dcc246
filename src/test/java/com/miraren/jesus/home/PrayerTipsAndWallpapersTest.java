/*
 * Tests the prayer tips list, its per-step pager and the wallpapers pager, each opened from the
 * home screen. shared reads the text carried by the share chooser that an activity last started.
 * page looks up a pager page that has already been built, by its position.
 */
package com.miraren.jesus.home;

import static com.miraren.jesus.Screens.follow;
import static com.miraren.jesus.Screens.home;
import static com.miraren.jesus.Screens.row;
import static com.miraren.jesus.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.miraren.jesus.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrayerTipsAndWallpapersTest {

	/**
	 * Takes the activity's next started intent, so it can only be read once, and requires it to be
	 * a chooser that wraps the send intent.
	 */
	static String shared(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/**
	 * findViewFromObject only finds pages the adapter has already instantiated.
	 */
	static View page(Activity activity, int position) {
		return ((JazzyViewPager) activity.findViewById(R.id.myfivepanelpager)).findViewFromObject(position);
	}

	@Test
	public void prayerTipsListTwelveStepsShareThemAllAndATapOpensThatStep() {
		PrayertipsActivity tips = follow(home(), R.id.prayertipsbtn);
		ListView list = (ListView) tips.findViewById(R.id.prayers);
		assertEquals(12, list.getAdapter().getCount());
		// Row 4 is labelled "STEP 5:", so step labels are position + 1.
		assertEquals("STEP 5:", text(row(list, 4), R.id.numtext));
		assertEquals("Pray in the Spirit and in the understanding", text(row(list, 4), R.id.titletext));

		tips.findViewById(R.id.share).performClick();
		String all = shared(tips);
		// Sharing from the list sends all 12 step titles, one per line, with no "STEP" prefix.
		assertEquals(12, all.split("\n").length);
		assertTrue(all.startsWith("Act upon your faith"));

		shadowOf(list).performItemClick(4);
		SinglePrayertipAct step = Screens.<SinglePrayertipAct>started(tips).get();
		assertEquals(4, ((JazzyViewPager) step.findViewById(R.id.myfivepanelpager)).getCurrentItem());
		View page = page(step, 4);
		assertEquals("STEP 5: Pray in the Spirit and in the understanding", text(page, R.id.titletext));
		page.findViewById(R.id.share).performClick();
		// Even from page 4 the shared text starts at step 1.
		assertTrue(shared(step).startsWith("STEP 1: Act upon your faith"));
	}

	@Test
	public void wallpaperPageSetsItsImageAsTheDeviceWallpaper() {
		WallpapersActivity wallpapers = follow(home(), R.id.wallpapersbtn);
		View page = page(wallpapers, 1);
		assertTrue(((ImageView) page.findViewById(R.id.wallpaper)).getDrawable() != null);
		// Page 1 sets wallpaper2, which the WallpaperManager shadow records as the resource
		// wallpaper.
		page.findViewById(R.id.setwallpaper).performClick();
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertTrue(WallpaperManager.getInstance(wallpapers).hasResourceWallpaper(R.drawable.wallpaper2));
	}
}
