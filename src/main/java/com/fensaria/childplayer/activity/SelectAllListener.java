/*
 * A click checks every video and then opens the delete dialog at once, so select-all leads
 * straight to deletion.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class SelectAllListener implements View.OnClickListener {

	final HomeActivity activity;

	SelectAllListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.selectAll(true);
		activity.showDeleteDialog();
	}

}
