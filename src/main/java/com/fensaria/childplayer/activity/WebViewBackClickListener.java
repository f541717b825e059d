/*
 * Listener for the back button. It passes the click to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class WebViewBackClickListener
  implements View.OnClickListener
{
  final BaseWebViewActivity activity;

  WebViewBackClickListener(BaseWebViewActivity baseWebViewActivity)
  {
    this.activity = baseWebViewActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.onBackPressed();
  }
}
