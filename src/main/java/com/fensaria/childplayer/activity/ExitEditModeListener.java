/*
 * Leaves edit mode and undoes what EnterEditModeListener set up. It clears editMode and every
 * check, hides the checkboxes, the select-all button and share, and brings back the delete button.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class ExitEditModeListener implements View.OnClickListener {

	final HomeActivity activity;

	ExitEditModeListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.editMode = false;
		activity.selectAll(false);
		activity.showCheckBoxes(false);
		activity.selectAllButton.setVisibility(View.GONE);
		activity.deleteButton.setVisibility(View.VISIBLE);
		activity.menuShare.setVisibility(View.GONE);
	}

}
