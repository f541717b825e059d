/*
 * On any MediaPlayer error, hides the loading and mobile tip views and posts message 1 so
 * PlayerHandler hides the controls. It then shows a dialog whose only button exits the player.
 */
package com.fensaria.childplayer.activity;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;

import com.fensaria.childplayer.R;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

	final VideoPlayerActivity activity;

	PlayerErrorListener(VideoPlayerActivity videoPlayerActivity) {
		activity = videoPlayerActivity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.loadingView.setVisibility(View.GONE);
		activity.mobileTipView.setVisibility(View.GONE);
		activity.handler.sendEmptyMessage(1);
		// The dialog is not cancelable, so it can only close through its button.
		new AlertDialog.Builder(activity).setTitle("温馨提示！")
				.setMessage(R.string.videoIsWrong)
				.setPositiveButton(R.string.understand,
						new PlayerErrorDialogListener(this)).setCancelable(false)
				.create().show();
		// Returning true marks the error as handled, so MediaPlayer does not go on to call the
		// completion listener.
		return true;
	}
}
