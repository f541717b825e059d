package com.ta.util.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the framework's network state reader.
 */
public class b {
	public static c b(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return c.none;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? c.wifi : c.mobile;
	}
}
