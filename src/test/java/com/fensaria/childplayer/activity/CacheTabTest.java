/*
 * Drives Home's cache tab as a user would and checks the list, the edit mode and deletion against
 * the database and the files on disk. Each test records its videos through VideoDao before Home
 * opens, so the cache list loads them. It then taps rows, buttons and dialog answers through the
 * helpers below. Rows are read through the views on screen, so the scrolled and rotated cases also
 * show how checks and rows survive recycling and recreation.
 */
package com.fensaria.childplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.database.VideoDao;
import com.fensaria.childplayer.model.Article;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class CacheTabTest extends AppHost {

	/** A video recorded as cached, with its file on disk or not. */
	static Article cached(String id, String title, boolean withFile) throws Exception {
		// The source url's base name is the id, so play would look for the same videoDir/<id>.lu
		// file that is made here.
		Article video = new Article(new JSONObject().put("id", id).put("title", title)
				.put("sourceurl", "http://www.kidsvideo.example/uploads/video/" + id + ".mp4"));
		File file = new File(StoragePaths.videoDir + "/" + id + ".lu");
		if (withFile) {
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		// The author field carries the kept file's path, and the tests later check deletion
		// through getAuthor.
		video.setAuthor(file.getPath());
		video.setFavoriteFlag("y");
		// viewCount is read as the size in bytes and praiseCount as milliseconds, so every row
		// shows 2.00KB    01:05.
		video.setViewCount("2048");
		video.setPraiseCount("65000");
		new VideoDao(app()).insertVideo(video);
		return video;
	}

	static HomeActivity openCacheTab() throws Exception {
		HomeActivity home = openHome();
		((RadioButton) home.findViewById(R.id.radio_cachelist)).setChecked(true);
		// Runs what the tab switch posted to the main looper.
		idle();
		return home;
	}

	/** Taps 编辑; the screen is laid out again before the next tap, as on a device. */
	static void edit(HomeActivity home) {
		home.deleteButton.performClick();
		idle();
	}

	static View row(HomeActivity home, int position) {
		// getChildAt counts visible rows only, so after a scroll child i shows adapter position
		// firstVisible + i.
		return home.cacheListView.getChildAt(position);
	}

	static void tap(HomeActivity home, int position) {
		// The id passed equals the position, which matches the adapter's getItemId.
		home.cacheListView.performItemClick(row(home, position), position, position);
	}

	static boolean checked(HomeActivity home, int position) {
		return ((CheckBox) row(home, position).findViewById(R.id.cache_item_checkbox)).isChecked();
	}

	static void answer(int button) {
		// Acts on the newest dialog only, so each answer must follow the click that opened it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void cachedVideosWhoseFilesRemainAreListedAndNewOnesJoinOnce() throws Exception {
		cached("c1", "小白船", true);
		// Recorded without a file, c2 must not be listed.
		cached("c2", "虫儿飞", false);
		HomeActivity home = openCacheTab();
		assertEquals(1, home.viewFlipper.getDisplayedChild());
		assertEquals(1, home.cacheListView.getAdapter().getCount());
		assertEquals("小白船", home.cacheAdapter.getVideo(0).getTitle());
		assertEquals("2.00KB    01:05", ((android.widget.TextView) row(home, 0).findViewById(R.id.video_info)).getText().toString());
		assertEquals(View.VISIBLE, home.deleteButton.getVisibility());
		assertTrue(home.cacheCountText.getText().toString().startsWith("存储空间"));
		assertEquals(View.GONE, home.cacheEmptyView.getVisibility());

		Bundle update = new Bundle();
		update.putString("Action", "updateCacheList");
		update.putSerializable("video", home.videoList.get(0));
		// The same video broadcast twice joins the list only once, so one cached video plus one
		// new one makes 2.
		app().sendBroadcast(new Intent("com.fensaria.childplayer").putExtras(update));
		app().sendBroadcast(new Intent("com.fensaria.childplayer").putExtras(update));
		idle();
		assertEquals(2, home.cacheListView.getAdapter().getCount());
	}

	@Test
	public void withNothingCachedTheEmptyViewShows() throws Exception {
		HomeActivity home = openCacheTab();
		assertEquals(View.VISIBLE, home.cacheEmptyView.getVisibility());
		assertEquals(View.GONE, home.cacheLoadingView.getVisibility());
		assertEquals(View.GONE, home.deleteButton.getVisibility());
	}

	@Test
	public void tappingACachedVideoPlaysItOffline() throws Exception {
		cached("c1", "小白船", true);
		HomeActivity home = openCacheTab();
		// With the network gone, the cached row must still open the player.
		network(-1);
		tap(home, 0);
		Intent player = nextStarted();
		assertEquals(BaiduT5PlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("小白船", ((Article) player.getSerializableExtra("video")).getTitle());
	}

	@Test
	public void editModeChecksCountsAndDeletesTheCheckedRowsOnConfirm() throws Exception {
		Article first = cached("c1", "小白船", true);
		cached("c2", "卖报歌", true);
		Article third = cached("c3", "捉泥鳅", true);
		HomeActivity home = openCacheTab();
		edit(home);
		assertEquals(View.VISIBLE, home.menuShare.getVisibility());
		assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.cache_item_checkbox).getVisibility());

		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// With nothing checked, the about button opens no dialog, so the latest dialog stays the
		// same.
		home.findViewById(R.id.home_cache_about).performClick();
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		// Row 1 is checked and then unchecked again, leaving rows 0 and 2, hence (2).
		tap(home, 0);
		tap(home, 2);
		tap(home, 1);
		tap(home, 1);
		assertEquals("(2)", home.selectedCountText.getText().toString());
		home.findViewById(R.id.home_cache_about).performClick();
		assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
		// Declining keeps all three rows.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, home.cacheAdapter.getCount());

		home.findViewById(R.id.home_cache_about).performClick();
		// Confirming removes c1 and c3 from the list, the database and the disk, leaves only the
		// c2 title and resets the count.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, home.cacheAdapter.getCount());
		assertEquals("卖报歌", home.cacheAdapter.getVideo(0).getTitle());
		assertFalse(new File(first.getAuthor()).exists());
		assertFalse(new File(third.getAuthor()).exists());
		assertEquals(1, home.appData.getLoadedVideos().size());
		assertEquals("(0)", home.selectedCountText.getText().toString());

		tap(home, 0);
		home.selectedCount = 0; // a row checked while the count says none
		// Unchecking while the count is 0 must not show a negative count.
		tap(home, 0);
		assertEquals("(0)", home.selectedCountText.getText().toString());
	}

	@Test
	public void selectAllAsksThenDeletesEverythingAndLeavingEditModeUnchecks() throws Exception {
		cached("c1", "小白船", true);
		cached("c2", "卖报歌", true);
		HomeActivity home = openCacheTab();
		edit(home);
		tap(home, 0);
		// This button leaves edit mode here: the earlier check is gone, the boxes hide and the
		// delete button shows again.
		home.selectAllButton.performClick();
		assertFalse(checked(home, 0));
		assertEquals(View.GONE, row(home, 0).findViewById(R.id.cache_item_checkbox).getVisibility());
		assertEquals(View.GONE, home.menuShare.getVisibility());
		assertEquals(View.VISIBLE, home.deleteButton.getVisibility());

		edit(home);
		// This button checks every row and opens the confirm dialog at once.
		home.findViewById(R.id.home_cache_update).performClick();
		assertTrue(checked(home, 0) && checked(home, 1));
		assertEquals("(2)", home.selectedCountText.getText().toString());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, home.cacheAdapter.getCount());
		assertEquals(View.VISIBLE, home.cacheEmptyView.getVisibility());
		assertEquals(View.GONE, home.menuShare.getVisibility());
	}

	@Test
	public void turningListsEachCachedVideoOnceAndLeavingEndsTheProcess() throws Exception {
		cached("c1", "小白船", true);
		cached("c2", "卖报歌", true);
		ActivityController<HomeActivity> page = openHomePage();
		Configuration turned = new Configuration(page.get().getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		turned.screenWidthDp = 640;
		turned.screenHeightDp = 360;
		// Rotation recreates Home. Its new load must list each cached video once, not twice,
		// although the cache list lives on in the application.
		page.configurationChange(turned);
		HomeActivity home = page.get();
		runUntil(() -> home.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		assertEquals(2, home.cacheAdapter.getCount());

		// Confirming this dialog finishes every open page and kills the process.
		home.findViewById(R.id.setting_item_share).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void deletingFromAScrolledListDeletesTheCheckedVideosOnly() throws Exception {
		for (int i = 10; i < 22; i++) {
			cached("c" + i, "儿歌" + i, true);
		}
		HomeActivity home = openCacheTab();
		edit(home);
		// Position 0 is checked and then scrolled out of view; its check must survive in the
		// adapter's set.
		Article offScreen = home.cacheAdapter.getVideo(0);
		tap(home, 0);
		home.cacheListView.setSelection(6);
		idle();
		int first = home.cacheListView.getFirstVisiblePosition();
		assertTrue(first > 0);
		// Recycled rows must show neither the old check nor a hidden box.
		for (int i = 0; i < home.cacheListView.getChildCount(); i++) {
			assertFalse(checked(home, i));
			assertEquals(View.VISIBLE, row(home, i).findViewById(R.id.cache_item_checkbox).getVisibility());
		}
		Article chosen = home.cacheAdapter.getVideo(first + 1);
		// Child 1 is position first + 1, so the click names that position.
		home.cacheListView.performItemClick(row(home, 1), first + 1, first + 1);
		home.findViewById(R.id.home_cache_about).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Twelve videos less the two checked ones leaves 10.
		assertEquals(10, home.cacheAdapter.getCount());
		assertFalse(home.cacheList.contains(chosen) || home.cacheList.contains(offScreen));
		assertFalse(new File(chosen.getAuthor()).exists() || new File(offScreen.getAuthor()).exists());
	}
}
