/*
 * Button handler for a dialog whose choice ends the app. Unlike ReloadDismissDialogListener, it
 * does not dismiss the dialog first.
 */
package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

/**
 * Clears dialogShowing before exitApp() is called.
 */
class ReloadDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	ReloadDialogListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogShowing = false;
		activity.exitApp();
	}

}
