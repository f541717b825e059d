package com.fensaria.childplayer.activity;

import android.view.View;

class WebViewBackClickListener
  implements View.OnClickListener
{
  final BaseWebViewActivity activity;

  WebViewBackClickListener(BaseWebViewActivity paramBaseWebViewActivity)
  {
    this.activity = paramBaseWebViewActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onBackPressed();
  }
}
