/*
 * FrameLayout subclass that only forwards the code and XML-inflation constructors; it adds no
 * drawing or layout behaviour.
 */
package com.fz.guide.ui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// JazzyViewPager的页面外框
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}

	public OutlineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
