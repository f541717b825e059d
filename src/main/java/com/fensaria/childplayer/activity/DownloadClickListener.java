package com.fensaria.childplayer.activity;

import android.view.View;

import com.fensaria.childplayer.R;

/**
 * Refreshes the latest list only with a network connection. Otherwise it shows the okToDownload message.
 */
class DownloadClickListener implements View.OnClickListener {

	final HomeActivity activity;

	DownloadClickListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isNetworkConnected()) {
			activity.latestListView.startRefresh();
		} else {
			activity.showMessage(activity.getString(R.string.okToDownload));
		}

	}

}
