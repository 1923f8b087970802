/*
 * Runs the launch path once and records what it shows. It builds Splash from a launcher intent,
 * waits for its hand-off, starts the main menu from that intent, and draws the menu's window into
 * a 480x800 PNG under target. Native graphics mode makes the drawing produce real pixels.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android's launcher would and saves a screenshot of the
 * screen it lands on. Run on demand only (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Carries the action, category and explicit class that a launcher intent has, so the
		// splash gets the same intent shape it would get on a device.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("dunya.epaper.news", Splash.class.getName());
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		Intent next = MainMenuTest.splashHandOver(splash);
		// Robolectric only records started activities, so the main menu is built by hand from the
		// splash's intent.
		Activity shown = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
		View screen = shown.getWindow().getDecorView();
		// Measured and laid out at exactly 480x800, so the drawing fills a bitmap of that size.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/main-menu.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Shown: " + shown.getClass().getName() + ", screenshot: " + file);
	}
}
