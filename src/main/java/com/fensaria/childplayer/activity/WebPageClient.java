package com.fensaria.childplayer.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

class WebPageClient extends WebViewClient
{
  final BaseWebViewActivity activity;

  WebPageClient(BaseWebViewActivity paramBaseWebViewActivity)
  {
    this.activity = paramBaseWebViewActivity;
  }

  @Override
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    this.activity.defaultTitle = paramWebView.getTitle();
    this.activity.cancelTimers();
    this.activity.handler.sendEmptyMessage(4);
  }

  @Override
  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    this.activity.handler.sendEmptyMessage(1);
    if (this.activity.url.startsWith("http"))
    {
      this.activity.cancelTimers();
      this.activity.timer = new Timer();
      this.activity.initTimerTask();
      this.activity.timer.schedule(this.activity.timerTask, 15000L, 1L);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    if ((paramString.startsWith("http://")) && (paramString.contains(".apk")))
      this.activity.startDownload(paramString);
    else
      paramWebView.loadUrl(paramString);
    return true;
  }
}
