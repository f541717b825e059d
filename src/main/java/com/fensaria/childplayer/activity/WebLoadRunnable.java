/*
 * Checks the page before it loads. For http URLs it sends message 2 when offline, or message 3
 * when the status code is not 200, and stops there. In all other cases it sends message 1 and
 * loads the URL into the web view.
 */
package com.fensaria.childplayer.activity;

class WebLoadRunnable
  implements Runnable
{
  final BaseWebViewActivity activity;

  WebLoadRunnable(BaseWebViewActivity baseWebViewActivity)
  {
    this.activity = baseWebViewActivity;
  }

  @Override
  public void run()
  {
    // URLs that do not start with http skip both the network check and the status check and load
    // directly.
    if (this.activity.url.startsWith("http"))
    {
      if (!this.activity.isNetworkAvailable())
      {
        this.activity.handler.sendEmptyMessage(2);
        return;
      }
      this.activity.statusCode = this.activity.getUrlStatusCode();
      if (this.activity.statusCode != 200)
      {
        this.activity.handler.sendEmptyMessage(3);
        return;
      }
    }
    this.activity.handler.sendEmptyMessage(1);
    if (this.activity.webView != null)
    {
      this.activity.webView.clearView();
      this.activity.webView.loadUrl(this.activity.url);
    }
  }
}
