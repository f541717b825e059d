package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

/**
 * Clears dialogShowing and closes the dialog with no further action.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	DismissDialogListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogShowing = false;
		dialog.dismiss();
	}

}
