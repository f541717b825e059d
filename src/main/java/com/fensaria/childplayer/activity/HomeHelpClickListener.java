package com.fensaria.childplayer.activity;

import android.view.View;

import com.fensaria.childplayer.R;

class HomeHelpClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeHelpClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.openWebPage("http://www.player-site.example/uploads/android/childplayer/html/help.html", this.activity.getString(R.string.titlebar_help_text));
  }
}
