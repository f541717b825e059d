/*
 * Button handler for the playback error dialog. It leaves the player through the
 * VideoPlayerActivity held by the PlayerErrorListener that built the dialog.
 */
package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

class PlayerErrorDialogListener implements DialogInterface.OnClickListener {

	final PlayerErrorListener parent;

	PlayerErrorDialogListener(PlayerErrorListener errorListener) {
		parent = errorListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.exitPlayer();
	}
}
