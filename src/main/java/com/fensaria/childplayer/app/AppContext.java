/*
 * Holds state for the whole process and offers two services. Pages are registered under int keys
 * and opened by sending a message through handler, with the key as what and the bundle as obj, the
 * same fields that handleAppMessage reads. loadImage keeps one disk copy per url and hands the
 * bitmap back through handler only if the view still wants that url.
 */
package com.fensaria.childplayer.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.widget.ImageView;

import com.fensaria.childplayer.database.VideoDao;
import com.fensaria.childplayer.model.Article;
import com.fensaria.childplayer.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: registered pages, the lists and database that all pages share, and the image
 * cache of the adapters.
 */
public class AppContext extends Application {

	/**
	 * Static, with two threads serving the images of every page; the tests read this field by
	 * reflection under this name.
	 */
	private static final ExecutorService imageLoader = Executors.newFixedThreadPool(2);

	private final SparseArray<Class<?>> pages = new SparseArray<Class<?>>();

	/** Pages now open, so that leaving the app can close them all. */
	public final ArrayList<Activity> openPages = new ArrayList<Activity>();

	public final ArrayList<Article> videoList = new ArrayList<Article>();

	public final ArrayList<Article> cacheList = new ArrayList<Article>();

	public VideoDao videoDao;

	private ContextHandler handler;

	private com.ta.util.b.m notifier;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new ContextHandler(this);
		videoDao = new VideoDao(this);
	}

	/** Registers the page opened under key. */
	public void registerPage(int key, Class<?> page) {
		pages.put(key, page);
	}

	/** Keeps the push notifier. */
	public void setPushNotifier(com.ta.util.b.m notifier) {
		this.notifier = notifier;
	}

	public void openPage(int key, Bundle bundle) {
		handler.obtainMessage(key, bundle).sendToTarget();
	}

	void handleAppMessage(Message message) {
		// A key that was never registered gives no page class.
		Intent intent = new Intent(this, pages.get(message.what));
		// The application context has no task of its own, so starting a page from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (message.obj != null) {
			intent.putExtras((Bundle) message.obj);
		}
		startActivity(intent);
	}

	/**
	 * Shows the image at url in view: downloaded once, off the main thread, into
	 * StoragePaths.imageDir.
	 */
	public void loadImage(final ImageView view, final String url) {
		// The tag is set before the empty check, so a view rebound to an empty url also refuses an
		// older image that is still loading.
		view.setTag(url);
		if (FileUtils.isNullOrEmpty(url)) {
			return;
		}
		final File file = new File(StoragePaths.imageDir, url.replaceAll("[^A-Za-z0-9.]", "_"));
		imageLoader.execute(new Runnable() {
			@Override
			public void run() {
				// A file that is already present is decoded without a download.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					FileUtils fileUtils = new FileUtils();
					try {
						InputStream in = fileUtils.openUrlStream(url);
						fileUtils.saveToFile(file.getPath(), in);
						in.close();
					} catch (IOException e) {
						// A failed download leaves no partial file behind, and the view is not
						// touched.
						file.delete();
						return;
					}
				}
				final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Only a view still tagged with this url takes the bitmap; a row reused
						// for another url keeps its own image.
						if (url.equals(view.getTag())) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
