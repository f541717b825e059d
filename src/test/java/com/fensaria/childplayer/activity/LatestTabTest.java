/*
 * Drives the latest-videos tab of HomeActivity end to end against StubServer: the first page load,
 * pull-to-refresh, the refresh button and retry icon, paging at the list footer, the header
 * slider, recovery when the network returns, broken responses and how an Article encodes its
 * addresses. Each test opens Home through AppHost and then waits on the main looper with idle,
 * runUntil or stepUntil. The assertions read the activity's fields and the toasts it raises.
 * serverAddsVideos swaps StubServer.data for a rewritten copy, so later requests in the same test
 * see the larger list while earlier loads keep what they got.
 */
package com.fensaria.childplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.model.Article;
import com.fensaria.childplayer.service.DownloadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import stubs.StubServer;

public class LatestTabTest extends AppHost {

	@Test
	public void firstPageIsListedCountedAndStored() throws Exception {
		// openHome returns once the first page of 20 videos is listed, so the assertions below
		// need no extra waiting.
		HomeActivity home = openHome();
		assertTrue(((RadioButton) home.findViewById(R.id.radio_home)).isChecked());
		assertEquals(0, home.viewFlipper.getDisplayedChild());
		assertEquals(20, home.videoList.size());
		// The toast text carries the count of videos that were not listed before, which is 20 on a
		// first load.
		assertEquals("更新了20个新视频", toast());
		assertEquals(View.GONE, home.emptyView.getVisibility());
		assertEquals(View.GONE, home.loadingView.getVisibility());
		assertTrue(((android.widget.TextView) home.findViewById(R.id.default_header_last_updated_text)).getText().toString().startsWith("最后更新："));
		// Index 19 is the last row of the first page, so this checks that the whole page was
		// stored and not only its first entries.
		assertTrue(home.appData.isVideoSaved(home.videoList.get(19)));
	}

	@Test
	public void withoutANetworkTheListStaysEmptyAndSaysSo() throws Exception {
		// After network(-1) the device has no network, so the first request is never sent and the
		// loading view stays up over an empty list.
		network(-1);
		HomeActivity home = openHome();
		idle();
		assertTrue(home.videoList.isEmpty());
		assertEquals(View.VISIBLE, home.loadingView.getVisibility());
		assertEquals(home.getString(R.string.playHistory), home.titleText.getText().toString());
	}

	@Test
	public void pullingDownAndReleasingRefreshesAndCountsNewVideos() throws Exception {
		HomeActivity home = openHome();
		pull(home);
		// The first pull finds nothing beyond the 20 already listed, so the toast reports that
		// there is no update rather than a count.
		runUntil(() -> "暂无更新".equals(toast()));

		// serverAddsVideos puts 2 new entries above the old 20, so the second pull lists 22 and
		// its toast counts 2.
		serverAddsVideos(2);
		pull(home);
		runUntil(() -> home.videoList.size() == 22);
		assertEquals("更新了2个新视频", toast());
	}

	@Test
	public void refreshButtonAndRetryIconReloadOnlyOnANetwork() throws Exception {
		HomeActivity home = openHome();
		serverAddsVideos(1);
		home.refreshButton.performClick();
		runUntil(() -> home.videoList.size() == 21);

		serverAddsVideos(2);
		home.findViewById(R.id.home_slider_img).performClick();
		// The retry icon first shows the empty view while it reloads, and only then does the list
		// grow from 21 to 23.
		stepUntil(() -> home.emptyView.getVisibility() == View.VISIBLE);
		runUntil(() -> home.videoList.size() == 23);

		// Offline, both controls refuse to reload, and each one answers with its own toast string
		// instead.
		network(-1);
		home.refreshButton.performClick();
		assertEquals(home.getString(R.string.okToDownload), toast());
		home.findViewById(R.id.home_slider_img).performClick();
		assertEquals(home.getString(R.string.network_error2), toast());
	}

