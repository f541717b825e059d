/*
 * A single callback with no arguments, so the listener itself must know what to reload.
 */
package com.fensaria.childplayer.widget;

/**
 * Called when the list is pulled far enough and released, or refreshed by code.
 */
public interface OnRefreshListener {
	void onRefresh();
}
