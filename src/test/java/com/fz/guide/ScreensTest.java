/*
 * Robolectric tests that build each secondary screen with setup(), click its views and check
 * several things: which activity a click starts and with what "flag" extra, what the bar title
 * reads, which page the WebView loaded, and that back or the left menu image finishes the screen.
 * The clickAndNext and title helpers hold the steps the tests share.
 */
package com.fz.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fz.fzguide.R;
import com.fz.guide.ui.AddActivity;
import com.fz.guide.ui.FeedBackActivity;
import com.fz.guide.ui.MoreActivity;
import com.fz.guide.ui.PostsDetailedActivity;
import com.fz.guide.ui.ReleaseActivity;
import com.fz.guide.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback, survey pages, add-school, school entry, posts and release screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Returns the intent that the click started. The shadow hands out each started intent only
	 * once, so a later call sees only what its own click started, and gets null when the click
	 * started nothing.
	 */
	private static Intent clickAndNext(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Assumes the layout has tv_bar_title as a TextView; on a screen without it, getText fails
	 * with a NullPointerException.
	 */
	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString();
	}

	@Test
	public void feedbackOpensTheSurveyAndTheSchoolEntry() {
		Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		Intent web = clickAndNext(feedback, R.id.btn_feedback);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("main", web.getStringExtra("flag"));
		assertEquals(MoreActivity.class.getName(),
				clickAndNext(feedback, R.id.btn_school_feedback).getComponent().getClassName());
		feedback.findViewById(R.id.img_left_menu).performClick();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void addActivityOpensTheAddSurvey() {
		Activity add = Robolectric.buildActivity(AddActivity.class).setup().get();
		Intent web = clickAndNext(add, R.id.btn_add_school);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("add", web.getStringExtra("flag"));
		add.findViewById(R.id.img_left_menu).performClick();
		assertTrue(add.isFinishing());
	}

	@Test
	public void webActivityLoadsTheSurveyOfItsFlag() {
		// Each row holds a flag, the title that flag must give, and the text the loaded URL must
		// end with.
		String[][] cases = {{"info", "问题修改", "rAFzUb"}, {"main", "问题反馈", "RBZBNr"}, {"add", "添加学校", "Zr63ua"}};
		for (String[] c : cases) {
			Activity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("flag", c[0])).setup().get();
			assertEquals(c[1], title(web));
			assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith(c[2]));
		}
		Activity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("flag", "main")).setup().get();
		// The event passed is null, so WebActivity must handle back from the key code alone for
		// this to return true and finish.
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(web.isFinishing());
	}

	@Test
	public void moreActivityShowsTheSchoolEntryAndBackCloses() {
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals("校方入口", title(more));
		assertTrue(more.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(more.isFinishing());
	}

	@Test
	public void postsDetailAndReleaseOpenWithTheirLayouts() {
		Activity detail = Robolectric.buildActivity(PostsDetailedActivity.class).setup().get();
		// Checks only that a single view was set as the content, not what that view shows.
		assertEquals(1, ((ViewGroup) detail.findViewById(android.R.id.content)).getChildCount());
		Activity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
		assertEquals("发帖", title(release));
		release.findViewById(R.id.img_left_menu).performClick();
		assertTrue(release.isFinishing());
	}
}
