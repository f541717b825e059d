package com.fensaria.childplayer.activity;

import android.view.View;

class HomeRefreshClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeRefreshClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.shareApp();
  }
}
