package com.ta.util.download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the framework's downloader: it fetches a URL into a file on its own thread,
 * resuming with a Range request from what the file already holds, and tells its listener when the
 * whole file is there. e() is the file being written.
 */
public class b extends Thread {
	private final String url;
	private final File file;
	private final a listener;
	private volatile boolean cancelled;

	public b(String url, File file, a listener) {
		this.url = url;
		this.file = file;
		this.listener = listener;
	}

	public File e() {
		return file;
	}

	public void cancel() {
		cancelled = true;
		interrupt();
	}

	@Override
	public void run() {
		try {
			file.getParentFile().mkdirs();
			long done = file.length();
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("Range", "bytes=" + done + "-");
			try {
				int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
					return;
				}
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(file, code == HttpURLConnection.HTTP_PARTIAL);
				try {
					byte[] buffer = new byte[4096];
					for (int n; !cancelled && (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				connection.disconnect();
			}
			if (!cancelled) {
				listener.a(url);
			}
		} catch (IOException e) {
			Log.w("download", url, e);
		}
	}
}
