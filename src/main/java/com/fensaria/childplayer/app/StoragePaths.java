/*
 * Computes fixed external-storage directory paths once, when the class loads.
 */
package com.fensaria.childplayer.app;

import android.os.Environment;

public class StoragePaths {

	/**
	 * The trailing slash lets the subdirectory names be appended directly.
	 */
	public static final String rootDir = Environment.getExternalStorageDirectory().toString() + "/" + "com.fensaria.childplayer" + "/";

	public static final String imageDir = rootDir + "image";
	public static final String videoDir = rootDir + "video";
	public static final String otherDir = rootDir + "other";

}