	@Test
	public void scrollingToTheFooterLoadsTheNextPageUntilNoneIsNew() throws Exception {
		HomeActivity home = openHome();
		scrollToFooter(home);
		assertEquals(home.getString(R.string.load_ing), home.footerText.getText().toString());
		// The footer load asks for page 2, which adds 6 videos to the 20 already listed (20 + 6 =
		// 26) and moves the page counter from 2 to 3.
		runUntil(() -> home.videoList.size() == 26);
		assertEquals(3, HomeActivity.page);
		runUntil(() -> home.getString(R.string.load_complete).equals(home.footerText.getText().toString()));

		HomeActivity.page = 1; // a page whose videos are all listed already
		scrollToFooter(home);
		// Every video on the page requested here is already listed, so nothing is added and the
		// footer shows load_failed instead of load_complete.
		runUntil(() -> home.getString(R.string.load_failed).equals(home.footerText.getText().toString()));
		assertEquals(26, home.videoList.size());
		// The counter still moves on by one (from 1 to 2) even though that load added nothing.
		assertEquals(2, HomeActivity.page);
	}

	@Test
	public void sliderPagesFollowSwipesAndOpenTheirEntryByKind() throws Exception {
		HomeActivity home = openHome();
		ViewGroup pager = (ViewGroup) home.findViewById(R.id.slider_pager);
		// There is one dot per slider entry, and the first entry's title is shown before any
		// swipe.
		assertEquals(3, home.sliderDots.getChildCount());
		assertEquals("两只老虎", home.sliderTitle.getText().toString());
		((android.support.v4.view.ViewPager) pager).setCurrentItem(1);
		assertEquals("新版本抢先下载", home.sliderTitle.getText().toString());
		// Only the dot for the current item has the focus drawable, and the other dots fall back
		// to the plain bullet.
		assertEquals(R.drawable.home_bullet_focus, shadowOf(home.sliderDots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.home_bullet, shadowOf(home.sliderDots.getChildAt(0).getBackground()).getCreatedFromResId());

		// A video entry opens the player with its source address, an update entry starts
		// DownloadService with the package path under otherDir, and a help entry opens
		// BaseWebViewActivity with its page address.
		sliderPage(pager, "两只老虎").performClick();
		Intent player = nextStarted();
		assertEquals(BaiduT5PlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://www.kidsvideo.example/uploads/video/v01.mp4", player.getDataString());

		sliderPage(pager, "新版本抢先下载").performClick();
		Intent download = shadowOf(app()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals(StoragePaths.otherDir + "/childplayer.apk", download.getStringExtra("Path"));

		sliderPage(pager, "使用帮助").performClick();
		idle();
		Intent page = nextStarted();
		assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.player-site.example/uploads/android/childplayer/html/help.html", page.getStringExtra("url"));

		// Offline, a video entry is refused with a toast until a .lu file of the same name
		// (v01.lu) exists in videoDir, and then it opens the player from that file.
		network(-1);
		sliderPage(pager, "两只老虎").performClick();
		assertEquals("网络连接异常...", toast());
		assertEquals(null, nextStarted());
		new File(StoragePaths.videoDir).mkdirs();
		new File(StoragePaths.videoDir + "/v01.lu").createNewFile();
		sliderPage(pager, "两只老虎").performClick();
		assertEquals(BaiduT5PlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void networkComingBackLoadsTheFirstPage() throws Exception {
		network(-1);
		HomeActivity home = openHome();
		network(ConnectivityManager.TYPE_MOBILE);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The broadcast sets off a reload whose empty view shows first and is hidden again once
		// the 20 videos are listed.
		stepUntil(() -> home.emptyView.getVisibility() == View.VISIBLE);
		runUntil(() -> home.videoList.size() == 20);
		assertEquals(View.GONE, home.emptyView.getVisibility());
	}

	@Test
	public void missingOrBrokenResponsesAddNothing() throws Exception {
		HomeActivity home = openHome();
		// A null body, a truncated body and a body with no list must each leave the 20 videos and
		// the page counter as the first load left them.
		new HomeDataCallback(home).a((String) null);
		assertEquals(home.getString(R.string.errorInternet), toast());
		new HomeDataCallback(home).a("{\"list\": [{\"id\"");
		new OlderDataCallback(home).a("{\"slider\": []}");
		idle();
		assertEquals(20, home.videoList.size());
		assertEquals(2, HomeActivity.page);
		new OlderDataCallback(home).a((String) null);
		assertEquals(home.getString(R.string.errorInternet), toast());
	}

	@Test
	public void videoAddressesAreEncodedButKeepTheirQueryAndEscapes() throws Exception {
		// Non-ASCII characters and spaces in the path become UTF-8 percent escapes, as in 儿歌 1 →
		// %E5%84%BF%E6%AD%8C%201. The query string and its existing escape are kept as they are,
		// and the picture address passes through unchanged.
		Article video = new Article(new JSONObject().put("sourceurl", "http://www.kidsvideo.example/video/儿歌 1.mp4?from=app&t=%E5%84%BF")
				.put("litpic", "http://www.kidsvideo.example/litpic/t1.png?v=2"));
		assertEquals("http://www.kidsvideo.example/video/%E5%84%BF%E6%AD%8C%201.mp4?from=app&t=%E5%84%BF", video.getSourceUrl());
		assertEquals("http://www.kidsvideo.example/litpic/t1.png?v=2", video.getPicture());
	}

	/**
	 * Selects the pager item for a known title (item 0, item 2, or item 1 for any other title) so
	 * that its page is built. It then finds that page among the pager's children by content
	 * description, because child order need not match item order.
	 */
	private static View sliderPage(ViewGroup pager, String title) {
		((android.support.v4.view.ViewPager) pager).setCurrentItem(title.equals("两只老虎") ? 0 : title.equals("使用帮助") ? 2 : 1);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (title.contentEquals(pager.getChildAt(i).getContentDescription())) {
				return pager.getChildAt(i);
			}
		}
		// Reached when no child carries the title, for example when a title maps to an item whose
		// page was not built.
		throw new AssertionError("no slider page " + title);
	}

	/**
	 * Simulates one drag: a down event at y=100, 20 moves from y=110 to y=890 in 40-pixel steps,
	 * and an up event at y=900. That drags the list far enough to pass the refresh threshold. All
	 * events share one timestamp.
	 */
	private static void pull(HomeActivity home) {
		long t = SystemClock.uptimeMillis();
		home.latestListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 110; y <= 900; y += 40) {
			home.latestListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		home.latestListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
	}

	private static void scrollToFooter(HomeActivity home) {
		// Selecting the last position brings the footer into view, and the 50 ms idle lets the
		// list lay it out before the scroll listener is told about it.
		home.latestListView.setSelection(home.latestListView.getCount() - 1);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		// Calling the registered scroll listener with SCROLL_STATE_IDLE simulates the scroll
		// coming to rest, which is when the footer load starts.
		shadowOf(home.latestListView).getOnScrollListener().onScrollStateChanged(home.latestListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** The server's list gains count videos at its top. */
	static void serverAddsVideos(int count) throws Exception {
		// Reads the JSON that the server currently serves, so repeated calls stack up: two calls
		// of 1 and 2 give 23 entries.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(StubServer.data.toPath()), StandardCharsets.UTF_8));
		JSONArray list = new JSONArray();
		for (int i = 0; i < count; i++) {
			// The id joins "9" with System.nanoTime, so each new entry gets an id that no earlier
			// entry or call has used. The list then counts it as new.
			list.put(new JSONObject().put("id", "9" + System.nanoTime()).put("title", "新视频" + i)
					.put("sourceurl", "http://www.kidsvideo.example/uploads/video/v02.mp4"));
		}
		// The old entries are appended after the new ones, so the new videos sit at the top of the
		// list, as a refresh expects.
		for (int i = 0; i < data.getJSONArray("list").length(); i++) {
			list.put(data.getJSONArray("list").get(i));
		}
		File copy = File.createTempFile("videos", ".json");
		Files.write(copy.toPath(), data.put("list", list).toString().getBytes(StandardCharsets.UTF_8));
		// Later requests read from the temporary copy, and the earlier data file is never
		// modified.
		StubServer.data = copy;
	}
}
