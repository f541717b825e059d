package com.fensaria.childplayer.activity;

import android.view.View;

import com.fensaria.childplayer.R;

class HomeStartClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeStartClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!this.activity.isWifiConnected())
    {
      this.activity.showMessage(this.activity.getString(R.string.network_error2));
    }
    else
    {
      this.activity.handler.sendEmptyMessage(1);
      this.activity.loadFirstPage();
    }
  }
}
