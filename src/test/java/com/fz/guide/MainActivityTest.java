/*
 * Robolectric tests of MainActivity's home screen: the banner pager and its auto-advance, the
 * province side menu, and the school lists for a province, 211 or 985. They also cover the title
 * bar buttons and the back key. Each test resets MyData.CurrentCity, builds a fresh activity and
 * runs the main looper. idle and clickRow are shared with the other screen tests.
 */
package com.fz.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.fzguide.R;
import com.fz.guide.tool.MyData;
import com.fz.guide.ui.FeedBackActivity;
import com.fz.guide.ui.InfoActivity;
import com.fz.guide.ui.MainActivity;
import com.fz.guide.ui.WebActivity;
import com.fz.guide.ui.helper.JazzyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The home screen, side menu, school lists and title bar of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		// CurrentCity is static and survives between tests. Null means the home screen is shown.
		MyData.CurrentCity = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	static void idle() {
		// Runs every queued main-looper task, so handler messages and posted work complete before
		// the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	// 列表中position处的一行：先核对它显示的文字，再点击
	static void clickRow(ListView list, int position, String key, String text) {
		// Rows are maps. Checking the text first stops a shifted list from making the test click
		// the wrong row.
		assertEquals(text, ((Map<?, ?>) list.getItemAtPosition(position)).get(key));
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		idle();
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString();
	}

	private ListView mainList() {
		return (ListView) activity.findViewById(R.id.lv_main_treasure);
	}

	private void pickProvince(int index, String name) {
		// Two rows come before the first province, the XListView header and the menu's own header,
		// so province 0 is row 2.
		clickRow((ListView) activity.findViewById(R.id.lv_slider), index + 2, "city", name);
	}

	@Test
	public void startShowsHomeWithBannerChoicesAndMenuBehind() throws Exception {
		JazzyViewPager pager = (JazzyViewPager) activity.findViewById(R.id.vp_main_fragment);
		assertEquals(JazzyViewPager.TransitionEffect.Tablet, pager.getTransitionEffect());
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertTrue(activity.findViewById(R.id.ly_main_header_211).isShown());
		assertTrue(activity.findViewById(R.id.ly_main_header_985).isShown());
		assertTrue(activity.findViewById(R.id.ly_main_header_normal).isShown());
		ListView menu = (ListView) activity.findViewById(R.id.lv_slider);
		assertEquals(31 + 2 + 1, menu.getCount()); // XListView的头、侧栏头、31个省份、XListView的尾
		assertFalse(menu.isShown());
		assertSame(activity, MainActivity.getInstance());
		mainList().performItemClick(null, 1, mainList().getItemIdAtPosition(1)); // 点击头部的空白处
		assertNull(shadowOf(activity).getNextStartedActivity());
		Thread.sleep(4300); // 每4秒翻页
		idle();
		// One advance wraps the two-page banner from item 1 back to item 0.
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void pickingAProvinceListsItsSchoolsAndClosesTheMenu() {
		// The menu is opened first, so the test can show that picking a province closes it.
		activity.getSlidingMenu().showMenu();
		pickProvince(0, "北京");
		assertEquals("北京", title());
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		assertEquals("北京大学", ((Map<?, ?>) mainList().getItemAtPosition(1)).get("school"));
		// Index 14 in the province list is 山东. Its three schools plus the header and footer make
		// five rows.
		pickProvince(14, "山东");
		assertEquals("山东", title());
		assertEquals(3 + 2, mainList().getCount());
		clickRow(mainList(), 1, "school", "青岛科技大学");
		Intent info = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("青岛科技大学", info.getStringExtra("SchoolName"));
	}

	private static long timers() {
		// Counts live java.util.Timer threads, whose default names start with Timer-, to tell
		// whether the banner timer has stopped.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void choices211And985ListThoseSchools() throws Exception {
		// The count is taken before leaving home, since other timers may already be running.
		long before = timers();
		click(R.id.ly_main_header_211);
		for (int i = 0; i < 40 && timers() > before; i++) Thread.sleep(50); // 被替换的主界面停下轮播
		assertTrue(timers() <= before);
		assertEquals("211", title());
		assertEquals("北京邮电大学", ((Map<?, ?>) mainList().getItemAtPosition(1)).get("school"));
		click(R.id.img_right_more); // 回到主界面
		click(R.id.ly_main_header_985);
		assertEquals("985", title());
		assertEquals("北京大学", ((Map<?, ?>) mainList().getItemAtPosition(1)).get("school"));
	}

	@Test
	public void leftIconTogglesTheMenu() {
		click(R.id.img_left_menu);
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		assertTrue(activity.findViewById(R.id.lv_slider).isShown());
		click(R.id.img_left_menu);
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		assertFalse(activity.findViewById(R.id.lv_slider).isShown());
		// ToggleDrawer flips the menu the same way the left icon does.
		activity.ToggleDrawer();
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		activity.ToggleDrawer();
		assertFalse(activity.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void rightButtonAddsASchoolOnHomeAndGoesHomeFromAList() {
		// On home the right button opens WebActivity with the flag add. From a list it only
		// returns home and starts nothing.
		click(R.id.img_right_more);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("add", web.getStringExtra("flag"));
		click(R.id.ly_main_header_985);
		click(R.id.img_right_more);
		assertNull(MyData.CurrentCity);
		assertTrue(activity.findViewById(R.id.ly_main_header_211).isShown());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void moreChoiceOpensFeedback() {
		// The normal choice opens feedback, not a school list.
		click(R.id.ly_main_header_normal);
		assertEquals(FeedBackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnceWarnsInsteadOfExiting() {
		// onKeyDown returns true to consume the first back press, showing the warning toast
		// without finishing.
		assertTrue(activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
