/*
 * Covers the settings tab and the app-wide dialogs: version checks at start-up and on demand,
 * DownloadService fetching packages and videos and announcing results, installer launch, low
 * storage, about, apps and help pages, feedback, sharing, exit confirmation and the no-Wi-Fi
 * checkbox. Dialogs are read through Robolectric's ShadowAlertDialog and ShadowDialog. Download
 * results travel as broadcasts on the app's action, which receive builds directly. DownloadService
 * is started by hand with Robolectric.buildService from the intent Home queued, since a queued
 * service intent is not run on its own.
 */
package com.fensaria.childplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.service.DownloadService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import stubs.AppStart;
import stubs.StubServer;

public class SettingsTest extends AppHost {

	static String message(AlertDialog dialog) {
		// Returns the alert's message text as a String, so tests can compare it with equals or
		// startsWith.
		return shadowOf(dialog).getMessage().toString();
	}

	static void receive(HomeActivity home, String status, String path) {
		// Carries the same Action, Status and Path extras as a download result. The idle
		// afterwards delivers the broadcast to Home before the caller asserts.
		Bundle result = new Bundle();
		result.putString("Action", "download");
		result.putString("Status", status);
		result.putString("Path", path);
		app().sendBroadcast(new Intent("com.fensaria.childplayer").putExtras(result));
		idle();
	}

	@Test
	public void theUpdateRowFindsTheNewerPackageWhichDownloadsAndOpensTheInstaller() throws Exception {
		HomeActivity home = openHome();
		// At start-up Home checks the version by itself and shows the update notes of the newer
		// package in an alert.
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("新增更多儿歌动画"));
		AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();

