/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no registry
 * reached here serves. Only the members the app calls: the content view lies above, the menu
 * behind it; showMenu slides the content right so the menu shows, showContent slides it back.
 * The menu opens through these calls only: swipes are not followed here.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout mBehind;
	private final FrameLayout mAbove;
	private boolean mMenuShowing = false;
	private int mBehindOffset = 0;
	private int mShadowWidth = 0;
	private Drawable mShadow;
	private float mFadeDegree = 0;
	private boolean mFadeEnabled = false;

	public SlidingMenu(Context context) {
		super(context);
		mBehind = new FrameLayout(context);
		mAbove = new FrameLayout(context);
		mBehind.setVisibility(View.INVISIBLE);
		addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		mAbove.removeAllViews();
		mAbove.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		mBehind.removeAllViews();
		mBehind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	public void showMenu() {
		mMenuShowing = true;
		mBehind.setVisibility(View.VISIBLE);
		mBehind.setPadding(0, 0, mBehindOffset, 0);
		mAbove.setTranslationX(Math.max(getWidth() - mBehindOffset, 0));
		// The fade here darkens the content above, with an alpha of the fade degree times 255 (a
		// degree of 0.35 gives 89). In SlidingMenu, the fade darkens the menu behind as it opens.
		mAbove.setForeground(mFadeEnabled ? new ColorDrawable((int) (mFadeDegree * 255) << 24) : null);
	}

	public void showContent() {
		mMenuShowing = false;
		mAbove.setTranslationX(0);
		mAbove.setForeground(null);
		mBehind.setVisibility(View.INVISIBLE);
	}

	public void toggle() {
		if (mMenuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	/**
	 * The animate flag is ignored here, so the menu jumps open or shut at once, whereas
	 * SlidingMenu slides it when animate is true.
	 */
	public void toggle(boolean animate) {
		toggle();
	}

	public void setBehindOffset(int offset) {
		mBehindOffset = offset;
	}

	public void setShadowWidth(int width) {
		mShadowWidth = width;
	}

	public void setShadowWidthRes(int resId) {
		setShadowWidth((int) getResources().getDimension(resId));
	}

	public void setShadowDrawable(int resId) {
		mShadow = getResources().getDrawable(resId);
	}

	// 菜单打开时在内容左边画阴影
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mMenuShowing && mShadow != null) {
			int left = (int) mAbove.getTranslationX();
			mShadow.setBounds(left - mShadowWidth, 0, left, getHeight());
			mShadow.draw(canvas);
		}
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
	}

	public void setFadeEnabled(boolean enabled) {
		mFadeEnabled = enabled;
	}

	// Swipes are not followed by this stand-in, so the touch mode and ignored views change nothing.
	public void setTouchModeAbove(int mode) {
	}

	public void addIgnoredView(View view) {
	}
}
