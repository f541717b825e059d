package com.baidu.t5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Stand-in for the video view of the player SDK that BaiduT5PlayerActivity was written for, which
 * these machines lack: the platform VideoView, keeping the two SDK settings that the activity
 * makes (decoder 0 hardware, 1 software; whether buffering is shown).
 */
public class T5VideoView extends VideoView {
	private int decodeMode;
	private boolean cacheInfoShown;

	public T5VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDecodeMode(int mode) {
		decodeMode = mode;
	}

	public void showCacheInfo(boolean show) {
		cacheInfoShown = show;
	}
}
