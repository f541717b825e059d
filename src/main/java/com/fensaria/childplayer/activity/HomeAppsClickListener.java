/*
 * Opens a fixed page of more apps through the home activity's openWebPage, using the
 * titlebar_moreapp_text string as its title.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

import com.fensaria.childplayer.R;

class HomeAppsClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeAppsClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.openWebPage("http://www.player-site.example/uploads/android/childplayer/html/apps.html", this.activity.getString(R.string.titlebar_moreapp_text));
  }
}
