/*
 * Tests BaseWebViewActivity as Home opens it for the help and apps pages served by the stub
 * server. page() opens Home, has it open the URL with a title, and builds the activity from the
 * intent Home started. The load is awaited through the WebView's last loaded URL. Progress, page
 * finish, the failure texts with their bottom bar, the home icon's retry, the stalled-load timeout
 * and the split between .apk links and other links are driven by calling the shadow WebView's
 * clients directly.
 */
package com.fensaria.childplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;

/** BaseWebViewActivity, the apps and help pages. */
public class WebPageTest extends AppHost {

	static final String help = "http://www.player-site.example/uploads/android/childplayer/html/help.html";

	static BaseWebViewActivity page(String url, String title) throws Exception {
		HomeActivity home = openHome();
		home.openWebPage(url, title);
		idle();
		return Robolectric.buildActivity(BaseWebViewActivity.class, nextStarted()).setup().get();
	}

	static String text(BaseWebViewActivity page, int id) {
		return ((android.widget.TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void thePageIsCheckedLoadedAndShowsItsProgress() throws Exception {
		final BaseWebViewActivity page = page(help, "帮助");
		assertEquals("帮助", text(page, R.id.act_title_tv_title));
		// The URL isn't loaded during setup, so the test waits until the WebView reports it as the
		// last one loaded.
		runUntil(() -> help.equals(shadowOf(page.webView).getLastLoadedUrl()));
		assertEquals(View.VISIBLE, page.findViewById(R.id.act_web_loading_view).getVisibility());
		// The chrome client's progress, 40 here, appears as the percentage in the loading hint.
		shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 40);
		assertEquals("正在加载 40%", text(page, R.id.activity_hint_web_tv));
		shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, help, null);
		shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, help);
		idle();
		// A normal start and finish hide the loading view, and the bottom bar that failures show
		// stays hidden.
		assertEquals(View.GONE, page.findViewById(R.id.act_web_loading_view).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.activity_web_bottom_bar).getVisibility());

		page.findViewById(R.id.act_title_tv_cancel).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void failuresShowTheirTextAndTheBottomBarAndHomeChecksAgain() throws Exception {
		// The stub server has no file for this path and answers 404, which shows the
		// unreachable-page text in the bottom bar.
		final BaseWebViewActivity missing = page("http://www.player-site.example/none.html", "帮助");
		runUntil(() -> missing.findViewById(R.id.activity_web_bottom_bar).getVisibility() == View.VISIBLE);
		assertEquals("网页无法访问，请稍后重试", text(missing, R.id.activity_web_tv_compile));

		network(-1);
		// The same help URL with no network shows the not-connected text instead, so the two
		// failures are told apart by the network state.
		final BaseWebViewActivity offline = page(help, "帮助");
		runUntil(() -> offline.findViewById(R.id.activity_web_bottom_bar).getVisibility() == View.VISIBLE);
		assertEquals("网络未连接，请检查网络设置", text(offline, R.id.activity_web_tv_compile));
		network(android.net.ConnectivityManager.TYPE_WIFI);
		// With the network back, the home icon loads the page again and the bottom bar goes away.
		offline.findViewById(R.id.activity_web_icon_home).performClick();
		runUntil(() -> help.equals(shadowOf(offline.webView).getLastLoadedUrl()));
		assertEquals(View.GONE, offline.findViewById(R.id.activity_web_bottom_bar).getVisibility());

		// stalled at 30% when the 15 s are up: the timeout runs on the timer's own thread
		shadowOf(offline.webView).getWebViewClient().onPageStarted(offline.webView, help, null);
		shadowOf(offline.webView).getWebChromeClient().onProgressChanged(offline.webView, 30);
		// The task is run at once instead of after 15 s. The thread has the name a java.util.Timer
		// gives its first thread, and join makes its work end before idle() lets the main thread
		// show the result.
		Thread timer = new Thread(offline.timerTask, "Timer-0");
		timer.start();
		timer.join();
		idle();
		assertEquals(View.VISIBLE, offline.findViewById(R.id.activity_web_bottom_bar).getVisibility());
		assertEquals("网页无法访问，请稍后重试", text(offline, R.id.activity_web_tv_compile));
		offline.cancelTimers();
	}

	@Test
	public void apkLinksAreDownloadedAndOtherLinksOpened() throws Exception {
		BaseWebViewActivity page = page("http://www.player-site.example/uploads/android/childplayer/html/apps.html", "精品应用");
		String apk = "http://www.kidsvideo.example/uploads/android/childplayer/childplayer.apk";
		// An .apk link starts DownloadService with the link in the URL extra instead of being
		// loaded; any other link loads in the same WebView.
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, apk);
		android.content.Intent download = shadowOf(app()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals(apk, download.getStringExtra("URL"));
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, help);
		assertEquals(help, shadowOf(page.webView).getLastLoadedUrl());
	}
}
