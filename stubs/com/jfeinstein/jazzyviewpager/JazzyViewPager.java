/*
 * Stand-in for the JazzyViewPager library, which no registry here serves: a ViewPager that keeps
 * each page's object by position and turns the two visible pages while paging (ZoomIn, CubeOut).
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		/**
		 * Only ZoomIn and CubeOut exist in this stub, while the library's TransitionEffect offers
		 * more, such as Standard and Tablet.
		 */
		ZoomIn, CubeOut
	}

	private TransitionEffect mEffect = TransitionEffect.ZoomIn;
	private HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/**
	 * The child view that holds the object stored for that position, or null.
	 */
	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		if (obj == null || getAdapter() == null) {
			return null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj)) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		// The left page shows 1 - offset of itself, the right page offset.
		View left = findViewFromObject(position);
		View right = findViewFromObject(position + 1);
		if (mEffect == TransitionEffect.ZoomIn) {
			zoom(left, 1 - offset);
			zoom(right, offset);
		} else {
			turn(left, left == null ? 0 : left.getWidth(), -90 * offset);
			turn(right, 0, 90 * (1 - offset));
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	private void zoom(View page, float shown) {
		if (page != null) {
			page.setScaleX(0.5f + 0.5f * shown);
			page.setScaleY(0.5f + 0.5f * shown);
		}
	}

	private void turn(View page, float pivotX, float degrees) {
		if (page != null) {
			page.setPivotX(pivotX);
			page.setPivotY(page.getHeight() / 2f);
			page.setRotationY(degrees);
		}
	}
}
