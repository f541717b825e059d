/*
 * Wraps the platform VideoView so that the caller's prepared listener runs only after the video's
 * width and height are stored. Both read 0 until a video has prepared, and setVideoScale sizes the
 * view through its layout params.
 */
package com.fensaria.childplayer.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A VideoView that can be scaled to a given size and tells the size of the video it prepared.
 */
public class VideoView extends android.widget.VideoView {

	private int videoWidth;
	private int videoHeight;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
		// The caller's listener still runs when mp is null, with the sizes left as they were; a
		// null listener throws when the video prepares.
		super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				if (mp != null) {
					videoWidth = mp.getVideoWidth();
					videoHeight = mp.getVideoHeight();
				}
				listener.onPrepared(mp);
			}
		});
	}

	public void setVideoScale(int width, int height) {
		// getLayoutParams is null until the view has layout params, for example before it is in a
		// layout, and then this line throws.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = width;
		params.height = height;
		setLayoutParams(params);
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}
}
