/*
 * Inflates one button tab per position, titled from mTitles. When there are more than three
 * titles, each tab's left and right padding shrinks.
 */
package com.fz.guide.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.astuetz.viewpager.extensions.TabsAdapter;
import com.fz.fzguide.R;

public class ScrollingTabsAdapter implements TabsAdapter {

	private Activity mContext;
	public static String[] mTitles = {"同学评论", "同校帮帮", "校园活动"};
	Button tab;

	public ScrollingTabsAdapter(Activity con, int count) {
		mContext = con;
	}

	@Override
	public View getView(int position) {
		tab = (Button) mContext.getLayoutInflater().inflate(R.layout.tab_scrolling, null);
		int tabCount = mTitles.length;
		int pb = tab.getPaddingBottom();
		int pt = tab.getPaddingTop();
		int pl = tab.getPaddingLeft();
		int pr = tab.getPaddingRight();
		
		int maxTabCount = 8;
		
		// Capping at 8 limits the padding cut to 60 px per side. For example, 5 titles take 24 px
		// off each side, while the three current titles leave padding unchanged.
		if (tabCount> maxTabCount) {
			tabCount = maxTabCount;
		}
		
		if (tabCount > 3) {
			pl = pl - ( 12 * (tabCount - 3));
			pr = pr - ( 12 * (tabCount - 3));
		}
		
		tab.setPadding(pl, pt, pr, pb);
		// A position past the last title gets a button with no title text.
		if (position < mTitles.length) {
			tab.setText(mTitles[position]);
		}
		return tab;
	}
}
