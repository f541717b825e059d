package com.ta.util;

import android.util.Log;

/**
 * Stand-in for the framework's logger.
 */
public class b_2 {
	public static void b(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void c(Object caller, String msg) {
		Log.d(caller.getClass().getSimpleName(), msg);
	}
}
