package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

/**
 * Only dismisses. Unlike the other dialog listeners, it leaves dialogShowing unchanged.
 */
class CloseDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	CloseDialogListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
