/*
 * Robolectric tests of the news sections: the section chooser, a section's story list with its
 * header menu, no-connection alerts, image loading, and the story detail screen. serveSection
 * writes a three-story feed at the Pakistan URL, plus PNGs for the thumbnails of stories 1 and 3
 * and for story 2's large image; story 2's thumbnail is expected to fail. openSection starts the
 * list from an intent and waits for its progress dialog to close, which marks the end of the
 * background load. openStory then taps a row and builds the detail screen from the intent the list
 * started. The static helpers are shared with the column and favourite tests.
 */
package dunya.epaper.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	/**
	 * The Pakistan feed URL: row 1 of the section chooser must open it, and FeedLoaderTest caches
	 * under it.
	 */
	static final String PAKISTAN = "http://news.example/ipad_files/ipad_13.xml";

	@Rule
	public FeedHost host = new FeedHost();

	static String story(int n, String image) {
		// Story n is dated Tue, 1n Dec 2026, uses the given thumbnail URL, and has its large image
		// at largen.png.
		return FeedHost.item("title", "Story " + n, "description", "Text " + n, "pubDate", "Tue, 1" + n + " Dec 2026",
				"mediaurl", image, "largeImageMediaURL", "http://news.example/img/large" + n + ".png");
	}

	private void serveSection() throws Exception {
		host.serve(PAKISTAN, FeedHost.feed(story(1, "http://news.example/img/1.png"),
				story(2, "http://localhost:1/unreachable.png"), story(3, "http://news.example/img/3.png")));
		// Only story 2's large image is served, so story 2's detail can show a served image while
		// its list thumbnail cannot.
		for (String image : new String[] { "1", "3", "large2" })
			host.servePng("http://news.example/img/" + image + ".png");
	}

	static NewsListActivity openSection(String url, String name) throws Exception {
		Intent intent = new Intent().putExtra("xmlURL", url).putExtra("SectionName", name);
		NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
		// The dialog closes whether the load ended with rows or with an alert. waitFor gives up
		// after about ten seconds without failing.
		FeedHost.waitFor(() -> !activity.progressDialog.isShowing());
		return activity;
	}

	private NewsDetailActivity openStory(int row) throws Exception {
		serveSection();
		NewsListActivity list = openSection(PAKISTAN, "Pakistan");
		// Row positions count the header at 0, so row 2 is Story 2.
		list.listView.performItemClick(null, row, row);
		Intent story = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(NewsDetailActivity.class, story).setup().get();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** A served image has the served PNG's width; the no_image placeholder is wider. */
	static boolean showsServedImage(ImageView view) {
		return view.getDrawable().getIntrinsicWidth() == 40;
	}

	static void fling(android.app.Activity activity, float dx) {
		// Down at x 300, a move halfway, then up at 300+dx, all within 20 ms on one line; positive
		// dx opens the next item, negative the previous.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300 + dx, 300, 0));
	}

	/** Checks the view has a size and lies whole within the display's width. */
	static void showsWhole(View view) {
		int[] at = new int[2];
		// The check uses the on-screen location, so a view pushed past the right edge fails even
		// when it has a size. The message shows left+width of display width.
		view.getLocationOnScreen(at);
		int width = view.getResources().getDisplayMetrics().widthPixels;
		assertTrue(at[0] + "+" + view.getWidth() + " of " + width,
				view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[0] + view.getWidth() <= width);
	}

	/** Zooms in then out, checking the description's text size moves one step each way. */
	static void zoomInThenOut(ZoomControls zoom, TextView description) {
		// The order matters: zoom in first, then child 0 must bring the size back to the start,
		// within 0.01 px.
		float start = description.getTextSize();
		zoom.getChildAt(1).performClick();
		assertEquals(start + 1, description.getTextSize(), 0.01f);
		zoom.getChildAt(0).performClick();
		assertEquals(start, description.getTextSize(), 0.01f);
	}

	/** Taps the favourite button, checks the confirmation, and that its OK disables the button. */
	static void favoriteConfirmedAndDisabled(android.app.Activity activity) {
		View favorite = activity.findViewById(R.id.btn_Add_to_Favorit);
		favorite.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("added to favorites successfully", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// OK's click is handled through the main looper, so idle() runs it before the enabled
		// state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(favorite.isEnabled());
	}

	@Test
	public void sectionListOpensTappedSection() {
		UpdateNewsListActivity activity = Robolectric.setupActivity(UpdateNewsListActivity.class);
		ListView list = activity.findViewById(R.id.updatenewslist);
		// The chooser has seven sections; row 1 is Pakistan and must open PAKISTAN under its
		// section name.
		assertEquals(7, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(activity.getString(R.string.pakistan), text(row, R.id.newstitle));
		list.performItemClick(row, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(PAKISTAN, started.getStringExtra("xmlURL"));
		assertEquals(activity.getString(R.string.pakistan), started.getStringExtra("SectionName"));
	}

	@Test
	public void newsListShowsStoriesAndSectionMenu() throws Exception {
		serveSection();
		NewsListActivity activity = openSection(PAKISTAN, "Pakistan");
		ListView list = activity.listView;
		// Three stories plus one header row at position 0.
		assertEquals(4, list.getCount());
		View header = list.getAdapter().getView(0, null, list);
		// The header is a plain TextView that holds the section name passed in.
		assertEquals("Pakistan", ((TextView) header).getText().toString());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Story 2", text(row, R.id.title));
		assertEquals("Tue, 12 Dec 2026", text(row, R.id.pubDate));

		// Tapping the header opens the section menu; its item 0 must open the front page in a new
		// list.
		header.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(activity.getString(R.string.frontpage_xml), started.getStringExtra("xmlURL"));
		assertEquals(activity.getString(R.string.frontpage), started.getStringExtra("SectionName"));

		// back from the other section, a tap still opens this section's story
		host.serve(started.getStringExtra("xmlURL"), FeedHost.feed(story(7, "")));
		openSection(started.getStringExtra("xmlURL"), "Front");
		activity.listView.performItemClick(null, 2, 2);
		assertEquals("Story 2", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
	}

	private static void assertNoConnectionAlertAndEmptyList(NewsListActivity activity) {
		assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// One row means only the header is left, with no stories.
		assertEquals(1, activity.listView.getCount());
	}

	@Test
	public void newsListWithoutFeedOrServerAlerts() throws Exception {
		// the host answers, but with no feed
		assertNoConnectionAlertAndEmptyList(openSection(PAKISTAN, "Pakistan"));
		// With no server at all the fetch fails outright, and the screen must look the same as
		// with a missing file.
		host.stop();
		assertNoConnectionAlertAndEmptyList(openSection(PAKISTAN, "Pakistan"));
	}

	@Test
	public void newsListWithoutNetworkAlerts() throws Exception {
		serveSection();
		Context app = RuntimeEnvironment.getApplication();
		// The feed is served, yet a mobile network reported as disconnected must still lead to the
		// alert and no stories.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertNoConnectionAlertAndEmptyList(openSection(PAKISTAN, "Pakistan"));
	}

	@Test
	public void imageLoaderShowsServedImageAndPlaceholderOtherwise() throws Exception {
		serveSection();
		NewsListActivity activity = openSection(PAKISTAN, "Pakistan");
		ListView list = activity.listView;
		// Row 1 is Story 1 with a served thumbnail, and row 2 is Story 2 with the failing one.
		// getView queues their loads on the loader's executor.
		ImageView served = list.getAdapter().getView(1, null, list).findViewById(R.id.list_image);
		ImageView unreachable = list.getAdapter().getView(2, null, list).findViewById(R.id.list_image);
		// Shutting down and awaiting lets every queued load finish; idle() then runs whatever they
		// posted to the main thread.
		activity.adapter.imageLoader.executor.shutdown();
		activity.adapter.imageLoader.executor.awaitTermination(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(showsServedImage(served));
		assertFalse(showsServedImage(unreachable));
		// 96 px is the placeholder's width here, wider than the 40 px of a served PNG.
		assertEquals(96, unreachable.getDrawable().getIntrinsicWidth());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void storyShowsRowZoomsAndGoesBack() throws Exception {
		NewsDetailActivity story = openStory(2);
		showsWhole(story.zoomControls.getChildAt(1));
		assertEquals("Story 2", story.titleView.getText().toString());
		assertEquals("Tue, 12 Dec 2026", story.dateView.getText().toString());
		assertEquals("Text 2", story.descriptionView.getText().toString().trim());
		ImageView image = story.findViewById(R.id.list_image);
		// Story 2's large image is its only served image, so a served width proves that the detail
		// loads the large URL.
		FeedHost.waitFor(() -> showsServedImage(image));
		assertTrue(showsServedImage(image));
		zoomInThenOut(story.zoomControls, story.descriptionView);
		story.backButton.performClick();
		assertTrue(story.isFinishing());
	}

	@Test
	public void storyFlingOpensNextAndPrevious() throws Exception {
		NewsDetailActivity story = openStory(2);
		fling(story, 200);
		Intent next = shadowOf(story).getNextStartedActivity();
		assertEquals("Story 3", next.getStringExtra("title"));
		// Itemposition counts stories from 0 without the header: Story 3 is 2 and Story 1 is 0,
		// although list rows are offset by one.
		assertEquals(2, next.getIntExtra("Itemposition", -1));

		// back on this story, its neighbours are still one step away
		fling(story, -200);
		Intent previous = shadowOf(story).getNextStartedActivity();
		assertEquals("Story 1", previous.getStringExtra("title"));
		assertEquals(0, previous.getIntExtra("Itemposition", -1));

		story = openStory(1);
		// Story 1 is first, so a leftward drag starts nothing.
		fling(story, -200);
		assertNull(shadowOf(story).getNextStartedActivity());
		fling(story, 200);
		assertEquals("Story 2", shadowOf(story).getNextStartedActivity().getStringExtra("title"));
	}

	@Test
	public void storyFavouriteIsSavedAndButtonDisabled() throws Exception {
		NewsDetailActivity story = openStory(2);
		favoriteConfirmedAndDisabled(story);
		String saved = new StorageCache(story).readXmlFile(story.getString(R.string.fav_news_xml_file));
		// The text is compared as the view shows it, untrimmed, so whatever the detail adds around
		// Text 2 is saved as well.
		assertEquals("<root><item><date>Tue, 12 Dec 2026</date><title>Story 2</title><detail>"
				+ story.descriptionView.getText() + "</detail></item></root>", saved);
	}
}
