/*
 * A click only opens the delete confirmation through showDeleteDialog.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final HomeActivity activity;

	RefreshClickListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}

}
