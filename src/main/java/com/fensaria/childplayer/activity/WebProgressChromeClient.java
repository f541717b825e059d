package com.fensaria.childplayer.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient
{
  final BaseWebViewActivity activity;

  WebProgressChromeClient(BaseWebViewActivity paramBaseWebViewActivity)
  {
    this.activity = paramBaseWebViewActivity;
  }

  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.activity.hintView.setText(this.activity.getResourceText(2131099667) + " " + paramInt + "%");
  }
}
