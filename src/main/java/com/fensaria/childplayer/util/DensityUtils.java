/*
 * Converts between dp and px using the display density, adding 0.5 before truncating so the result
 * rounds: 3dp at density 1.5 gives 4.5 + 0.5, so 5px.
 */
package com.fensaria.childplayer.util;

import android.content.Context;

public class DensityUtils {

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int pxToDp(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
