package com.ta.util.download;

/**
 * Stand-in for the framework's download listener: a(url) when a download has finished.
 */
public class a {
	public void a(String url) {
	}
}
