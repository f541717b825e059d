/*
 * Handles the previous button of BaiduT5PlayerActivity. It marks the player state as PLAYER_PRE,
 * then asks the activity to play the adjacent item in the backward direction.
 */
package com.fensaria.childplayer.activity;

import android.util.Log;
import android.view.View;

class BaiduPrevClickListener implements View.OnClickListener {

	final BaiduT5PlayerActivity activity;

	BaiduPrevClickListener(BaiduT5PlayerActivity baiduT5PlayerActivity) {
		activity = baiduT5PlayerActivity;
	}

	@Override
	public void onClick(View v) {
		Log.v("BaiduT5PlayerActivity", "pre btn clicked");
		activity.playerState = PlayerState.PLAYER_PRE;
		activity.playAdjacent(false);
	}
}
