/*
 * ViewPager that animates page changes. Adapters register each page object by position.
 * onPageScrolled then finds the two visible child views from those objects, rotates them about the
 * Y axis in Tablet mode, and cross-fades them when fading is on.
 */
package com.fz.guide.ui.helper;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 带翻页动画的ViewPager：Tablet效果在翻页时让两页绕Y轴转动，可选淡入淡出
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard, Tablet
	}

	private static final float ROT_MAX = 30.0f;
	private TransitionEffect mEffect = TransitionEffect.Standard;
	private boolean mFadeEnabled = false;
	/**
	 * Maps a position to its page object; it is filled only by setObjectForPosition. A position
	 * that was never registered yields no view, so no effect is applied to it.
	 */
	private final Map<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		this(context, null);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public TransitionEffect getTransitionEffect() {
		return mEffect;
	}

	public void setFadeEnabled(boolean enabled) {
		mFadeEnabled = enabled;
	}

	public boolean getFadeEnabled() {
		return mFadeEnabled;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	// 找到某一页对象对应的子View
	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		PagerAdapter adapter = getAdapter();
		if (obj == null || adapter == null) {
			return null;
		}
		// Scans the current children and asks the adapter which one belongs to the stored object,
		// returning null if none does.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (adapter.isViewFromObject(child, obj)) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		View left = findViewFromObject(position);
		View right = findViewFromObject(position + 1);
		if (mEffect == TransitionEffect.Tablet) {
			// At offset 0.25 the left page turns 7.5 degrees and the right page -22.5. The left
			// page is flat at offset 0 and the right page flat at 1, and ROT_MAX caps the turn at
			// 30.
			rotate(left, ROT_MAX * offset);
			rotate(right, -ROT_MAX * (1 - offset));
		}
		if (mFadeEnabled) {
			if (left != null) left.setAlpha(1 - offset);
			if (right != null) right.setAlpha(offset);
		}
		// The effects are applied before the base class handles the scroll.
		super.onPageScrolled(position, offset, offsetPixels);
	}

	private void rotate(View view, float degrees) {
		if (view != null) {
			// The pivot is the view's measured centre, so each page turns about its own middle.
			view.setPivotX(view.getMeasuredWidth() * 0.5f);
			view.setPivotY(view.getMeasuredHeight() * 0.5f);
			view.setRotationY(degrees);
		}
	}
}
