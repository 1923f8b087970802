/*
 * Tests how FeedLoader uses StorageCache. A fetched feed is stored under its URL. A cached copy
 * dated today is returned without asking the server, while one from another day, or one unreadable
 * or undated, is fetched again. When the fetch fails, any cached copy is returned.
 */
package dunya.epaper.news;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedLoaderTest {
	@Rule
	public FeedHost host = new FeedHost();

	private static String feedOfDay(int day, String title) {
		// Day 5 gives "Wed, 05 ", then this month's English short name and this year, then
		// 08:00:00; Locale.ENGLISH fixes the month name.
		return FeedHost.feed(FeedHost.item("title", title, "pubDate", String.format(Locale.ENGLISH, "Wed, %02d %tb %<tY 08:00:00", day, Calendar.getInstance())));
	}

	@Test
	public void fetchesCachesAndKeepsOnlyTodaysCopy() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		FeedLoader loader = new FeedLoader(app);
		StorageCache cache = new StorageCache(app);
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// Always a day in 1..28 that differs from today: today 28 gives 1, and today 3 gives 4.
		int otherDay = today % 28 + 1;

		String first = feedOfDay(otherDay, "first");
		host.serve(NewsTest.PAKISTAN, first);
		// First load with nothing cached: the feed is fetched and stored exactly as served.
		assertEquals(first, loader.loadFeed(NewsTest.PAKISTAN));
		assertEquals(first, cache.readFile(NewsTest.PAKISTAN));

		String second = feedOfDay(otherDay, "second");
		host.serve(NewsTest.PAKISTAN, second);
		// The cached copy is from another day, so the server's new copy replaces it.
		assertEquals(second, loader.loadFeed(NewsTest.PAKISTAN));

		// an unreadable or undated copy is fetched again
		cache.writeFile(NewsTest.PAKISTAN, "not a feed");
		assertEquals(second, loader.loadFeed(NewsTest.PAKISTAN));
		cache.writeFile(NewsTest.PAKISTAN, FeedHost.feed());
		assertEquals(second, loader.loadFeed(NewsTest.PAKISTAN));

		String todays = feedOfDay(today, "today");
		cache.writeFile(NewsTest.PAKISTAN, todays);
		// With the server down only the cache can answer, so this proves that today's copy is used
		// without a fetch.
		host.stop();
		assertEquals(todays, loader.loadFeed(NewsTest.PAKISTAN));

		// offline, an older copy is kept rather than lost
		cache.writeFile(NewsTest.PAKISTAN, first);
		assertEquals(first, loader.loadFeed(NewsTest.PAKISTAN));
	}
}
