/*
 * Timer task that aborts a slow page. If the web view's progress is still under 60 when the task
 * runs, loading stops, the timer is cancelled and purged, and message 3 is sent.
 */
package com.fensaria.childplayer.activity;

import java.util.TimerTask;

class WebLoadTimeoutTask extends TimerTask
{
  final BaseWebViewActivity activity;

  WebLoadTimeoutTask(BaseWebViewActivity baseWebViewActivity)
  {
    this.activity = baseWebViewActivity;
  }

  @Override
  public void run()
  {
    // At progress 60 or above the task does nothing, so on a repeating schedule it keeps checking
    // until it is cancelled.
    if (this.activity.webView.getProgress() < 60)
    {
      this.activity.webView.stopLoading();
      if (this.activity.timer != null)
      {
        this.activity.timer.cancel();
        this.activity.timer.purge();
      }
      this.activity.handler.sendEmptyMessage(3);
    }
  }
}
