/*
 * Robolectric tests of the saved-favourites list and its detail screen. listOfTwo saves two
 * entries through StorageCache on the application context before the list starts, so the activity
 * finds them when it is created. One title carries &, < and > to check that they read back as
 * plain text from an XML store. With nothing saved, the list shows a dialog whose OK button leads
 * to the main menu.
 */
package dunya.epaper.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	private static Activity_fav_news_List listOfTwo() {
		StorageCache storage = new StorageCache(RuntimeEnvironment.getApplication());
		// These characters must come back unchanged in the row, even though the store is an XML
		// file.
		storage.saveFavoriteNews("Mon, 14 Dec 2026", "First & <saved>", "First text");
		storage.saveFavoriteNews("Tue, 15 Dec 2026", "Second saved", "Second text");
		return Robolectric.setupActivity(Activity_fav_news_List.class);
	}

	@Test
	public void emptyFavoritesDialogOpensMainMenu() {
		Activity_fav_news_List activity = Robolectric.setupActivity(Activity_fav_news_List.class);
		// OK's click is handled through a message on the main looper, so idle() runs it before the
		// started activity is checked.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("you don't have any saved favorites", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedFavoritesListedWithTitleAndDate() {
		ListView list = listOfTwo().listView;
		// Two saves give two rows, with no header row.
		assertEquals(2, list.getCount());
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(i == 0 ? "First & <saved>" : "Second saved", NewsTest.text(row, R.id.title));
			assertEquals(i == 0 ? "Mon, 14 Dec 2026" : "Tue, 15 Dec 2026", NewsTest.text(row, R.id.pubDate));
		}
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void favoriteDetailShowsItemAndZooms() {
		Activity_fav_news_List list = listOfTwo();
		// Rows keep the order of saving, so row 1 is the second entry; the detail is built from
		// the intent the list started.
		list.listView.performItemClick(null, 1, 1);
		Intent started = shadowOf(list).getNextStartedActivity();
		Activity_Favorite_News_Detail detail = Robolectric.buildActivity(Activity_Favorite_News_Detail.class, started).setup().get();
		assertEquals("Second saved", detail.titleView.getText().toString());
		assertEquals("Tue, 15 Dec 2026", detail.dateView.getText().toString());
		assertEquals("Second text", detail.descriptionView.getText().toString());
		NewsTest.zoomInThenOut(detail.zoomControls, detail.descriptionView);
	}
}
