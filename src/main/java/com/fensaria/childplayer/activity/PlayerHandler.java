/*
 * Runs player UI work on the main thread by message code. Code 0 updates the seek bar and the time
 * text. Code 1 hides the controls. Code 2 finishes a download by turning the cache file into the
 * completed file and recording that file in the video's Article.
 */
package com.fensaria.childplayer.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fensaria.childplayer.util.StringUtils;

class PlayerHandler extends Handler {

	final VideoPlayerActivity activity;

	PlayerHandler(VideoPlayerActivity videoPlayerActivity) {
		activity = videoPlayerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			int currentPosition = activity.videoView.getCurrentPosition();
			activity.progressBar.setProgress(currentPosition);
			activity.currentTimeText
					.setText(StringUtils.formatTime(currentPosition));
			if (activity.videoView.isPlaying()) {
				activity.loadingView.setVisibility(View.GONE);
			}
			// Re-posts itself with no delay, so the update repeats until message 0 is removed, as
			// onDestroy does.
			sendEmptyMessage(0);
			break;
		case 1:
			activity.hideControls();
			break;
		case 2:
			if (activity.cacheFile.exists()) {
				activity.cacheFile.renameTo(activity.completedFile);
			}
			if (activity.videoInfo != null) {
				// Setting favoriteFlag to "y" is what makes loadVideo skip posting message 2 when
				// this saved file plays again.
				activity.videoInfo.setAuthor(activity.completedPath);
				activity.videoInfo.setViewCount(activity.completedFile.length()
						+ "");
				activity.videoInfo.setFavoriteFlag("y");
				activity.videoInfo.setPraiseCount(activity.videoView
						.getDuration() + "");
				activity.appData.updateVideo(activity.videoInfo);
				activity.sendUpdateBroadcast(activity.videoInfo);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
