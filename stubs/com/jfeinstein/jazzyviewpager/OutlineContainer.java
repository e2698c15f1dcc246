/*
 * Stand-in for the JazzyViewPager library's OutlineContainer, which no registry here serves.
 * The pages' isViewFromObject checks for it; this replacement never wraps a page in one.
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Draws no outline here, unlike the library's container.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
