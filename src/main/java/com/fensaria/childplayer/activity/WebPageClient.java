/*
 * WebViewClient that ties page loading to the activity's handler and timeout timer. When a page
 * starts it sends message 1 and, for http URLs, restarts the timeout. When a page finishes it
 * records the title, cancels the timers and sends message 4. Clicked http links containing .apk
 * become downloads, and all other links load in the same view.
 */
package com.fensaria.childplayer.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

class WebPageClient extends WebViewClient
{
  final BaseWebViewActivity activity;

  WebPageClient(BaseWebViewActivity baseWebViewActivity)
  {
    this.activity = baseWebViewActivity;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    this.activity.defaultTitle = view.getTitle();
    this.activity.cancelTimers();
    this.activity.handler.sendEmptyMessage(4);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    this.activity.handler.sendEmptyMessage(1);
    if (this.activity.url.startsWith("http"))
    {
      this.activity.cancelTimers();
      this.activity.timer = new Timer();
      this.activity.initTimerTask();
      // The first run comes after 15,000 ms, then the task repeats every 1 ms until it is
      // cancelled.
      this.activity.timer.schedule(this.activity.timerTask, 15000L, 1L);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if ((url.startsWith("http://")) && (url.contains(".apk")))
      this.activity.startDownload(url);
    else
      view.loadUrl(url);
    // Always returning true means the WebView never navigates by itself, so the loadUrl call above
    // is what loads the page.
    return true;
  }
}
