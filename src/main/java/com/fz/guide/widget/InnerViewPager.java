/*
 * ViewPager subclass that only forwards the code and XML-inflation constructors, so it behaves
 * exactly like ViewPager.
 */
package com.fz.guide.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

// 嵌在其他页面中的ViewPager
public class InnerViewPager extends ViewPager {

	public InnerViewPager(Context context) {
		super(context);
	}

	public InnerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
