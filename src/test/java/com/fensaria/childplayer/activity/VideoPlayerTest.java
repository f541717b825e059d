/*
 * Drives VideoPlayerActivity with VIEW intents or with a video extra taken from Home's list,
 * against the stub server's copy of v03.mp4. One test covers the Wi-Fi download that ends in a
 * completed file recorded in Home's cache list. Others cover the mobile tip and the no-Wi-Fi
 * setting, resuming a partial .cache file with and without Range support, local files, and the
 * inputs that close the player at once. The rest cover the controls, the gestures and the ways
 * out. Each player comes from open(), so assertions see the state right after the activity's
 * setup.
 */
package com.fensaria.childplayer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.model.Article;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import stubs.StubServer;

/** VideoPlayerActivity, the player of VIEW intents. */
public class VideoPlayerTest extends AppHost {

	static final String url = "http://www.kidsvideo.example/uploads/video/v03.mp4";
	/**
	 * The stub server serves host plus path from under its www root, so this is the file that a
	 * download of url must equal byte for byte.
	 */
	static final File served = new File(stubs, "www/www.kidsvideo.example/uploads/video/v03.mp4");

	static VideoPlayerActivity open(Intent intent) {
		// setClass keeps the intent's action, data and extras and only points it at the player, so
		// the same helper serves VIEW intents and video extras.
		return Robolectric.buildActivity(VideoPlayerActivity.class, intent.setClass(app(), VideoPlayerActivity.class)).setup().get();
	}

