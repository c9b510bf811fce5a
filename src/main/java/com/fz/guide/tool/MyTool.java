/*
 * Two helpers. One indexes the '>'-separated school records by their second field. The other sizes
 * a ListView to the sum of its rows, so a surrounding ScrollView shows every row.
 */
package com.fz.guide.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

public class MyTool {

	// 以学校名称（第2个字段）为键建立学校信息表
	public static Map<String, Object> CreatData(String[] records) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (String record : records) {
			String[] fields = record.split(">");
			// Records with no second field are skipped. A later record with the same name replaces
			// an earlier one.
			if (fields.length > 1) {
				map.put(fields[1], record);
			}
		}
		return map;
	}

	// 让ListView的高度等于所有行的高度之和，以便放在ScrollView中完整显示
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// One divider is added between each pair of rows: 3 rows of 40px with 2px dividers give
		// 120 + 2*2 = 124.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
