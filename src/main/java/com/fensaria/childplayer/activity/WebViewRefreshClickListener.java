package com.fensaria.childplayer.activity;

import android.view.View;

class WebViewRefreshClickListener
  implements View.OnClickListener
{
  final BaseWebViewActivity activity;

  WebViewRefreshClickListener(BaseWebViewActivity paramBaseWebViewActivity)
  {
    this.activity = paramBaseWebViewActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.startUrlCheck();
  }
}
