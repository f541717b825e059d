/*
 * Judges each scroll step by its two deltas: a step of 3 across and 5 down counts as vertical,
 * while equal deltas do not.
 */
package com.fensaria.childplayer.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The pull-to-refresh list takes the touch from its rows when a move is mostly vertical.
 */
class PullGestureListener extends GestureDetector.SimpleOnGestureListener {

	/**
	 * The list passed in is not kept.
	 */
	PullGestureListener(PullToRefreshListView listView) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
