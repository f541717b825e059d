/*
 * Maps page-load messages to the activity's views: 1 loading, 2 no network, 3 unstable network, 4
 * loaded. Messages 2 and 3 set statusText before calling updateVisibility(false, true), while 1
 * and 4 only change visibility. The handler is built without a looper, so it runs on the thread
 * that created it.
 */
package com.fensaria.childplayer.activity;

import android.os.Handler;
import android.os.Message;

import com.fensaria.childplayer.R;

class WebViewHandler extends Handler
{
  final BaseWebViewActivity activity;

  WebViewHandler(BaseWebViewActivity baseWebViewActivity)
  {
    this.activity = baseWebViewActivity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      this.activity.updateVisibility(true, false);
      break;
    case 2:
      this.activity.statusText.setText(this.activity.getString(R.string.no_network));
      this.activity.updateVisibility(false, true);
      break;
    case 3:
      this.activity.statusText.setText(R.string.network_unstable);
      this.activity.updateVisibility(false, true);
      break;
    case 4:
      this.activity.updateVisibility(false, false);
      break;
    default:
      break;
    }
    // The base handleMessage is called for every message, known codes included.
    super.handleMessage(msg);
  }
}
