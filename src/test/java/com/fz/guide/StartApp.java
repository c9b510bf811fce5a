/*
 * Launches the app the way a launcher would and dumps what it shows. The manifest's launcher
 * activity is resolved and built, the visible texts of its decor view are printed, and the screen
 * is drawn to a PNG. Then the side menu is opened through MainActivity's static menu, and the
 * print and draw steps repeat. Native graphics mode is what lets draw() paint real pixels into the
 * bitmap.
 */
package com.fz.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.guide.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app through the manifest's launcher intent, prints the texts on the screen and draws
 * it to target/start.png, then opens the side menu and draws target/start-menu.png.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		// Runs the tasks posted during setup, so the printed texts and the drawing show the
		// settled screen.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + info.activityInfo.name);
		View root = activity.getWindow().getDecorView();
		print(root);
		draw(root, "target/start.png");
		// Works only when MainActivity has set this static field during the setup above; otherwise
		// this line throws a NullPointerException.
		MainActivity.mSlidingMenu.showMenu();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== side menu open");
		print(root);
		draw(root, "target/start-menu.png");
	}

	private static void print(View view) {
		// A hidden view is skipped with its whole subtree, since the children of a view that is
		// not visible cannot show.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}

	private static void draw(View root, String path) throws Exception {
		// createBitmap throws for a zero width or height, so the root must already have been laid
		// out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen drawn to " + path);
	}
}
