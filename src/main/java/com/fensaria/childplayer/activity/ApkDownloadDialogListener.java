package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

/**
 * Clears dialogShowing and hands apkUrl, as read by the version check, to downloadFile.
 */
class ApkDownloadDialogListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	ApkDownloadDialogListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogShowing = false;
		activity.downloadFile(activity.apkUrl);
	}

}
