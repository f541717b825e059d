/*
 * Reads and writes one private preferences file named com.fensaria.childplayer, so every instance,
 * such as the one each page makes, sees the same values.
 */
package com.fensaria.childplayer.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, shared by all pages.
 */
public class SessionManager {

	private final SharedPreferences preferences;

	public SessionManager(Context context) {
		preferences = context.getSharedPreferences("com.fensaria.childplayer", Context.MODE_PRIVATE);
	}

	/**
	 * defValue is unboxed, so a null default throws NullPointerException.
	 */
	public boolean getBoolean(String key, Boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void save(String key, boolean value) {
		// commit writes before it returns, on the caller's thread, and its result is dropped.
		preferences.edit().putBoolean(key, value).commit();
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
