package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

/**
 * Clears dialogShowing and closes the dialog with no further action.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	CancelDialogListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogShowing = false;
		dialog.dismiss();
	}

}
