/*
 * Callback for the latest-list request, built on f. The no-argument a() disables the refresh
 * button. a(String) shows the internet error for a null response and otherwise passes the text to
 * parseLatestJson.
 */
package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.R;
import com.ta.util.e.f;

class HomeDataCallback extends f {
	final HomeActivity activity;

	HomeDataCallback(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void a() {
		super.a();
		activity.refreshButton.setClickable(false);
		activity.refreshButton.setEnabled(false);
	}

	@Override
	public void a(String response) {
		super.a(response);
		if (response == null) {
			activity.showMessage(activity.getString(R.string.errorInternet));
		} else {
			activity.parseLatestJson(response);
		}
		// Both a(String) and a(Throwable) post message 10, which HomeHandler turns into
		// updateViewByRefresh, so the view is refreshed on success and failure alike.
		activity.handler.sendEmptyMessage(10);
	}

	@Override
	public void a(Throwable e) {
		super.a(e);
		activity.handler.sendEmptyMessage(10);
	}
}