		home.findViewById(R.id.setting_item_update).performClick();
		ProgressDialog checking = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在检查新版本…", shadowOf(checking).getMessage().toString());
		// The progress dialog must be dismissed before the result alert replaces it.
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != checking);
		assertFalse(checking.isShowing());
		assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).startsWith("发现新版本"));

		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent download = shadowOf(app()).getNextStartedService();
		assertEquals("https://www.kidsvideo.example/uploads/android/childplayer/childplayer.apk", download.getStringExtra("URL"));
		// Start id 1 runs one download from the queued intent. When it completes, the installer
		// activity is started.
		Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
		runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent installer = nextStarted();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The installer opens the saved package as an Android package archive by file path under
		// otherDir.
		assertEquals(StoragePaths.otherDir + "/childplayer.apk", installer.getData().getPath());
		assertFalse(home.dialogShowing);
	}

	@Test
	public void onAFreshStorageTheUpdatePackageLandsWhole() throws Exception {
		// no videos and no slider, so no picture makes the app's folder first
		File empty = File.createTempFile("videos", ".json");
		Files.write(empty.toPath(), "{\"list\": [], \"slider\": []}".getBytes(StandardCharsets.UTF_8));
		StubServer.data = empty;
		openHome();
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The empty list and slider mean nothing was saved yet, so rootDir is still missing when
		// the package download begins.
		assertFalse(new File(StoragePaths.rootDir).exists());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Robolectric.buildService(DownloadService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
		runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
		File served = new File(System.getProperty("stubs.built"), "www.kidsvideo.example/uploads/android/childplayer/childplayer.apk");
		// The saved package must match the served file's length, so the download creates the
		// missing folders before it writes.
		assertEquals(served.length(), new File(StoragePaths.otherDir + "/childplayer.apk").length());
	}

	@Test
	public void aPackageThatRunsOutOfRoomLeavesNothingAndLandsOnceThereIsRoom() throws Exception {
		openHome();
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent download = shadowOf(app()).getNextStartedService();
		// Registers the external storage with 1<<20 blocks and none free or available, so the
		// package cannot fit.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 0, 0);
		Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
		runUntil(() -> "下载失败...".equals(toast()));
		// A failed download must leave no file at its Path.
		assertFalse(new File(download.getStringExtra("Path")).exists());

		// The same intent is replayed after AppStart.prepareDevice, which the test expects to
		// leave room for the package to land.
		AppStart.prepareDevice();
		Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
		runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
	}

	@Test
	public void twoDownloadsAtOnceEachLandAndAreAnnouncedAtTheirOwnPath() throws Exception {
		String site = "http://www.kidsvideo.example/uploads/video/";
		File first = new File(StoragePaths.otherDir + "/v01.mp4");
		File second = new File(StoragePaths.otherDir + "/v02.mp4");
		ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class,
				new Intent().putExtra("URL", site + "v01.mp4").putExtra("Path", first.getPath())).create().startCommand(0, 1);
		// The second start reuses the same service instance with start id 2 while the first
		// download may still run.
		service.withIntent(new Intent().putExtra("URL", site + "v02.mp4").putExtra("Path", second.getPath())).startCommand(0, 2);
		runUntil(() -> shadowOf(app()).getBroadcastIntents().size() == 2);
		Set<String> announced = new HashSet<String>();
		for (Intent result : shadowOf(app()).getBroadcastIntents()) {
			announced.add(result.getStringExtra("Path"));
		}
		// Broadcast order is not fixed, so paths are compared as a set, and each path must appear
		// exactly once.
		assertEquals(new HashSet<String>(Arrays.asList(first.getPath(), second.getPath())), announced);
		assertEquals(new File(stubs, "www/www.kidsvideo.example/uploads/video/v01.mp4").length(), first.length());
		assertEquals(new File(stubs, "www/www.kidsvideo.example/uploads/video/v02.mp4").length(), second.length());
	}

	@Test
	public void versionResultsAndDownloadResultsEachSayTheirOwn() throws Exception {
		HomeActivity home = openHome();
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
		// at start-up a failed check says nothing
		new VersionCheckCallback(home).a(new IOException("unreachable"));
		// While firstLoad is set, an exception or a truncated body must not replace the start-up
		// alert.
		new VersionCheckCallback(home).a("{\"childplayer\": {\"verCode\": \"1\"");
		idle();
		assertSame(atStart, ShadowAlertDialog.getLatestAlertDialog());

		home.firstLoad = false;
		// With firstLoad cleared, verCode "1" brings the up-to-date message, and an unparsable
		// body brings the check-failed message.
		new VersionCheckCallback(home).a("{\"childplayer\": {\"verCode\": \"1\", \"apkUrl\": \"\", \"updateInfo\": \"\"}}");
		idle();
		assertEquals("当前已经是最新版本了~", message(ShadowAlertDialog.getLatestAlertDialog()));
		new VersionCheckCallback(home).a("not a version file");
		idle();
		assertEquals("网络异常，版本检测失败~", message(ShadowAlertDialog.getLatestAlertDialog()));

		File older = File.createTempFile("older", ".apk");
		// Copies a file into the temporary location so that a package already exists at the
		// service's Path.
		Files.copy(new File(stubs.getParentFile(), "target/resources.ap_").toPath(), older.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// a file already there is not fetched again: this URL has nothing behind it
		Intent existing = new Intent().putExtra("URL", "http://www.kidsvideo.example/none.apk").putExtra("Path", older.getPath());
		Robolectric.buildService(DownloadService.class, existing).create().startCommand(0, 1);
		// The toast for an existing package is raised although the URL serves nothing, so no
		// request was made.
		runUntil(() -> "您已安装了此应用...".equals(toast()));
		receive(home, "error", null);
		assertEquals("下载失败...", toast());

		// a result that comes after Home is gone and collected is dropped
		home.handler.activityRef.clear();
		// With the weak reference cleared, the handler has no activity to act on, and the idle
		// must complete without failure.
		home.handler.sendEmptyMessage(15);
		idle();
	}

	@Test
	public void withoutANetworkTheUpdateRowAsksNothing() throws Exception {
		network(-1);
		HomeActivity home = openHome();
		// Kept so the test can prove no progress or alert dialog is opened offline.
		android.app.Dialog before = ShadowDialog.getLatestDialog();
		home.findViewById(R.id.setting_item_update).performClick();
		assertEquals("网络连接异常，请检查网络", toast());
		assertFalse(home.dialogShowing);
		assertSame(before, ShadowDialog.getLatestDialog());
	}

	@Test
	public void laterClosesTheAppAndAboutShowsTheVersion() throws Exception {
		HomeActivity home = openHome();
		runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The negative button of the start-up alert finishes Home and kills the app's process.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(home.isFinishing());
		assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));

		HomeActivity again = openHome();
		again.findViewById(R.id.setting_item_about).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("关于", shadowOf(about).getTitle().toString());
		// The about message begins with the app name and version line.
		assertTrue(message(about).startsWith("儿童播放器\nAndroid V1.0\n"));
	}

	@Test
	public void appsAndHelpRowsOpenTheirPages() throws Exception {
		HomeActivity home = openHome();
		home.findViewById(R.id.setting_item_apps).performClick();
		idle();
		Intent apps = nextStarted();
		assertEquals(BaseWebViewActivity.class.getName(), apps.getComponent().getClassName());
		assertEquals("http://www.player-site.example/uploads/android/childplayer/html/apps.html", apps.getStringExtra("url"));
		// Each row passes its own url and title extras to BaseWebViewActivity.
		assertEquals("精品应用", apps.getStringExtra("title"));
		home.findViewById(R.id.setting_item_help).performClick();
		idle();
		assertEquals("帮助", nextStarted().getStringExtra("title"));
	}

	@Test
	public void feedbackIsKeptOnThisMachine() throws Exception {
		HomeActivity home = openHome();
		home.findViewById(R.id.setting_item_feedback).performClick();
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(form).getView()).setText("希望多一些儿歌");
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The text is written to feedback.txt in the app's files directory, followed by a newline.
		assertEquals("希望多一些儿歌\n", new String(Files.readAllBytes(new File(app().getFilesDir(), "feedback.txt").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void shareTabAndShareRowOfferTheAppsText() throws Exception {
		HomeActivity home = openHome();
		((RadioButton) home.findViewById(R.id.radio_share)).setChecked(true);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("我在用“儿童播放器”给孩子看动画儿歌，快来下载吧！", share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(((RadioButton) home.findViewById(R.id.radio_home)).isChecked());
		assertFalse(((RadioButton) home.findViewById(R.id.radio_share)).isChecked());

		// The row with id setting_item_refresh opens the same chooser.
		home.findViewById(R.id.setting_item_refresh).performClick();
		assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
	}

	@Test
	public void exitAsksAndOnlyConfirmingClosesThePages() throws Exception {
		HomeActivity home = openHome();
		// The back key asks for confirmation, and the negative button leaves Home open.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定要退出吗？", message(ShadowAlertDialog.getLatestAlertDialog()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(home.isFinishing());

		home.findViewById(R.id.setting_item_share).performClick();
		// Confirming through the setting_item_share row finishes Home and every page in openPages.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(home.isFinishing());
		assertTrue(home.getAppContext().openPages.stream().allMatch(page -> page.isFinishing()));
	}

	@Test
	public void theNoWifiCheckboxKeepsItsStateAcrossStarts() throws Exception {
		HomeActivity home = openHome();
		CheckBox noWifi = (CheckBox) home.findViewById(R.id.setting_nowifi_check);
		// The checkbox is checked on a fresh start, and the unchecked state must survive into the
		// next Home.
		assertTrue(noWifi.isChecked());
		noWifi.setChecked(false);
		assertFalse(((CheckBox) openHome().findViewById(R.id.setting_nowifi_check)).isChecked());
	}
}
