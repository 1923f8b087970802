/*
 * A JUnit TemporaryFolder rule that serves test-written files over HTTP through FeedServer for one
 * test. Files are stored under the folder at the URL's path, with the host dropped. item and feed
 * build RSS strings, and waitFor polls while pumping the main looper, for work done on other
 * threads.
 */
package dunya.epaper.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.rules.TemporaryFolder;

import feedhost.FeedServer;

/** Feed files written by a test and served by the feed-host stand-in for the length of the test. */
class FeedHost extends TemporaryFolder {
	private HttpServer server;

	@Override
	protected void before() throws Throwable {
		super.before();
		// The server starts after the folder exists, because it serves from that root.
		server = FeedServer.start(getRoot());
	}

	@Override
	protected void after() {
		// The server is stopped before the folder is deleted.
		stop();
		super.after();
	}

	/**
	 * Lets a test take the server down mid-test. Because the field is nulled, a second call does
	 * nothing.
	 */
	void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	private File fileFor(String url) {
		File file = new File(getRoot(), URI.create(url).getPath());
		file.getParentFile().mkdirs();
		return file;
	}

	void serve(String url, String xml) throws Exception {
		Files.write(fileFor(url).toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}

	void servePng(String url) throws Exception {
		// Writes an all-black 40x30 PNG. NewsTest tells a served image from the placeholder by
		// this 40-pixel width.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", fileFor(url));
	}

	/** An <item> of the given tags and values, in pairs. */
	static String item(String... tagsAndValues) {
		StringBuilder xml = new StringBuilder("<item>");
		// Values are appended unescaped, so they must already be valid XML text; an odd count
		// throws on the missing last value.
		for (int i = 0; i < tagsAndValues.length; i += 2)
			xml.append('<').append(tagsAndValues[i]).append('>').append(tagsAndValues[i + 1]).append("</").append(tagsAndValues[i]).append('>');
		return xml.append("</item>").toString();
	}

	static String feed(String... items) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel>" + String.join("", items) + "</channel></rss>";
	}

	/** Lets background threads and the main looper run until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs at most 200 rounds of 50 ms, about ten seconds. It returns without failing if the
		// condition never holds, so callers assert afterwards.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