	static Intent view(String uri) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
	}

	@Test
	public void onWifiTheVideoPlaysAndIsDownloadedRecordedAndAnnounced() throws Exception {
		final HomeActivity home = openHome();
		VideoPlayerActivity player = open(new Intent().putExtra("video", home.videoList.get(2)));
		// Taken right after setup, before the download ends, so the later comparison checks the
		// file the player chose to keep.
		File kept = player.completedFile;
		assertEquals(url, shadowOf(player.videoView).getVideoPath());
		assertEquals(View.VISIBLE, player.loadingView.getVisibility());
		assertEquals(View.GONE, player.mobileTipView.getVisibility());
		// The download runs off the main thread; the cache list's first entry is taken as the sign
		// that it has ended.
		runUntil(() -> home.cacheList.size() == 1);
		assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(kept.toPath()));
		// The first loaded video is expected to carry the kept file's path in its author field,
		// and its cache entry the favorite flag y.
		assertEquals(kept.getPath(), ((Article) home.appData.getLoadedVideos().get(0)).getAuthor());
		assertEquals("y", home.cacheList.get(0).getFavoriteFlag());
	}

	@Test
	public void onAMobileNetworkTheNoWifiSettingDecidesTheDownload() throws Exception {
		network(ConnectivityManager.TYPE_MOBILE);
		HomeActivity home = openHome();
		VideoPlayerActivity player = open(view(url));
		assertEquals(View.VISIBLE, player.mobileTipView.getVisibility());
		// The pause gives a download time to write something, so a cache file that still doesn't
		// exist means none began. The no-Wi-Fi check box must start checked, since the second half
		// unchecks it to let the download run.
		Thread.sleep(300);
		assertFalse(player.cacheFile.exists());
		player.finish();

		((android.widget.CheckBox) home.findViewById(R.id.setting_nowifi_check)).setChecked(false);
		// The tip still shows with the setting off, so it follows the network type; only the
		// download depends on the check box.
		VideoPlayerActivity again = open(view(url));
		assertEquals(View.VISIBLE, again.mobileTipView.getVisibility());
		runUntil(() -> again.completedFile.exists());
	}

	@Test
	public void aPartialDownloadResumesWhereItStoppedOrStartsOverWhereTheServerIgnoresTheRange() throws Exception {
		byte[] whole = Files.readAllBytes(served.toPath());
		new File(StoragePaths.videoDir).mkdirs();
		// A 700-byte prefix under the cache name lets the player resume. It asks for bytes=700-
		// and appends the other bytes, so the completed file equals the whole.
		Files.write(new File(StoragePaths.videoDir + "/v03.cache").toPath(), Arrays.copyOf(whole, 700));
		VideoPlayerActivity player = open(view(url));
		runUntil(() -> player.completedFile.exists());
		assertArrayEquals(whole, Files.readAllBytes(player.completedFile.toPath()));

		// The completed file is removed so that the second player has just the 700-byte prefix to
		// start from.
		player.completedFile.delete();
		Files.write(player.cacheFile.toPath(), Arrays.copyOf(whole, 700));
		// With ranges off, the stub answers 200 with the whole file. The downloader then has to
		// rewrite the cache from byte 0; appending would leave 700 extra bytes and fail the
		// comparison.
		StubServer.ranges = false;
		VideoPlayerActivity again = open(view(url));
		runUntil(() -> again.completedFile.exists());
		assertArrayEquals(whole, Files.readAllBytes(again.completedFile.toPath()));
	}

	@Test
	public void localFilesPlayDirectlyWhileMissingFilesAndNoNetworkLeave() throws Exception {
		// A local file is played by its path and not downloaded, so no cache file appears for it.
		File local = File.createTempFile("clip", ".mp4");
		VideoPlayerActivity player = open(view(Uri.fromFile(local).toString()));
		assertEquals(local.getPath(), shadowOf(player.videoView).getVideoPath());
		assertFalse(player.isFinishing());
		assertFalse(player.cacheFile.exists());

		// A missing local file, an intent with neither data nor video, and an empty Article each
		// make the player finish during setup.
		assertTrue(open(view("file:///sdcard/none.mp4")).isFinishing());
		assertTrue(open(new Intent()).isFinishing());
		assertTrue(open(new Intent().putExtra("video", new Article())).isFinishing());
		network(-1);
		assertTrue(open(view(url)).isFinishing());
		assertEquals("网络连接异常...", toast());
	}

	@Test
	public void controlsFollowPlayback() throws Exception {
		final VideoPlayerActivity player = open(view(url));
		ShadowVideoView video = shadowOf(player.videoView);
		// The duration is set before onPrepared fires. 65000 ms shows as 01:05 (1 min 5 s), and
		// the seek bar's max is the duration in milliseconds.
		video.setDuration(65000);
		video.getOnPreparedListener().onPrepared(null);
		assertEquals("01:05", player.totalTimeText.getText().toString());
		assertEquals(65000, player.progressBar.getMax());
		assertEquals(View.GONE, player.loadingView.getVisibility());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// The current time is filled in after onPrepared, so the test steps until it shows 00:00;
		// the shadow's position stays 0 until the seek below.
		stepUntil(() -> "00:00".equals(player.currentTimeText.getText().toString()));

		// Each click flips paused and swaps the drawable: play_button while paused, pause_button
		// while playing.
		player.playPauseButton.performClick();
		assertTrue(player.paused);
		assertEquals(R.drawable.play_button, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
		player.playPauseButton.performClick();
		assertEquals(R.drawable.pause_button, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());

		player.progressBar.setProgress(30000, false);
		// setProgress alone is no user change, so the listener is called by hand with fromUser
		// true, which is what seeks the video to 30000 ms.
		shadowOf(player.progressBar).getOnSeekBarChangeListener().onProgressChanged(player.progressBar, 30000, true);
		assertEquals(30000, player.videoView.getCurrentPosition());

		// Called directly on the same player: single taps toggle controlsShowing, which is true
		// after setup. Double taps toggle stretched, which widens the video view to the display's
		// width.
		VideoGestureListener gestures = new VideoGestureListener(player);
		gestures.onSingleTapConfirmed(null);
		assertFalse(player.controlsShowing);
		gestures.onSingleTapConfirmed(null);
		assertTrue(player.controlsShowing);
		gestures.onDoubleTap(null);
		assertTrue(player.stretched);
		assertEquals(player.getWindowManager().getDefaultDisplay().getWidth(), player.videoView.getLayoutParams().width);
		gestures.onDoubleTap(null);
		assertFalse(player.stretched);
	}

	@Test
	public void backCloseCompletionAndErrorLeaveThePlayer() throws Exception {
		VideoPlayerActivity closed = open(view(url));
		((View) closed.findViewById(R.id.touchArea)).performClick();
		assertTrue(closed.isFinishing());

		VideoPlayerActivity backed = open(view(url));
		backed.videoView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(backed.isFinishing());

		VideoPlayerActivity ended = open(view(url));
		shadowOf(ended.videoView).getOnCompletionListener().onCompletion(null);
		assertTrue(ended.isFinishing());

		VideoPlayerActivity failed = open(view(url));
		// An error doesn't close the player by itself; it waits on the dialog. The player finishes
		// once the positive button is clicked and pending main-thread work has run.
		shadowOf(failed.videoView).getOnErrorListener().onError(null, 1, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(failed.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(failed.isFinishing());
	}
}
