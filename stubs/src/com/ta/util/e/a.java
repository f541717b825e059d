package com.ta.util.e;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the framework's asynchronous HTTP client: a GET on a background thread, the result
 * handed to the callback on the main thread.
 */
public class a {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void a(final String url, final f handler) {
		handler.a();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final String body = get(url);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.a(body);
						}
					});
				} catch (final IOException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handler.a(e);
						}
					});
				}
			}
		}).start();
	}

	private static String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
