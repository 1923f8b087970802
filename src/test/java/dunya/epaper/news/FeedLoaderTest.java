package dunya.epaper.news;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Calendar;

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
		return FeedHost.feed(FeedHost.item("title", title, "pubDate", String.format("Wed, %02d Dec 2026 08:00:00", day)));
	}

	@Test
	public void fetchesCachesAndKeepsOnlyTodaysCopy() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		FeedLoader loader = new FeedLoader(app);
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		int otherDay = today % 28 + 1;

		String first = feedOfDay(otherDay, "first");
		host.serve(NewsTest.PAKISTAN, first);
		assertEquals(first, loader.loadFeed(NewsTest.PAKISTAN));
		assertEquals(first, new StorageCache(app).readFile(NewsTest.PAKISTAN));

		String second = feedOfDay(otherDay, "second");
		host.serve(NewsTest.PAKISTAN, second);
		assertEquals(second, loader.loadFeed(NewsTest.PAKISTAN));

		String todays = feedOfDay(today, "today");
		new StorageCache(app).writeFile(NewsTest.PAKISTAN, todays);
		host.stop();
		assertEquals(todays, loader.loadFeed(NewsTest.PAKISTAN));
	}
}
