package com.fensaria.childplayer.activity;

import android.view.View;

class HomeActionClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeActionClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!this.activity.dialogShowing)
    {
      this.activity.dialogShowing = true;
      this.activity.showExitDialog();
    }
  }
}
