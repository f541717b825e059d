package com.fensaria.childplayer.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fensaria.childplayer.R;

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
    this.activity.hintView.setText(this.activity.getResourceText(R.string.loading_text) + " " + paramInt + "%");
  }
}
