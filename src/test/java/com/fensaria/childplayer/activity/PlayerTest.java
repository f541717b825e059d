/*
 * Covers the player activity opened from Home: playing a tapped row, refusing offline rows unless
 * their video is kept, caching a network video to videoDir while it plays and replaying it from
 * the file, moving to the previous or next video within Home's list, the mobile-network setting
 * and error handling. The player helper copies each start intent through a Parcel and waits for
 * the preparing state. Tests share Home's videoList, cacheList and appData with the player, which
 * is how they check that a cached video is recorded.
 */
package com.fensaria.childplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.model.Article;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

/** BaiduT5PlayerActivity, the player that Home opens. */
public class PlayerTest extends AppHost {

	/** Opens the player from a copy of the intent, as the system hands it over through a Parcel. */
	static BaiduT5PlayerActivity player(Intent intent) throws InterruptedException {
		// Writing the intent to a Parcel and reading it back means the Article extra arrives as a
		// deserialized copy, as when the system delivers it. Comparisons with Home's list
		// therefore rely on equals and not on identity.
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent handedOver = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		final BaiduT5PlayerActivity player = Robolectric.buildActivity(BaiduT5PlayerActivity.class, handedOver).setup().get();
		// Returns only after playback has been requested, so callers can read the video view's
		// path straight away.
		runUntil(() -> player.playerState == PlayerState.PLAYER_PREPARING);
		return player;
	}

	static View row(HomeActivity home, int position) {
		// child 0 is the header with the slider
		return home.latestListView.getChildAt(position + 1);
	}

	@Test
	public void tappingARowPlaysItAndOfflineOnlyACachedOne() throws Exception {
		HomeActivity home = openHome();
		row(home, 1).performClick();
		BaiduT5PlayerActivity player = player(nextStarted());
		assertEquals("小星星", player.currentVideo.getTitle());
		ShadowVideoView video = shadowOf(player.videoView);
		assertEquals("http://www.kidsvideo.example/uploads/video/v02.mp4", video.getVideoPath());
		// ShadowVideoView records START when start() has been called on the view.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		network(-1);
		row(home, 2).performClick();
		assertNull(nextStarted());
		assertEquals("网络连接异常...", toast());
		// Marking the row's video with favorite flag "y" is enough for an offline tap to open the
		// player. Nothing is checked about whether the file exists.
		home.videoList.get(2).setFavoriteFlag("y");
		row(home, 2).performClick();
		assertEquals("小兔子乖乖", ((Article) nextStarted().getSerializableExtra("video")).getTitle());
	}

	@Test
	public void aNetworkVideoIsCachedWhilePlayingThenPlaysFromTheFile() throws Exception {
		final HomeActivity home = openHome();
		row(home, 0).performClick();
		final BaiduT5PlayerActivity player = player(nextStarted());
		final File cached = new File(StoragePaths.videoDir + "/v01.lu");
		// One entry in cacheList shows the download has finished, and the file is then compared
		// byte for byte in length with the served video.
		runUntil(() -> home.cacheList.size() == 1);
		assertTrue(cached.exists());
		assertEquals(new File(stubs, "www/www.kidsvideo.example/uploads/video/v01.mp4").length(), cached.length());
		Article recorded = (Article) home.appData.getLoadedVideos().get(0);
		assertEquals("1001", recorded.getId());
		// The loaded-video record keeps the cached file path in its author field and the file
		// size, as text, in its view-count field.
		assertEquals(cached.getPath(), recorded.getAuthor());
		assertEquals(String.valueOf(cached.length()), recorded.getViewCount());
		assertEquals("两只老虎", home.cacheList.get(0).getTitle());
		player.finish();

		Intent again = new Intent(home, BaiduT5PlayerActivity.class).putExtra("video", recorded);
		BaiduT5PlayerActivity replay = player(again);
		assertEquals(cached.getPath(), shadowOf(replay.videoView).getVideoPath());
		// A replay from the record plays the local file and starts no download, so downloadTask
		// stays null.
		assertNull(replay.downloadTask);
	}

