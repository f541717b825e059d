/*
 * Gives every page the same shared state and the same order of creation. onCreate first takes the
 * application's lists and database and makes a fresh SessionManager, then runs the hooks, which
 * subclasses override as needed. Fields filled by reflection are in place before onCreateContent
 * and onInitViews. A page is listed in AppContext.openPages from onCreate to onDestroy, and a
 * connectivity receiver is registered last in onCreate and removed in onDestroy.
 */
package com.fensaria.childplayer.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import com.fensaria.childplayer.app.AppContext;
import com.fensaria.childplayer.app.SessionManager;
import com.fensaria.childplayer.database.VideoDao;
import com.fensaria.childplayer.model.Article;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Base of every page. onCreate runs the page's steps in order: onPreCreate, onResponse with the
 * extras that opened the page, onPrepareData, setupContentView, the filling of the annotated
 * fields, onCreateContent and onInitViews.
 */
public class BaseActivity extends Activity {

	SessionManager sessionManager;

	VideoDao appData;

	/** The latest list and the cached videos, shared by all pages. */
	ArrayList<Article> videoList;
	ArrayList<Article> cacheList;

	private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Connectivity broadcasts are sticky, so registering delivers the current state at
			// once; skipping that one means onNetworkChanged only hears changes made after the
			// page opened.
			if (!isInitialStickyBroadcast()) {
				onNetworkChanged(com.ta.util.netstate.b.b(context));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext app = getAppContext();
		app.openPages.add(this);
		sessionManager = new SessionManager(this);
		// These are the application's own instances, not copies, so a change made by one page is
		// seen by every page.
		appData = app.videoDao;
		videoList = app.videoList;
		cacheList = app.cacheList;

		onPreCreate(savedInstanceState);
		onResponse(new com.ta.d.b.c(getIntent().getExtras()));
		onPrepareData(savedInstanceState);
		setupContentView(savedInstanceState);
		// This must follow setupContentView, since findViewById needs the layout, and must come
		// before onCreateContent and onInitViews, which use the fields.
		fillFields();
		onCreateContent(savedInstanceState);
		onInitViews();
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		getAppContext().openPages.remove(this);
		super.onDestroy();
	}

	/** Views go to the fields marked with their id, new instances to the fields marked for one. */
	private void fillFields() {
		// Walks from the runtime class up to BaseActivity but not into it, so fields of
		// intermediate classes are filled and BaseActivity's own fields never are.
		for (Class<?> type = getClass(); type != BaseActivity.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				try {
					if (field.isAnnotationPresent(com.ta.a.c.class)) {
						field.setAccessible(true);
						// An id that is missing from the layout leaves the field null. A view of
						// the wrong type makes Field.set throw IllegalArgumentException, which the
						// catch below does not take.
						field.set(this, findViewById(field.getAnnotation(com.ta.a.c.class).a()));
					} else if (field.isAnnotationPresent(com.ta.a.a.class)) {
						field.setAccessible(true);
						field.set(this, newInstance(field.getType()));
					}
				} catch (ReflectiveOperationException e) {
					// Any reflective failure stops onCreate here, before the later hooks run.
					throw new IllegalStateException("cannot fill " + field, e);
				}
			}
		}
	}

	private Object newInstance(Class<?> type) throws ReflectiveOperationException {
		try {
			// Only public constructors are found. One that takes a Context gets this page;
			// otherwise the no-argument one is used, and with neither, the second
			// NoSuchMethodException reaches fillFields.
			return type.getConstructor(Context.class).newInstance(this);
		} catch (NoSuchMethodException e) {
			return type.getConstructor().newInstance();
		}
	}

	protected void onPreCreate(Bundle savedInstanceState) {
	}

	public void onResponse(com.ta.d.b.c response) {
	}

	protected void onPrepareData(Bundle savedInstanceState) {
	}

	protected void setupContentView(Bundle savedInstanceState) {
	}

	protected void onCreateContent(Bundle savedInstanceState) {
	}

	protected void onInitViews() {
	}

	/** Called when connectivity changes while the page is open. */
	public void onNetworkChanged(com.ta.util.netstate.c type) {
	}

	public AppContext getAppContext() {
		return (AppContext) getApplication();
	}

	public void openPage(int key) {
		openPage(key, null);
	}

	/** Opens the page registered under key; the bundle reaches its onResponse. */
	public void openPage(int key, Bundle bundle) {
		getAppContext().openPage(key, bundle);
	}

	/** True when any network is connected. */
	public boolean isNetworkConnected() {
		return com.ta.util.netstate.b.b(this) != com.ta.util.netstate.c.none;
	}

	/** Videos download on Wi-Fi, or on any network when "NoWifiNoDwon" is false. Its default is true. */
	boolean mayDownloadVideos() {
		// Off c.wifi and with the preference never saved, this is false; saving NoWifiNoDwon as
		// false allows downloads on any network.
		return com.ta.util.netstate.b.b(this) == com.ta.util.netstate.c.wifi || !sessionManager.getBoolean("NoWifiNoDwon", true);
	}

	public void showMessage(String message) {
		showMessageDialog(message, false);
	}

	/** Shows the message; a long one stays longer. */
	public void showMessageDialog(String message, boolean longer) {
		Toast.makeText(this, message, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Leaves the app: every open page closes and the process ends. */
	public void exitApp() {
		// Iterates over a copy, since pages remove themselves from openPages in onDestroy; the
		// process is killed straight after the finish calls.
		for (Activity page : new ArrayList<Activity>(getAppContext().openPages)) {
			page.finish();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Listeners get action "com.fensaria.childplayer" with Action "updateCacheList" and the updated
	 * Article under "video".
	 */
	void sendUpdateBroadcast(Article video) {
		Intent intent = new Intent("com.fensaria.childplayer");
		Bundle b = new Bundle();
		b.putString("Action", "updateCacheList");
		b.putSerializable("video", video);
		intent.putExtras(b);
		sendBroadcast(intent);
	}
}
