package com.fensaria.childplayer.activity;

import android.view.View;

/**
 * Enters edit mode: sets editMode, swaps the delete button for select-all, shows share and shows the
 * checkboxes.
 */
class EnterEditModeListener implements View.OnClickListener {

	final HomeActivity activity;

	EnterEditModeListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.editMode = true;
		activity.deleteButton.setVisibility(View.GONE);
		activity.selectAllButton.setVisibility(View.VISIBLE);
		activity.menuShare.setVisibility(View.VISIBLE);
		activity.showCheckBoxes(true);
	}

}
