/*
 * Listener for the refresh button. It starts loading again by calling startUrlCheck on the web
 * view activity.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class WebViewRefreshClickListener
  implements View.OnClickListener
{
  final BaseWebViewActivity activity;

  WebViewRefreshClickListener(BaseWebViewActivity baseWebViewActivity)
  {
    this.activity = baseWebViewActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.startUrlCheck();
  }
}
