/*
 * Chrome client that shows page-load progress in hintView as the loading text followed by the
 * percentage, for example the loading text then 45%.
 */
package com.fensaria.childplayer.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fensaria.childplayer.R;

class WebProgressChromeClient extends WebChromeClient
{
  final BaseWebViewActivity activity;

  WebProgressChromeClient(BaseWebViewActivity baseWebViewActivity)
  {
    this.activity = baseWebViewActivity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    this.activity.hintView.setText(this.activity.getResourceText(R.string.loading_text) + " " + newProgress + "%");
  }
}
