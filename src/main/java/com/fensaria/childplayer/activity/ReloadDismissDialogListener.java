/*
 * Ends the app from a dialog button. The dismiss comes first, so the dialog is already closed when
 * exitApp runs.
 */
package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

/**
 * Clears dialogShowing and closes the dialog, then calls exitApp().
 */
class ReloadDismissDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	ReloadDismissDialogListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogShowing = false;
		dialog.dismiss();
		activity.exitApp();
	}

}
