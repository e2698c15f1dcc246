/*
 * Builds one pager page per entry of the wallpapers array and swaps pages with a zoom-in effect.
 * The inner adapter shares mContext, vp and the array with the activity. Each page it inflates is
 * registered with the pager by position, so destroyItem and page lookups can find it again.
 * isViewFromObject matches a view that is an OutlineContainer by its first child. A press on a
 * page's button goes through WallpaperManager and reports success or the IOException message in a
 * toast.
 */
package com.miraren.jesus.home;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.miraren.jesus.util.Util;

import java.io.IOException;

/**
 * Shows the wallpapers one per page; the button on a page sets that image as the device
 * wallpaper.
 */
public class WallpapersActivity extends Activity {

	private JazzyViewPager vp;
	private WallpapersActivity mContext;
	/**
	 * The array fixes the page count and order: page n shows and sets wallpapers[n], so page 1
	 * gives wallpaper2. Adding a drawable here adds a page.
	 */
	int[] wallpapers = { R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and before setContentView inflates the layout.
		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewpage);
		// Must be set before the adapter is built two lines down: the adapter's inflater field
		// calls mContext.getSystemService when the adapter is constructed, and a null mContext
		// would throw there.
		mContext = this;
		vp = (JazzyViewPager) findViewById(R.id.myfivepanelpager);
		vp.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
		vp.setAdapter(new ViewPagerAdapter());
	}

	public class ViewPagerAdapter extends PagerAdapter {

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			return wallpapers.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// The page is inflated with no parent and added by hand below; position is final so
			// the click listener sets the same image that this page shows.
			View view = inflater.inflate(R.layout.wallpaper_page, null);
			ImageView image = (ImageView) view.findViewById(R.id.wallpaper);
			Button set = (Button) view.findViewById(R.id.setwallpaper);
			image.setImageResource(wallpapers[position]);
			set.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						WallpaperManager.getInstance(mContext).setResource(wallpapers[position]);
						Toast.makeText(mContext, R.string.wallpaperset, Toast.LENGTH_SHORT).show();
					} catch (IOException e) {
						Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			});
			container.addView(view, 0);
			// Records the page under its position; destroyItem and tests read it back with
			// findViewFromObject.
			vp.setObjectForPosition(view, position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// Removes the view stored for the position rather than using obj.
			container.removeView(vp.findViewFromObject(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// A page can sit inside an OutlineContainer, so the object from instantiateItem is
			// then compared with the container's first child.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
	}
}
