/*
 * Robolectric tests of the app's start and main menu: Splash hands over to MainMenuActivity and
 * finishes, each button starts its screen, a long press offers a seven-section list, feedback
 * builds a mail intent, and back finishes the menu. click taps a view and pops whatever activity
 * that tap started, so each check sees only its own button's intent.
 */
package dunya.epaper.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** Waits for the splash's thread to hand over to the main menu, as the app's start does. */
	static Intent splashHandOver(Splash splash) throws InterruptedException {
		// SplashThread runs apart from the test thread, so waitFor polls until an activity has
		// started. peek leaves the intent in place for the get below.
		FeedHost.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return shadowOf(splash).getNextStartedActivity();
	}

	private MainMenuActivity menu() {
		return Robolectric.setupActivity(MainMenuActivity.class);
	}

	private Intent click(MainMenuActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void splashOpensMainMenuAndFinishes() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next = splashHandOver(splash);
		assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainMenuActivity activity = menu();
		assertEquals(UpdateNewsListActivity.class.getName(), click(activity, R.id.btnLatestNews).getComponent().getClassName());
		assertEquals(ColumnListActivity.class.getName(), click(activity, R.id.btnDailyColumn).getComponent().getClassName());
		assertEquals(Activity_fav_news_List.class.getName(), click(activity, R.id.btnPrefrence).getComponent().getClassName());
	}

	@Test
	public void longPressMenuOpensChosenSection() {
		MainMenuActivity activity = menu();
		// performLongClick returns true only when the press was handled, so this also proves that
		// a long-click handler is set.
		assertTrue(activity.findViewById(R.id.btnLatestNews).performLongClick());
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		assertEquals(7, items.getAdapter().getCount());
		// Position 5 must be sports, passed on as xmlURL and SectionName to a new news list.
		items.performItemClick(null, 5, items.getAdapter().getItemId(5));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(activity.getString(R.string.sports_xml), started.getStringExtra("xmlURL"));
		assertEquals(activity.getString(R.string.sports), started.getStringExtra("SectionName"));
	}

	@Test
	public void feedbackSendsMailAndPrefersGmail() {
		MainMenuActivity activity = menu();
		Intent mail = click(activity, R.id.btnFeedBack);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/html", mail.getType());
		assertEquals("Android Application Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// While no installed app claims text/html sends, no component is set and the choice is
		// left to the system.
		assertEquals(null, mail.getComponent());

		ResolveInfo gmail = new ResolveInfo();
		gmail.activityInfo = new ActivityInfo();
		gmail.activityInfo.packageName = "com.google.android.gm";
		gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
		// Once the package manager resolves a Gmail compose activity for text/html sends, the next
		// feedback intent is pinned to Gmail's package.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/html"), gmail);
		assertEquals("com.google.android.gm", click(activity, R.id.btnFeedBack).getComponent().getPackageName());
	}

	@Test
	public void backFinishesMainMenu() {
		MainMenuActivity activity = menu();
		// Only the key-down event is sent. Activity's default waits for the key-up, so the menu
		// must act on the down event itself.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
