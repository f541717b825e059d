package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.widget.OnRetryListener;

class HomeCallbackListener
  implements OnRetryListener
{
  final HomeActivity activity;

  HomeCallbackListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onRetry()
  {
    this.activity.loadFirstPage();
  }
}
