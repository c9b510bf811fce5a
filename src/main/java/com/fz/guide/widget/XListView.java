/*
 * ListView that adds an inflated header and footer at construction. setPullRefreshEnable and
 * setPullLoadEnable then show or hide their inner content views.
 */
package com.fz.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.fz.fzguide.R;

/**
 * 带下拉刷新头和加载更多尾的ListView。头部最先加入，所以列表的第0项总是它
 */
public class XListView extends ListView {

	private View mHeaderContent;
	private View mFooterContent;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Both constructors call init, so every instance carries this header and footer. The
		// header is added first, so it sits at position 0, before any later header.
		View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		addHeaderView(header);
		View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		addFooterView(footer);
	}

	public void setPullRefreshEnable(boolean enable) {
		// GONE hides only the inner content and leaves the header row itself in the list, so item
		// positions never shift.
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}
}
