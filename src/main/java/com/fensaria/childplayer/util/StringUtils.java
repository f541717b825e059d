/*
 * Formats durations for the rows of the cache list.
 */
package com.fensaria.childplayer.util;

import java.util.Locale;

public class StringUtils {

	/**
	 * Milliseconds as mm:ss, or h:mm:ss from one hour on.
	 */
	public static String formatTime(int ms) {
		// Milliseconds below a whole second are dropped: 65000 gives 01:05, and 3725000 gives
		// 1:02:05.
		int seconds = ms / 1000;
		if (seconds >= 3600) {
			return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
		}
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
