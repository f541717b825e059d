/*
 * Plays one video in landscape, given either as a serialized Article under "video" or as the
 * intent's data address. The top and bottom control bars are held in PopupWindows. onCreate wires
 * the helper listeners and PlayerHandler to this activity's package-private fields. loadVideo then
 * picks the source: a finished download in videoDir, a local file, or a network stream, which is
 * also saved in the background by VideoDownloader when mayDownloadVideos allows. PlayerHandler
 * drives the progress loop, the timed hiding of the controls and the finishing of a download.
 */
package com.fensaria.childplayer.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.model.Article;
import com.fensaria.childplayer.util.FileUtils;
import com.fensaria.childplayer.widget.VideoView;

import java.io.File;
import java.net.HttpURLConnection;

/**
 * video player activity based on MediaPlayer.
 */
public class VideoPlayerActivity extends BaseActivity {

	VideoView videoView = null;

	View loadingView = null;

	TextView mobileTipView = null;

	private View touchArea = null;

	ImageButton playPauseButton = null;

	private ImageButton backButton = null;

	SeekBar progressBar = null;

	TextView totalTimeText = null;

	TextView currentTimeText = null;

	private TextView titleText = null;

	private GestureDetector gestureDetector = null;

	private View bottomBarView = null;

	private View topBarView = null;

	private PopupWindow bottomBarPopup = null;

	private PopupWindow topBarPopup = null;

	/**
	 * Starts true to match the bars being shown. hideControls clears it and showControls sets it.
	 */
	boolean controlsShowing = true;

	boolean paused = false;

	boolean stretched = false;

	String videoUrl = null;

	private String videoTitle = null;

	long downloadedSize = 0;
	long totalSize = 0;

	Article videoInfo;

	/**
	 * Position taken by onPause and sought back to by onResume.
	 */
	private int savedPosition;

	/**
	 * These are static, so all instances share them. updateScreenSize refreshes them at creation
	 * and on each configuration change.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	/**
	 * Bar heights passed to PopupWindow.update when showControls sizes the bars.
	 */
	private static int bottomBarHeight = 100;
	private static int topBarHeight = 60;

	/**
	 * The partial download file. PlayerHandler renames it to completedFile when message 2 arrives.
	 */
	File cacheFile;

	File completedFile;

	String completedPath;

	private String cachePath;

	private boolean downloading = false;

	HttpURLConnection downloadConnection;

	/**
	 * Its message codes are 0 for progress, 1 for hiding the controls and 2 for finishing a
	 * download.
	 */
	final Handler handler = new PlayerHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		loadingView = findViewById(R.id.loadingView);
		mobileTipView = (TextView) findViewById(R.id.mobileTip);

		touchArea = findViewById(R.id.touchArea);
		// The bars are inflated detached from the layout and shown as PopupWindows over videoView.
		bottomBarView = getLayoutInflater().inflate(
				R.layout.video_player_bottom_bar, null);
		bottomBarPopup = new PopupWindow(bottomBarView);
		totalTimeText = (TextView) bottomBarView.findViewById(R.id.totalTime);
		currentTimeText = (TextView) bottomBarView
				.findViewById(R.id.currentTime);

		topBarView = getLayoutInflater().inflate(R.layout.video_player_top_bar,
				null);
		topBarPopup = new PopupWindow(topBarView);
		backButton = (ImageButton) topBarView.findViewById(R.id.backButton);

		backButton.setOnClickListener(new VideoCloseClickListener(this));

		touchArea.setOnClickListener(new VideoStopClickListener(this));

		videoView = (VideoView) findViewById(R.id.videoView);

		titleText = (TextView) topBarView.findViewById(R.id.title);

		videoInfo = (Article) getIntent().getSerializableExtra("video");

