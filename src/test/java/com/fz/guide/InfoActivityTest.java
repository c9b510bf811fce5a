/*
 * Robolectric tests of InfoActivity: the school's four info lists and the redirect to AddActivity
 * for a school without data. They also cover the change and back buttons, the posts tabs and
 * pager, and how InfoAdapter and MyTool.CreatData slice the packed records in Data.ShanDong.
 */
package com.fz.guide;

import static com.fz.guide.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.fzguide.R;
import com.fz.guide.adapter.InfoAdapter;
import com.fz.guide.tool.Data;
import com.fz.guide.tool.MyData;
import com.fz.guide.tool.MyTool;
import com.fz.guide.ui.AddActivity;
import com.fz.guide.ui.InfoActivity;
import com.fz.guide.ui.MainActivity;
import com.fz.guide.ui.ReleaseActivity;
import com.fz.guide.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The info screen of a school picked on the main screen, and its posts tabs. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

	private InfoActivity open(String school) {
		// The built activity is discarded; only the side effect of its setup is needed before
		// InfoActivity runs.
		Robolectric.buildActivity(MainActivity.class).setup(); // 建立MainActivity.Mymap
		Intent intent = new Intent().putExtra("SchoolName", school);
		InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		// Runs pending main-looper work, so views posted after creation are in place before the
		// assertions.
		idle();
		return activity;
	}

	private static String row(ListView list, int position, int id) {
		// Builds a fresh row view from the adapter instead of reading laid-out children, so rows
		// off screen can be checked too.
		View view = list.getAdapter().getView(position, null, list);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheSchoolsFourListsWithBlanksToImprove() {
		InfoActivity activity = open("青岛科技大学");
		assertEquals("青岛科技大学", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
		ListView dormitory = (ListView) activity.findViewById(R.id.lv_info_dormitory);
		assertEquals(6, dormitory.getCount());
		assertEquals("宿舍环境", row(dormitory, 0, R.id.tv_item_info_question));
		assertEquals("6", row(dormitory, 1, R.id.tv_item_info_content));
		ListView facility = (ListView) activity.findViewById(R.id.lv_info_facility);
		assertEquals("周边房租均价", row(facility, 1, R.id.tv_item_info_question));
		// An empty field in the record is shown as 有待完善 instead of a blank.
		assertEquals("有待完善", row(facility, 1, R.id.tv_item_info_content));
		assertEquals(10, ((ListView) activity.findViewById(R.id.lv_info_life)).getCount());
		ListView periphery = (ListView) activity.findViewById(R.id.lv_info_periphery);
		assertEquals("空调", row(periphery, 6, R.id.tv_item_info_content));
		// 每个列表与它的所有行一样高，在滚动视图中完整显示
		assertTrue(periphery.getLayoutParams().height >= 7 * dormitory.getAdapter().getView(1, null, dormitory).getMeasuredHeight());
	}

	@Test
	public void aSchoolWithoutDataOpensAddActivity() {
		// 北京大学 has no record, so the info screen starts AddActivity and finishes itself.
		InfoActivity activity = open("北京大学");
		assertEquals(AddActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changeOpensTheInfoSurveyAndBackCloses() {
		InfoActivity activity = open("青岛科技大学");
		activity.findViewById(R.id.btn_change).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// The change button sends WebActivity the flag info.
		assertEquals("info", web.getStringExtra("flag"));
		activity.findViewById(R.id.img_left_menu).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void postsShowThreeTabsThatTurnThePager() {
		InfoActivity activity = open("青岛科技大学");
		// Opening posts sets MyData.IS_POSTS. Back later clears it and returns to the info lists
		// instead of closing the screen.
		activity.findViewById(R.id.tv_info_posts).performClick();
		idle();
		assertTrue(MyData.IS_POSTS);
		// The three tab views sit inside the first child of the tab strip.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrolling_tabs)).getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		assertEquals("同校帮帮", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertTrue(tabs.getChildAt(0).isSelected());
		// Clicking the third tab moves the pager to item 2 and marks that tab selected.
		tabs.getChildAt(2).performClick();
		idle();
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(tabs.getChildAt(2).isSelected());
		activity.findViewById(R.id.img_right_more).performClick();
		assertEquals(ReleaseActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.img_left_menu).performClick();
		idle();
		assertEquals(false, MyData.IS_POSTS);
		assertTrue(activity.findViewById(R.id.lv_info_dormitory).isShown());
	}

	@Test
	public void adapterSlicesTheRecordBySection() {
		String record = Data.ShanDong[0];
		// Section 4 starts at 校园生活, and its slice of the record holds 500~800元 at index 8.
		InfoAdapter life = new InfoAdapter(null, record, 4);
		assertEquals("校园生活", life.SubTemplateArray[0]);
		assertEquals("500~800元", life.SubArray[8]);
		InfoAdapter facilities = new InfoAdapter(null, record, 5);
		// Section 5 takes every field from index 27 on, so its count is the record's field count
		// minus 27.
		assertEquals(record.split(">").length - 27, facilities.getCount());
		assertEquals("宿舍设施", facilities.SubTemplateArray[0]);
		assertEquals("阳台", facilities.SubArray[1]);
	}

	@Test
	public void creatDataKeysRecordsBySchoolName() {
		// A second record is appended, so the map holds two schools keyed by their second field.
		Map<String, Object> map = MyTool.CreatData((Data.ShanDong[0] + "<否>山东大学>中心校区").split("<"));
		assertEquals(2, map.size());
		assertEquals(Data.ShanDong[0], map.get("青岛科技大学"));
		// The stored value is the whole record string, not its split fields.
		assertEquals("否>山东大学>中心校区", map.get("山东大学"));
	}
}
