/*
 * On every change, stores the checkbox state through sessionManager under the key "NoWifiNoDwon",
 * spelled exactly as written here.
 */
package com.fensaria.childplayer.activity;

import android.widget.CompoundButton;

class NoWifiCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final HomeActivity activity;

	NoWifiCheckedListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
		activity.sessionManager.save("NoWifiNoDwon", checked);
	}

}
