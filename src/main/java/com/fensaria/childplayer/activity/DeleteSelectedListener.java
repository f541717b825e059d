package com.fensaria.childplayer.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.model.Article;

class DeleteSelectedListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	DeleteSelectedListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Walks the rows from last to first, so each removal leaves the positions of rows still to
		// be checked unchanged.
		for (int i = activity.cacheListView.getChildCount() - 1; i >= 0; i--) {
			View cView = activity.cacheListView.getChildAt(i);
			CheckBox cb = (CheckBox) cView.findViewById(R.id.cache_item_checkbox);
			if (cb.isChecked()) {
				Article video = activity.cacheAdapter.getVideo(activity.cacheListView.getFirstVisiblePosition() + i);
				activity.cacheAdapter.removeVideo(video);
				activity.deleteVideo(video);
			}
		}
		// Clears the selection after deleting.
		activity.selectAll(false);
	}

}
