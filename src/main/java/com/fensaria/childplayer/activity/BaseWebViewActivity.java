/*
 * Shows a web page in a WebView screen. The page URL and title are read from a bundle, then
 * onCreateContent binds the views, enables JavaScript with custom clients and starts a background
 * thread. Several fields and methods are package-private, so the listeners, clients, timer task
 * and handler built with this activity can reach them. Those members set loading and bottom-bar
 * visibility, check connectivity, query the page status, start downloads and cancel timers.
 * onDestroy stops loading and cancels any timers.
 */
package com.fensaria.childplayer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.service.DownloadService;
import com.fensaria.childplayer.util.FileUtils;
import com.ta.util.b_2;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class BaseWebViewActivity extends BaseActivity {
	String defaultTitle;
	private Bundle bundle;
	private TextView titleView;
	private View bottomBar;
	private View loadingView;
	private Button actionButton;
	private ImageView homeIcon;
	TextView statusText;
	TextView hintView;
	int statusCode;
	String url;
	private String title;
	WebView webView;
	Timer timer;
	TimerTask timerTask;
	final Handler handler = new WebViewHandler(this);
	/**
	 * defaultTitle replaces the title only when the intent has no title extra and both views are
	 * being hidden. For example, updateVisibility(false, false) with an empty extra and
	 * defaultTitle set shows defaultTitle.
	 */
	void updateVisibility(boolean loadingVisibility, boolean bottomBarVisibility) {
		loadingView.setVisibility(loadingVisibility ? View.VISIBLE : View.GONE);
		bottomBar.setVisibility(bottomBarVisibility ? View.VISIBLE : View.GONE);
		boolean titleEntered = !TextUtils.isEmpty(this.getIntent().getStringExtra("title"));
		if (!titleEntered && !loadingVisibility && !bottomBarVisibility
				&& defaultTitle != null && !TextUtils.isEmpty(defaultTitle)) {
			titleView.setText(defaultTitle);
		}
	}

	/**
	 * Runs only while external storage is mounted. It passes the URL and a target path under
	 * StoragePaths.otherDir, named by FileUtils.getFileName, to DownloadService and shows a
	 * start-downloading message. Otherwise it asks the user to check the SD card.
	 */
	void startDownload(String url) {
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			Intent intent = new Intent();
			intent.putExtra("URL", url);
			intent.putExtra("Path", StoragePaths.otherDir + "/" + FileUtils.getFileName(url));
			intent.setClass(this, DownloadService.class);
			this.startService(intent);
			this.showMessageDialog("开始下载...", false);
		} else {
			this.showMessageDialog("请检测SD卡!", false);
		}

	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		WebSettings webViewSettings = webView.getSettings();
		webViewSettings.setJavaScriptEnabled(true);
		// Each client gets this activity so it can call back into it.
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebProgressChromeClient(this));
	}
	
	/**
	 * Creates the task without scheduling it.
	 */
	final void initTimerTask() {
		timerTask = new WebLoadTimeoutTask(this);
	}
	
	final void startUrlCheck() {
		// The new thread keeps blocking work off the UI thread. onCreateContent starts it only
		// after the views and WebView are set up.
		new Thread(new WebLoadRunnable(this)).start();
	}

	final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) BaseWebViewActivity.this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = manager.getActiveNetworkInfo();
		// A connection still being set up counts as available, and no active network gives false.
		return net != null && net.isConnectedOrConnecting();
	}
	
	final void cancelTimers() {
		// The null checks and resets let this run more than once, for example again from
		// onDestroy.
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}
	
	// Sends a HEAD request to the page URL; falls back to 404 on I/O failure.
	final int getUrlStatusCode() {
		int code = 404;
		try {
			// HEAD fetches only the status line and headers, not the page body.
			HttpHead request = new HttpHead(url);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			code = response.getStatusLine().getStatusCode();
			// Shutdown runs only after the status is read.
			client.getConnectionManager().shutdown();
		} catch (IOException e) {
		}
		return code;
	}
	
	public String getResourceText(int resId){
		// Converts the resource's CharSequence to a String.
		return getResources().getText(resId).toString() != null ?
				getResources().getText(resId).toString() : "";
	}
	
	@Override
	protected void onPrepareData(Bundle savedInstanceState) {
		super.onPrepareData(savedInstanceState);
		// If bundle is still null here, readArguments uses its default page and title.
		this.readArguments();
	}
	@Override
	public void onResponse(com.ta.d.b.c response) {
		super.onResponse(response);
		bundle = (Bundle) response.b();
		// An empty Bundle replaces null so the toString and getString calls below don't throw.
		if (bundle == null) {
			bundle = new Bundle();
		}
		b_2.c(this, "mBundle:" + bundle.toString() + "-response:" + response.toString());
		Log.d("==mBundle=", bundle.toString());
	}
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.bindViews();
		this.initWebView();
		this.startUrlCheck();
	}

	public void bindViews() {
		this.setContentView(R.layout.activity_web_view);
		titleView = ((TextView) this.findViewById(R.id.act_title_tv_title));
		// title must already be set by readArguments, and a null title shows empty text.
		titleView.setText(title);
		webView = ((WebView) this.findViewById(R.id.activity_web_view));
		loadingView = this.findViewById(R.id.act_web_loading_view);
		hintView = ((TextView) this.findViewById(R.id.activity_hint_web_tv));
		bottomBar = this.findViewById(R.id.activity_web_bottom_bar);
		statusText = ((TextView) this.findViewById(R.id.activity_web_tv_compile));
		actionButton =  ((Button) this.findViewById(R.id.act_title_tv_cancel));
		actionButton.setOnClickListener(new WebViewBackClickListener(this));
		homeIcon = ((ImageView) this.findViewById(R.id.activity_web_icon_home));
		homeIcon.setOnClickListener(new WebViewRefreshClickListener(this));
	}

	// Without arguments, a default page and title are used.
	public void readArguments() {
		// A non-null bundle without a "url" key gives a null url, not the default.
		url = bundle == null ? "http://www.61ertong.com" : bundle
				.getString("url"); 
		title = bundle == null ? "六一儿童网" : bundle.getString("title");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// webView is still null if the activity is destroyed before bindViews runs.
		if (webView != null) {
			webView.stopLoading();
		}
		cancelTimers();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.mobstat.d.b(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.baidu.mobstat.d.a(this);
	}
}
