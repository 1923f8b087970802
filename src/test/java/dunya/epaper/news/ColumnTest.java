/*
 * Robolectric tests of the daily-column screens against a local feed of three columns, written
 * before each test. The FeedHost rule serves that XML at the column feed's path for the length of
 * the test. openColumn starts the list, clicks a row, and builds the detail activity from the
 * intent the list launched, so every detail test goes through the real list-to-detail hand-off.
 * The tests cover list rows, detail layout and zoom, swipe navigation, saving a favourite and the
 * share bar.
 */
package dunya.epaper.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColumnTest {
	@Rule
	public FeedHost host = new FeedHost();

	@Before
	public void serveColumns() throws Exception {
		// Item n gets sequence n, a date of Mon, 1n Dec 2026, and title, author, corner name and
		// text that all end in n. So row 1 reads Column 1, Author 1, Mon, 11 Dec 2026.
		String[] items = new String[3];
		for (int n = 0; n < 3; n++)
			items[n] = FeedHost.item("columSeq", "" + n, "pubDate", "Mon, 1" + n + " Dec 2026", "columTitle", "Column " + n,
					"authorName", "Author " + n, "authorImage", "http://epaper.example/img/author" + n + ".png",
					"authorColumName", "Corner " + n, "description", "Words " + n);
		// The rule's before() has already made the temporary root, so this file is in place before
		// any activity fetches it.
		host.serve("http://epaper.example/ipad_files/ipad_detail_colums.xml", FeedHost.feed(items));
	}

	private ColumnDetailActivity openColumn(int row) {
		ColumnListActivity list = Robolectric.setupActivity(ColumnListActivity.class);
		// With a null view, the row index is passed as both position and id; the list's click
		// handler must start the detail activity for that row.
		list.columnListView.performItemClick(null, row, row);
		// getNextStartedActivity pops the intent the list launched, so the detail screen gets the
		// same extras a real tap would give it.
		return Robolectric.buildActivity(ColumnDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	@Test
	public void columnListShowsColumns() {
		ListView list = Robolectric.setupActivity(ColumnListActivity.class).columnListView;
		// Three items give three rows, so the column list adds no header row, unlike the news
		// list.
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Author 1", NewsTest.text(row, R.id.txtAuthorClumnName));
		assertEquals("Column 1", NewsTest.text(row, R.id.txtClumnTitle));
		assertEquals("Mon, 11 Dec 2026", NewsTest.text(row, R.id.txtClumnPubDate));
	}

	/**
	 * At hdpi, showsWhole checks that the zoom-in button and the description both lie inside the
	 * display width.
	 */
	@Test
	@Config(qualifiers = "hdpi")
	public void columnShowsRowZoomsAndGoesBack() {
		ColumnDetailActivity column = openColumn(1);
		// Child 1 of the ZoomControls is the zoom-in button, the one that zoomInThenOut clicks
		// first.
		NewsTest.showsWhole(column.zoomControls.getChildAt(1));
		NewsTest.showsWhole(column.descriptionView);
		View screen = column.getWindow().getDecorView();
		assertEquals("Column 1", NewsTest.text(screen, R.id.txtColumnDetailTitle));
		// R.id.text shows the column's corner name (authorColumName), not its body text.
		assertEquals("Corner 1", NewsTest.text(screen, R.id.text));
		assertEquals("Words 1", column.descriptionView.getText().toString());
		NewsTest.zoomInThenOut(column.zoomControls, column.descriptionView);
		column.backButton.performClick();
		assertTrue(column.isFinishing());
	}

	@Test
	public void columnFlingOpensNextAndPrevious() {
		ColumnDetailActivity column = openColumn(1);
		// A 200 px rightward drag on column 1 opens column 2 and passes its index as Itemposition;
		// columns count from 0.
		NewsTest.fling(column, 200);
		Intent next = shadowOf(column).getNextStartedActivity();
		assertEquals("Column 2", next.getStringExtra("columTitle"));
		assertEquals(2, next.getIntExtra("Itemposition", -1));

		// back on this column, its neighbours are still one step away
		NewsTest.fling(column, -200);
		Intent previous = shadowOf(column).getNextStartedActivity();
		assertEquals("Column 0", previous.getStringExtra("columTitle"));
		assertEquals(0, previous.getIntExtra("Itemposition", -1));

		// Column 0 has no previous column, so a leftward drag starts nothing and the popped intent
		// is null.
		column = openColumn(0);
		NewsTest.fling(column, -200);
		assertNull(shadowOf(column).getNextStartedActivity());
		NewsTest.fling(column, 200);
		assertEquals("Column 1", shadowOf(column).getNextStartedActivity().getStringExtra("columTitle"));
	}

	@Test
	public void columnFavouriteIsSavedAndButtonDisabled() {
		ColumnDetailActivity column = openColumn(1);
		NewsTest.favoriteConfirmedAndDisabled(column);
		// The whole file is compared, so it must hold exactly the one saved item as date, title
		// and detail; each test therefore starts with no favourites.
		assertEquals("<root><item><date>Mon, 11 Dec 2026</date><title>Column 1</title><detail>Words 1</detail></item></root>",
				new StorageCache(column).readXmlFile(column.getString(R.string.fav_news_xml_file)));
	}

	@Test
	public void shareBarPostsDescription() {
		ColumnDetailActivity column = openColumn(1);
		LinearLayout bar = column.findViewById(R.id.linearbar);
		// Four buttons are expected in the bar, and the last one must fit within the screen width.
		assertEquals(4, bar.getChildCount());
		NewsTest.showsWhole(bar.getChildAt(3));
		View facebook = bar.getChildAt(0);
		assertEquals("facebook", facebook.getContentDescription());
		// The tap stands in for Facebook sign-in. The activity then posts, and the stub logs the
		// message after a colon, so the log line must end with the column's text.
		facebook.performClick();
		assertEquals("Message posted on facebook", ShadowToast.getTextOfLatestToast());
		String posted = ShadowLog.getLogsForTag("SocialAuthAdapter").get(0).msg;
		assertTrue(posted, posted.endsWith(": Words 1"));
	}
}
