/*
 * Row tap handler for the cache list. It works on state shared through HomeActivity: editMode
 * chooses the branch, selectedCount and its label count the checks, and cacheAdapter supplies the
 * video to play.
 */
package com.fensaria.childplayer.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.model.Article;

class VideoItemClickListener implements AdapterView.OnItemClickListener {

	final HomeActivity activity;

	VideoItemClickListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		// In edit mode a tap toggles the row's checkbox. Otherwise the tap plays the video.
		if (activity.editMode) {
			CheckBox cb = (CheckBox) v.findViewById(R.id.cache_item_checkbox);
			cb.setChecked(!cb.isChecked());

			if (cb.isChecked()) {
				activity.selectedCount++;
			} else {
				activity.selectedCount--;
			}
			// Clamps the count at zero so it never goes negative. For example, a count of 0
			// followed by an uncheck becomes -1, then 0, and the label shows (0).
			activity.selectedCount = (activity.selectedCount > 0) ? activity.selectedCount
					: 0;
			activity.selectedCountText.setText("(" + activity.selectedCount
					+ ")");
		} else {
			Article video = activity.cacheAdapter.getVideo(position);
			activity.playVideo(video);
		}
	}
}
