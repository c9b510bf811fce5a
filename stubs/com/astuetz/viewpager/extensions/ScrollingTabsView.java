/*
 * Stand-in for ScrollingTabsView of the view pager extensions library (not served by any registry
 * reached here): a scrolling row of tabs, one a page of the pager; a tab click turns the pager to
 * its page, and the page shown marks its tab as selected.
 */
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ScrollingTabsView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	private final LinearLayout mContainer;
	private TabsAdapter mAdapter;
	private ViewPager mPager;

	public ScrollingTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContainer = new LinearLayout(context);
		addView(mContainer);
	}

	public void setAdapter(TabsAdapter adapter) {
		mAdapter = adapter;
		initTabs();
	}

	public void setViewPager(ViewPager pager) {
		mPager = pager;
		mPager.setOnPageChangeListener(this);
		initTabs();
	}

	private void initTabs() {
		mContainer.removeAllViews();
		if (mAdapter == null || mPager == null || mPager.getAdapter() == null) {
			return;
		}
		for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
			final int position = i;
			View tab = mAdapter.getView(i);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mPager.setCurrentItem(position);
				}
			});
			mContainer.addView(tab);
		}
		selectTab(mPager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < mContainer.getChildCount(); i++) {
			mContainer.getChildAt(i).setSelected(i == position);
		}
		View tab = mContainer.getChildAt(position);
		if (tab != null) {
			smoothScrollTo(tab.getLeft(), 0);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
