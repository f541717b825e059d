package com.fensaria.childplayer.activity;

import android.content.DialogInterface;

import com.fensaria.childplayer.model.Article;

class DeleteSelectedListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;

	DeleteSelectedListener(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Walks the videos from last to first, so each removal leaves the positions of videos still
		// to be checked unchanged; the adapter keeps the checks of rows scrolled off screen.
		for (int i = activity.cacheAdapter.getCount() - 1; i >= 0; i--) {
			Article video = activity.cacheAdapter.getVideo(i);
			if (activity.cacheAdapter.isChecked(video)) {
				activity.cacheAdapter.removeVideo(video);
				activity.deleteVideo(video);
			}
		}
		// Clears the selection after deleting.
		activity.selectAll(false);
	}

}