		if (videoInfo != null) {
			String url = videoInfo.getSourceUrl();
			String title = videoInfo.getTitle();
			if (!TextUtils.isEmpty(url)) {
				videoUrl = url;
			}
			if (!TextUtils.isEmpty(title)) {
				videoTitle = title;
				titleText.setText(videoTitle);
			}
		} else if (getIntent().getData() != null) {
			// A file URI becomes its plain path so loadVideo can test it with File. Any other
			// scheme keeps the full address.
			videoUrl = "file".equals(getIntent().getData().getScheme()) ? getIntent().getData().getPath() : getIntent().getData().toString();
			titleText.setVisibility(View.GONE);
		}
		// no video extra and no data, or a video without a source address: nothing to play
		if (videoUrl == null) {
			// exitPlayer only calls onBackPressed, so setup carries on. The null check before
			// loadVideo keeps it from running.
			exitPlayer();
		}

		playPauseButton = (ImageButton) bottomBarView
				.findViewById(R.id.playPauseButton);
		playPauseButton.setOnClickListener(new VideoPlayPauseClickListener(this));

		progressBar = (SeekBar) bottomBarView.findViewById(R.id.progressBar);
		progressBar.setThumbOffset(1);
		progressBar.setMax(1000);
		progressBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));

		// Must run before any code that reads screenWidth or screenHeight to size the bars or
		// scale the video.
		updateScreenSize();

		gestureDetector = new GestureDetector(this,
				new VideoGestureListener(this));

		videoView.setOnPreparedListener(new VideoPreparedListener(this));

		videoView.setOnCompletionListener(new VideoCompletionListener(this));

		videoView.setOnKeyListener(new VideoBackKeyListener(this));

		videoView.setOnErrorListener(new PlayerErrorListener(this));

		if (videoUrl != null) {
			loadVideo();
		}

	}

	@Override
	protected void onDestroy() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// Stops the self-reposting progress loop and any pending hide, so neither runs against a
		// destroyed activity.
		handler.removeMessages(0);
		handler.removeMessages(1);
		// Only the bottom bar's state is checked, because showControls always shows both bars
		// together.
		if (bottomBarPopup.isShowing()) {
			bottomBarPopup.dismiss();
			topBarPopup.dismiss();
		}
		// Closes the download connection, if one was opened, when the player goes away.
		if (downloadConnection != null) {
			downloadConnection.disconnect();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		if (videoView != null) {
			// Takes the position before pausing, since onResume seeks back to it.
			savedPosition = videoView.getCurrentPosition();
			videoView.pause();
			paused = true;
			playPauseButton.setImageResource(R.drawable.play_button);
		}
		super.onPause();
		com.baidu.mobstat.d.b(this);
	}

	@Override
	protected void onResume() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		if (videoView != null) {
			videoView.seekTo(savedPosition);
			videoView.start();
			paused = false;
			// A zero video height means no video has been sized yet, so the pause icon and the
			// hide timer are left untouched.
			if (videoView.getVideoHeight() != 0) {
				playPauseButton.setImageResource(R.drawable.pause_button);
				scheduleHideControls();
			}
		}
		super.onResume();
		com.baidu.mobstat.d.a(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private void updateScreenSize() {
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		updateScreenSize();
		// Redraws only bars that are visible. It cancels the pending hide, hides and reshows the
		// bars at the new screenWidth, then restarts the timer.
		if (controlsShowing) {
			cancelScheduledHide();
			hideControls();
			showControls();
			scheduleHideControls();
		}
		super.onConfigurationChanged(newConfig);
	}

	final void showControls() {
		if (bottomBarPopup != null) {
			if (videoView.isShown()) {
				// showAtLocation places the bar. update then sets its width to the screen and its
				// height to bottomBarHeight.
				bottomBarPopup.showAtLocation(videoView, Gravity.BOTTOM, 0, 0);
				bottomBarPopup.update(0, 0, screenWidth, bottomBarHeight);
			}
		}
		if (topBarPopup != null) {
			if (videoView.isShown()) {
				topBarPopup.showAtLocation(videoView, Gravity.TOP, 0, 0);
				topBarPopup.update(0, 0, screenWidth, topBarHeight);
			}
		}
		controlsShowing = true;
	}

	final void hideControls() {
		if (bottomBarPopup.isShowing()) {
			// Shrinks the popups to zero size instead of dismissing them. They stay showing, so
			// the update calls in showControls give them back their size. Nothing happens when the
			// bottom bar is not showing.
			bottomBarPopup.update(0, 0, 0, 0);
			topBarPopup.update(0, 0, screenWidth, 0);
			controlsShowing = false;
		}
	}

	final void scheduleHideControls() {
		// Posts message 1 after 6868 ms, which PlayerHandler turns into hideControls.
		// cancelScheduledHide removes it.
		handler.sendEmptyMessageDelayed(1, 6868);
	}

	final void cancelScheduledHide() {
		handler.removeMessages(1);
	}

	final void exitPlayer() {
		// Leaves through the normal back handling, then replaces the exit animation.
		onBackPressed();
		overridePendingTransition(R.anim.out_to_left, R.anim.still);
	}

	public void downloadVideo() {

		new Thread(new VideoDownloader(this)).start();

	}

	/**
	 * Mode 1 fits the video inside the screen and keeps its aspect ratio. Mode 0 stretches it to
	 * the full screen. Any other value changes nothing.
	 */
	void applyScaleMode(int scaleMode) {
		switch (scaleMode) {
		case 1:
			int vw = videoView.getVideoWidth();
			int vh = videoView.getVideoHeight();
			int sw = screenWidth;
			int sh = screenHeight;

			if (vw > 0 && vh > 0) {
				// Compares aspect ratios by cross-multiplying. Example: a 1280x720 video on an
				// 800x480 screen gives 1280*480=614400 against 800*720=576000, so the height
				// becomes 800*720/1280=450 and the video shows at 800x450. If either video
				// dimension is 0, the full screen size is used.
				if (vw * sh > sw * vh) {
					sh = sw * vh / vw;
				} else if (vw * sh < sw * vh) {
					sw = sh * vw / vh;
				}
			}
			videoView.setVideoScale(sw, sh);
			// 全屏显示
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			break;
		case 0:
			videoView.setVideoScale(screenWidth, screenHeight);
			// 全屏显示
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			break;
		default:
			break;
		}
	}

	private void loadVideo() {
		// Both file names come from the address's base name, so the same address always maps to
		// the same cache file and completed file.
		String digest = FileUtils.getBaseName(videoUrl);
		cachePath = StoragePaths.videoDir + "/" + digest + ".cache";
		completedPath = StoragePaths.videoDir + "/" + digest + ".61ertong";
		completedFile = new File(completedPath);
		cacheFile = new File(cachePath);
		// A finished download replaces the address, so a video already saved plays from disk.
		if (completedFile.exists()) {
			videoUrl = completedPath;
		}
		// Any address that is not http or https is treated as a local path.
		if (!URLUtil.isNetworkUrl(videoUrl)) {
			File videoFile = new File(videoUrl);
			if (videoFile.exists()) {// 本地视频
				videoView.setVideoPath(videoUrl);
				if (videoInfo != null) {
					// Message 2 finishes a download. It is skipped once an earlier message 2 has
					// flagged the Article "y".
					if (!videoInfo.favoriteFlag.equals("y")) {
						handler.sendEmptyMessage(2);
					}
				}
			} else {
				exitPlayer();
			}
		} else {
			if (isNetworkConnected()) {
				// mayDownloadVideos decides whether the stream is also saved; playback starts
				// either way.
				if (mayDownloadVideos())
					downloadVideo();
				videoView.setVideoPath(videoUrl);
				loadingView.setVisibility(View.VISIBLE);
				// The mobile data tip shows unless the network check returns the wifi value.
				if (com.ta.util.netstate.b.b(this)!=com.ta.util.netstate.c.wifi)
					mobileTipView.setVisibility(View.VISIBLE);
			} else {
				// Without a connection a remote address cannot play, so a message dialog is shown
				// and the player exits.
				showMessageDialog("网络连接异常...", false);
				exitPlayer();
			}
		}
	}
}
