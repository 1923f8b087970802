/*
 * Sets no content view of its own and starts SplashThread with itself, so that thread, not this
 * class, moves on and ends the screen.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen. SplashThread waits, then opens the main menu and finishes this activity.
 */
public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new SplashThread(this).start();
	}
}
