package com.ta.util.e;

/**
 * Stand-in for the framework's HTTP callbacks, all delivered on the main thread: a() when the
 * request starts, a(String) with the body on success, a(Throwable) on failure.
 */
public class f {
	public void a() {
	}

	public void a(String body) {
	}

	public void a(Throwable e) {
	}
}
