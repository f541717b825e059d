/*
 * Applies home screen UI changes that other code posts as message codes. Codes 1, 2, 3 and 12
 * switch the main list between its empty and loading views. Codes 5 and 6 set the cache list's
 * empty or filled state together with its buttons. Codes 10 and 11 hand off to the refresh and
 * scroll updates, and codes 13 to 15 show the results that VersionCheckCallback posts.
 */
package com.fensaria.childplayer.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.util.FileUtils;

import java.lang.ref.WeakReference;

class HomeHandler extends Handler {

	/**
	 * A weak reference, so a message still queued after the activity is gone does not keep it
	 * alive.
	 */
	WeakReference activityRef;

	HomeHandler(HomeActivity homeActivity) {
		activityRef = new WeakReference(homeActivity);
	}

	@Override
	public void handleMessage(Message msg) {
		HomeActivity activity = (HomeActivity) activityRef.get();
		// Home is gone: nothing is left to show the message on
		if (activity == null) return;
		switch (msg.what) {
		case 1:
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
			break;
		case 2:
			activity.titleText.setText(R.string.playHistory);
			activity.emptyView.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.VISIBLE);
			break;
		case 3:
			activity.titleText.setText(R.string.cacheList);
			activity.emptyView.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.VISIBLE);
			break;
		case 5:
			activity.cacheEmptyView.setVisibility(View.VISIBLE);
			activity.cacheLoadingView.setVisibility(View.GONE);
			activity.menuShare.setVisibility(View.GONE);
			activity.deleteButton.setVisibility(View.GONE);
			activity.selectAllButton.setVisibility(View.GONE);
			break;
		case 6:
			activity.cacheEmptyView.setVisibility(View.GONE);
			activity.cacheLoadingView.setVisibility(View.GONE);
			activity.deleteButton.setVisibility(View.VISIBLE);
			activity.selectAllButton.setVisibility(View.GONE);
			activity.cacheCountText.setText(FileUtils.getStorageSpaceText());
			break;
		case 10:
			activity.updateViewByRefresh();
			break;
		case 11:
			activity.updateViewByScroll();
			break;
		case 12:
			activity.emptyView.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.GONE);
			break;
		case 13:
			// The up-to-date and failure dialogs appear only when firstLoad is false, so the check
			// at first load stays silent.
			if (!activity.firstLoad) {
				activity.showErrorDialog(
						"\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\u4e86~",
						"\u6e29\u99a8\u63d0\u793a\uff01");
			}
			break;
		case 14:
			if (!activity.firstLoad) {
				activity.showErrorDialog(
						"\u7f51\u7edc\u5f02\u5e38\uff0c\u7248\u672c\u68c0\u6d4b\u5931\u8d25~",
						"\u6e29\u99a8\u63d0\u793a\uff01");
			}
			break;
		// Code 15 is posted only when the server's version code is above the installed one.
		case 15:
			activity.showUpdateDialog();
			break;
		}
		super.handleMessage(msg);
	}

}
