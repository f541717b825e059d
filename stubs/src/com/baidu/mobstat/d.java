package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the statistics service: page resume and pause are logged on this machine only.
 */
public class d {
	public static void a(Context context) {
		Log.d("stat", "resume " + context.getClass().getSimpleName());
	}

	public static void b(Context context) {
		Log.d("stat", "pause " + context.getClass().getSimpleName());
	}
}
