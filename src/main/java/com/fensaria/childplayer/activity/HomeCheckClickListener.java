package com.fensaria.childplayer.activity;

import android.view.View;

class HomeCheckClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeCheckClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.firstLoad = false;
    if (!this.activity.dialogShowing)
    {
      if (!this.activity.isWifiConnected())
      {
        this.activity.showMessage(this.activity.getString(2131099653));
      }
      else
      {
        this.activity.dialogShowing = true;
        this.activity.checkVersion();
      }
    }
  }
}
