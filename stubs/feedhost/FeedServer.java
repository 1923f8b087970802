// Stand-in for the feed hosts news.example and epaper.example, which can't be had here: serves the
// files under a folder by request path, on port 80, for any Host. The hosts file beside it
// (stubs/hosts, given to the JVM as -Djdk.net.hosts.file) points those names at this machine.
// Run: java stubs/feedhost/FeedServer.java <folder>
package feedhost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {
	public static HttpServer start(final File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			boolean found = file.isFile();
			byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]));
		System.out.println("Serving " + args[0] + " on port 80");
	}
}
