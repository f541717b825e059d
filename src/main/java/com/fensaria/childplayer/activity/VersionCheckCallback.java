/*
 * Handles the version check reply. The reply is JSON holding an object under the app's
 * builtin_app_name string, with the fields verCode, apkUrl and updateInfo. These are stored on
 * HomeActivity, and the result goes to HomeHandler as 15 for a newer version, 13 for none, or 14
 * for any failure.
 */
package com.fensaria.childplayer.activity;

import android.content.pm.PackageManager;

import com.fensaria.childplayer.R;
import com.ta.util.e.f;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback extends f {
	final HomeActivity activity;

	VersionCheckCallback(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void a() {
		super.a();
		// The progress view appears only when firstLoad is false. HomeHandler applies the same
		// rule to the 13 and 14 dialogs.
		if (!activity.firstLoad) {
			activity.showProgress(activity.getString(R.string.checkingVersion));
		}
	}

	@Override
	public void a(String response) {
		super.a(response);
		activity.dismissProgress();
		try {
			JSONObject obj = new JSONObject(response);
			obj = obj.getJSONObject(activity
					.getString(R.string.builtin_app_name));
			try {
				activity.newVersionCode = Integer.parseInt(obj
						.getString("verCode"));
				activity.apkUrl = obj.getString("apkUrl");
				activity.updateInfo = obj.getString("updateInfo");
			} catch (Exception e) {
				activity.newVersionCode = -1;
				activity.apkUrl = "";
				e.printStackTrace();
				// a reply without these fields, or with a code that is no number, is a failed check
				activity.handler.sendEmptyMessage(14);
				return;
			}

			try {
				int currentVersionCode = activity.getPackageManager()
						.getPackageInfo(activity.getPackageName(), 0).versionCode;
				// Example: a verCode of "12" against an installed versionCode of 11 posts 15,
				// which opens the update dialog. A verCode of 11 or lower posts 13.
				if (activity.newVersionCode > currentVersionCode) {
					activity.handler.sendEmptyMessage(15);
				} else {
					activity.handler.sendEmptyMessage(13);
				}
			} catch (PackageManager.NameNotFoundException e) {
				activity.handler.sendEmptyMessage(14);
				e.printStackTrace();
			}
		} catch (JSONException e1) {
			activity.handler.sendEmptyMessage(14);
			e1.printStackTrace();
		}

	}

	@Override
	public void a(Throwable e) {
		super.a(e);
		activity.handler.sendEmptyMessage(14);
	}
}
