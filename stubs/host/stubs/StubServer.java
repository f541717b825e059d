package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's two servers, www.kidsvideo.example (video list API, version file, videos,
 * pictures, update package) and www.player-site.example (apps and help pages). stubs/hosts maps
 * both names to 127.0.0.1, where this server listens on port 80, and with TLS on port 443 (its key
 * is the JVM's javax.net.ssl key store, which the build makes and the JVM also trusts).
 * <p>
 * Files come from stubs/www/HOST/PATH, or from target/stub-www/HOST/PATH for what the build makes,
 * and are served with HEAD and Range (unless {@link #ranges} is off). The list API pages through
 * the "list" of stubs/data/videos.json by page and pagesize and adds its "slider"; the file is read
 * again on each request.
 */
public class StubServer {

	/** The list API's data; tests may point it at a copy they change. */
	public static File data = new File(System.getProperty("stubs.dir", "stubs"), "data/videos.json");

	private static final File[] roots = { new File(System.getProperty("stubs.dir", "stubs"), "www"),
			new File(System.getProperty("stubs.built", "target/stub-www")) };

	/** Whether files are served with Range; tests may turn it off, as some servers have it. */
	public static volatile boolean ranges = true;

	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server == null) {
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			try {
				https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			} catch (java.security.NoSuchAlgorithmException e) {
				throw new IOException(e);
			}
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			for (HttpServer each : new HttpServer[] { server, https }) {
				each.createContext("/", StubServer::handle);
				each.setExecutor(Executors.newFixedThreadPool(4));
				each.start();
			}
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/api/android_get_video_list.php")) {
				byte[] body = videoList(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				return;
			}
			for (File root : roots) {
				File file = new File(root, host + path);
				if (file.isFile()) {
					serveFile(exchange, file);
					return;
				}
			}
			exchange.sendResponseHeaders(404, -1);
		} catch (JSONException e) {
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> params = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	static String videoList(Map<String, String> params) throws IOException, JSONException {
		JSONObject all = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
		JSONArray videos = all.getJSONArray("list");
		int page = Integer.parseInt(params.getOrDefault("page", "1"));
		int size = Integer.parseInt(params.getOrDefault("pagesize", "20"));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(videos.length(), page * size); i++) {
			list.put(videos.get(i));
		}
		return new JSONObject().put("list", list).put("slider", all.getJSONArray("slider")).toString();
	}

	private static void serveFile(HttpExchange exchange, File file) throws IOException {
		long length = file.length();
		long start = 0;
		String range = ranges ? exchange.getRequestHeaders().getFirst("Range") : null;
		if (range != null && range.startsWith("bytes=")) {
			// Only the first number of the Range header is read, so bytes=100-199 gets everything
			// from byte 100 to the end of the file, where an HTTP server keeping the standard
			// sends only bytes 100 to 199.
			start = Long.parseLong(range.substring(6, range.indexOf('-')));
			if (start >= length) {
				exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
				exchange.sendResponseHeaders(416, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
		}
		exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
		boolean head = exchange.getRequestMethod().equals("HEAD");
		exchange.sendResponseHeaders(range != null ? 206 : 200, head ? -1 : length - start);
		if (!head) {
			InputStream in = new FileInputStream(file);
			try {
				in.skip(start);
				OutputStream out = exchange.getResponseBody();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		}
	}

	private static String contentType(String name) {
		if (name.endsWith(".html")) return "text/html; charset=utf-8";
		if (name.endsWith(".png")) return "image/png";
		if (name.endsWith(".mp4")) return "video/mp4";
		if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
		return "text/plain; charset=utf-8";
	}
}
