/*
 * Stand-in for TabsAdapter of the view pager extensions library (com.astuetz.viewpager.extensions),
 * which no registry reached here serves: it hands out the view of each tab.
 */
package com.astuetz.viewpager.extensions;

import android.view.View;

public interface TabsAdapter {
	View getView(int position);
}
