/*
 * Picks a video source on the main thread and leaves the playing to a second thread. onInitViews
 * starts that thread's handler before the first play. play fixes videoUrl, the kept-copy path and
 * any download, then queues message 0 for the handler. playerState and lock are shared by both
 * threads: the media callbacks and stopPlayback set the state to idle under lock and wake any
 * waiter. playAdjacent and onDestroy always stop first, so the old download is cancelled and a
 * waiting play is released before anything new starts.
 */
package com.fensaria.childplayer.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.HandlerThread;
import android.webkit.URLUtil;
import android.widget.Button;

import com.baidu.t5.T5VideoView;
import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.model.Article;
import com.fensaria.childplayer.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The player that Home opens: it plays the "video" extra (the latest list's own entry when the list
 * holds it), or the intent's data Uri. A network video is downloaded while it plays, when
 * mayDownloadVideos() allows, and then kept at videoDir/<base>.lu, and a kept copy plays from the
 * file. Playback runs through playerHandler on its own thread; message 0 waits until the player is
 * idle.
 */
public class BaiduT5PlayerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	@com.ta.a.c(a = R.id.t5_video_view)
	T5VideoView videoView;

	@com.ta.a.c(a = R.id.t5_prev_button)
	private Button prevButton;

	@com.ta.a.c(a = R.id.t5_next_button)
	private Button nextButton;

	/**
	 * Written by callbacks on the main thread and read from the handler thread, hence volatile;
	 * the move to PLAYER_IDLE also goes through lock.
	 */
	volatile PlayerState playerState = PlayerState.PLAYER_IDLE;

	final Object lock = new Object();

	String videoUrl;

	int lastPosition;

	boolean useHardwareDecode;

	com.ta.util.download.b downloadTask;

	String cachePath;

	File cacheFile;

	Article currentVideo;

	private HandlerThread playerThread;

	BaiduT5PlayerHandler playerHandler;

	@Override
	protected void setupContentView(Bundle savedInstanceState) {
		super.setupContentView(savedInstanceState);
		setContentView(R.layout.activity_baidut5player);
	}

	@Override
	protected void onInitViews() {
		super.onInitViews();
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		prevButton.setOnClickListener(new BaiduPrevClickListener(this));
		nextButton.setOnClickListener(new BaiduT5NextClickListener(this));

		// The thread and its handler must exist before the play call below, which sends message 0
		// to playerHandler.
		playerThread = new HandlerThread("BaiduT5Player");
		playerThread.start();
		playerHandler = new BaiduT5PlayerHandler(this, playerThread.getLooper());

		currentVideo = (Article) getIntent().getSerializableExtra("video");
		int listed = videoList.indexOf(currentVideo);
		if (listed >= 0) {
			currentVideo = videoList.get(listed);
		}
		play(currentVideo != null ? currentVideo.getSourceUrl() : getIntent().getDataString());
	}

	private void play(String url) {
		videoUrl = url;
		// The kept copy is named after the url's base name: the cache tab's tests keep .../c1.mp4
		// as videoDir/c1.lu.
		cachePath = StoragePaths.videoDir + "/" + FileUtils.getBaseName(url) + ".lu";
		cacheFile = new File(cachePath);
		// A kept copy wins over the url even with no connection; in every other case videoUrl
		// stays the url as given.
		if (cacheFile.exists()) {
			videoUrl = cachePath;
		} else if (URLUtil.isNetworkUrl(url) && mayDownloadVideos()) {
			// The download writes to cachePath plus .part, so the exists() check above never takes
			// an unfinished file for a kept copy.
			downloadTask = new com.ta.util.download.b(url, new File(cachePath + ".part"), new BaiduT5DownloadListener(this));
			downloadTask.start();
		}
		playerHandler.sendEmptyMessage(0);
	}

	/** Plays the previous or next video of the list that holds the current one. */
	void playAdjacent(boolean next) {
		ArrayList<Article> list = videoList.contains(currentVideo) ? videoList : cacheList;
		int current = list.indexOf(currentVideo);
		int position = current + (next ? 1 : -1);
		// At either end nothing changes: with three entries, previous from index 0 gives -1 and
		// next from index 2 gives 3, and both return before anything stops; a current of -1 means
		// the video is in neither list.
		if (current < 0 || position < 0 || position >= list.size()) {
			return;
		}
		// Stopping before currentVideo changes cancels the old video's download and wakes a play
		// that waits for idle.
		stopPlayback();
		currentVideo = list.get(position);
		play(currentVideo.getSourceUrl());
	}

	private void stopPlayback() {
		if (downloadTask != null) {
			downloadTask.cancel();
		}
		videoView.stopPlayback();
		onPlaybackStopped();
	}

	/** The player is idle again: a play waiting on lock goes on. */
	private void onPlaybackStopped() {
		// The state change and notifyAll share the lock, so a thread waiting on lock wakes to find
		// PLAYER_IDLE.
		synchronized (lock) {
			playerState = PlayerState.PLAYER_IDLE;
			lock.notifyAll();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// There is no notify here, so only a move to idle wakes a waiter on lock.
		playerState = PlayerState.PLAYER_PREPARED;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		onPlaybackStopped();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		onPlaybackStopped();
		playerHandler.sendEmptyMessage(3);
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	@Override
	protected void onDestroy() {
		// Stopping first releases a waiter on the player thread; quit then drops the messages
		// still queued.
		stopPlayback();
		playerThread.quit();
		super.onDestroy();
	}
}
