package dunya.epaper.news;

/**
* Sleep for some time and than start new activity.
*/

class SplashThread extends Thread {
	final Splash splash;
    SplashThread(Splash splash) {
		super();
		this.splash = splash;
	}

	@Override
    public void run() {
        try {
            // The splash stays for one second; an interruption only shortens the wait.
            sleep(1000);
        } catch(InterruptedException e) {
            e.printStackTrace();
        }
        // Starting an activity is done on the UI thread.
        splash.runOnUiThread(new StartMainMenuRunnable(this));
    }
}