	@Test
	public void prevAndNextPlayTheNeighboursInTheListAndStopAtItsEnds() throws Exception {
		HomeActivity home = openHome();
		// The test starts at index 1, so next moves to 2, two prevs reach 0, and a further prev
		// stays at 0.
		BaiduT5PlayerActivity player = player(new Intent(home, BaiduT5PlayerActivity.class).putExtra("video", home.videoList.get(1)));
		player.findViewById(com.fensaria.childplayer.R.id.t5_next_button).performClick();
		runUntil(() -> player.playerState == PlayerState.PLAYER_PREPARING);
		assertEquals(home.videoList.get(2), player.currentVideo);
		runUntil(() -> "http://www.kidsvideo.example/uploads/video/v03.mp4".equals(shadowOf(player.videoView).getVideoPath()));

		for (int i = 0; i < 2; i++) {
			player.findViewById(com.fensaria.childplayer.R.id.t5_prev_button).performClick();
			runUntil(() -> player.playerState == PlayerState.PLAYER_PREPARING);
		}
		assertEquals(home.videoList.get(0), player.currentVideo);
		player.findViewById(com.fensaria.childplayer.R.id.t5_prev_button).performClick();
		assertEquals(home.videoList.get(0), player.currentVideo);

		// At index 19, the last of the first page, next keeps the current video.
		BaiduT5PlayerActivity last = player(new Intent(home, BaiduT5PlayerActivity.class).putExtra("video", home.videoList.get(19)));
		last.findViewById(com.fensaria.childplayer.R.id.t5_next_button).performClick();
		assertEquals(home.videoList.get(19), last.currentVideo);

		// The error listener returns the player to idle and shows a toast, and the activity stays
		// open.
		shadowOf(last.videoView).getOnErrorListener().onError(null, 1, 0);
		assertEquals(PlayerState.PLAYER_IDLE, last.playerState);
		runUntil(() -> "播放出错~".equals(toast()));
		assertFalse(last.isFinishing());
	}

	@Test
	public void onAMobileNetworkAVideoIsKeptOnlyWhenTheNoWifiSettingIsOff() throws Exception {
		// On a mobile network with the no-Wi-Fi setting checked, which it is by default, the video
		// streams from its address and nothing is downloaded or partly written.
		network(ConnectivityManager.TYPE_MOBILE);
		final HomeActivity home = openHome();
		row(home, 0).performClick();
		BaiduT5PlayerActivity player = player(nextStarted());
		assertEquals("http://www.kidsvideo.example/uploads/video/v01.mp4", shadowOf(player.videoView).getVideoPath());
		assertNull(player.downloadTask);
		assertFalse(new File(StoragePaths.videoDir + "/v01.lu.part").exists());
		player.finish();

		((CheckBox) home.findViewById(R.id.setting_nowifi_check)).setChecked(false);
		row(home, 0).performClick();
		player(nextStarted());
		runUntil(() -> home.cacheList.size() == 1);
		assertTrue(new File(StoragePaths.videoDir + "/v01.lu").exists());
	}

	@Test
	public void aVideoKeptWhilePlayingPlaysOfflineFromTheLatestList() throws Exception {
		final HomeActivity home = openHome();
		row(home, 1).performClick();
		player(nextStarted());
		runUntil(() -> home.cacheList.size() == 1);
		// A finished cache sets favorite flag "y" on the matching entry in Home's latest list,
		// which is what later lets an offline tap open it.
		assertEquals("y", home.videoList.get(1).getFavoriteFlag());

		network(-1);
		row(home, 1).performClick();
		BaiduT5PlayerActivity offline = player(nextStarted());
		// Offline, the same row plays from v02.lu in videoDir and not from its network address.
		assertEquals(StoragePaths.videoDir + "/v02.lu", shadowOf(offline.videoView).getVideoPath());
	}
}
