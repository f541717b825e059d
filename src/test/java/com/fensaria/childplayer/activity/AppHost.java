/*
 * Each test starts from the same ground: @Before starts the stub server with the videos data,
 * prepares the device, wipes the app's storage and connects Wi-Fi, and @After waits for the app's
 * background work. openHomePage reaches Home the way the app does, by launching the splash page
 * and building Home from the intent it started. The other helpers drive the main looper, the
 * network and the shadows that the test classes assert on.
 */
package com.fensaria.childplayer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fensaria.childplayer.app.AppContext;
import com.fensaria.childplayer.app.StoragePaths;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.AppStart;
import stubs.StubServer;

/** The host of the tests: the stub server, the device, its network, and the app opened as a user opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppHost {

	/**
	 * The build must set stubs.dir; without it, new File(null) throws and the class fails to load.
	 */
	static final File stubs = new File(System.getProperty("stubs.dir"));

	@Before
	public void startHost() throws Exception {
		StubServer.start();
		StubServer.data = new File(stubs, "data/videos.json");
		StubServer.ranges = true;
		AppStart.prepareDevice();
		// Removes what earlier tests kept, such as cached videos and pictures, so each test sees
		// only what it creates.
		delete(new File(StoragePaths.rootDir));
		// A static field outlives a single test, so it is set again before each one.
		HomeActivity.page = 2;
		// Tests start connected over Wi-Fi; a test that calls network(-1) goes offline.
		network(ConnectivityManager.TYPE_WIFI);
	}

	/**
	 * What the test's pages still load, on the picture pool, the cache list's task and the app's
	 * own threads (its requests, such as the version check that Home starts with or without a
	 * network), ends within the test: handed to the main looper as the next test begins, it
	 * would run there before that test has an application. What it hands on is dropped with the
	 * test's looper.
	 */
	@After
	public void finishBackgroundWork() throws Exception {
		// The pool is private and static in AppContext, so it is reached by reflection under its
		// field name.
		Field pool = AppContext.class.getDeclaredField("imageLoader");
		pool.setAccessible(true);
		ThreadPoolExecutor loader = (ThreadPoolExecutor) pool.get(null);
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		long end = System.currentTimeMillis() + 20000;
		// Polls every 20 ms for up to 20 s; only AsyncTasks that are running count, not queued
		// ones.
		while (loader.getActiveCount() + tasks.getActiveCount() > 0 || !loader.getQueue().isEmpty() || appThreadsRunning()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("background work still running");
			}
			Thread.sleep(20);
		}
	}

	/** Whether a thread that the app starts without a name, a request or a download, still runs. */
	static boolean appThreadsRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Threads made without a name are called Thread- plus a number. Any such thread counts
			// here, and the named player thread never does.
			if (thread.getName().startsWith("Thread-")) {
				return true;
			}
		}
		return false;
	}

	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Connects the network of the given type, or none for -1. */
	static void network(int type) {
		ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what a device without a connection reports.
		shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Opens the app from its launcher page, as a user does, and follows it to Home. */
	static HomeActivity openHome() throws InterruptedException {
		return openHomePage().get();
	}

	/** As openHome, keeping Home's controller so that the device can be turned. */
	static ActivityController<HomeActivity> openHomePage() throws InterruptedException {
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Runs what the splash page posted, so that it has started Home before nextStarted reads
		// that intent.
		idle();
		ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup();
		final HomeActivity home = page.get();
		// Without a network nothing is waited for, and Home is returned at once.
		if (home.isNetworkConnected()) {
			// the refresh button is disabled while the first page is asked for
			AppStart.runUntil(() -> home.refreshButton.isEnabled() && home.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
		}
		return page;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper a task at a time until done(), so that the states on the way are seen. */
	static void stepUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			// When the looper is idle, the loop sleeps 10 ms so background threads can post, for
			// at most 1000 rounds in all.
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(10);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("not reached");
		}
	}

	static void runUntil(BooleanSupplier done) throws InterruptedException {
		AppStart.runUntil(done);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void delete(File file) {
		// listFiles is null for a plain file or a missing path; children go first because a
		// directory must be empty before it can be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
