/*
 * Runs on the splash screen's UI thread: it starts MainMenuActivity, then finishes the splash so
 * Back cannot return to it.
 */
package dunya.epaper.news;

import android.content.Intent;

class StartMainMenuRunnable implements Runnable {
	final SplashThread thread;

	StartMainMenuRunnable(SplashThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		Intent mainIntent = new Intent(thread.splash, MainMenuActivity.class);
		thread.splash.startActivity(mainIntent);
		thread.splash.finish();
	}
}
