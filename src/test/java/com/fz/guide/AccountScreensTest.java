/*
 * Robolectric tests for the login and registration screens against a local GuideServer, which
 * ApiTest.serve starts once per class. Each test builds fresh activities, fills fields and clicks.
 * submit then waits for a toast or for the screen to finish, and the test checks toasts, started
 * intents and HttpConstant.UID.
 */
package com.fz.guide;

import static com.fz.guide.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fz.fzguide.R;
import com.fz.guide.service.HttpConstant;
import com.fz.guide.ui.LoginActivity;
import com.fz.guide.ui.RegistrationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.GuideServer;

/** Login and registration screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	private static GuideServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// serve also sets the JVM proxy properties, so the app's fixed host names reach this
		// server.
		server = ApiTest.serve();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	// 填写并点击，再等后台线程把结果交给主线程
	private static void submit(Activity activity, int[] fields, String[] values, int button, boolean finishes) throws Exception {
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
		}
		// Cleared so that the wait below reacts only to a toast caused by this click.
		ShadowToast.reset();
		activity.findViewById(button).performClick();
		// Polls up to 100 times at 50 ms, about five seconds, running the main looper each time.
		// This delivers the Handler message posted by the worker thread. The loop stops early on a
		// toast or a finish.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && !activity.isFinishing(); i++) {
			Thread.sleep(50);
			idle();
		}
		// A failed attempt must leave the screen open, and a success must finish it.
		assertEquals(finishes, activity.isFinishing());
	}

	private static void login(Activity activity, String account, String password, boolean succeeds) throws Exception {
		submit(activity, new int[]{R.id.edt_account, R.id.edt_password}, new String[]{account, password}, R.id.btn_login, succeeds);
	}

	private static void register(Activity activity, String account, boolean succeeds) throws Exception {
		submit(activity, new int[]{R.id.edt_registration_account, R.id.edt_registration_mail, R.id.edt_registration_password},
				new String[]{account, account + "@example.com", "secret"}, R.id.btn_registration, succeeds);
	}

	@Test
	public void loginKeepsTheUidOrShowsTheServersError() throws Exception {
		// Reset first, so the final assertion proves this login set UID to 1.
		HttpConstant.UID = HttpConstant.NO_UID;
		login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "guide", "wrong", false);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "guide", "123456", true);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, HttpConstant.UID);
	}

	@Test
	public void loginLinksToRegistration() {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_registration).performClick();
		assertEquals(RegistrationActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registrationReturnsToLoginOrShowsATakenName() throws Exception {
		Activity taken = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		// The name guide already exists on the server, so registration fails with its message.
		register(taken, "guide", false);
		assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
		Activity fresh = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		register(fresh, "wangfang", true);
		Intent next = shadowOf(fresh).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Logging in with the new account and secret confirms that the registration reached the
		// server.
		login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "wangfang", "secret", true);
	}

	@Test
	public void registrationBackReturnsToLogin() {
		Activity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		// Back on the registration screen both starts LoginActivity and finishes the screen.
		registration.findViewById(R.id.img_left_menu).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
		assertTrue(registration.isFinishing());
	}
}
