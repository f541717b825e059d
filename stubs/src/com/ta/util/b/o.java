package com.ta.util.b;

import android.content.Context;

/**
 * Stand-in for the push service's options; no push server exists on this machine.
 */
public class o {
	public final Context context;
	public final String name;
	public boolean h;

	public o(Context context, String name) {
		this.context = context;
		this.name = name;
	}
}
