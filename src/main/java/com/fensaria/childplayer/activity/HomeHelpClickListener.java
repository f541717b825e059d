/*
 * Opens the fixed help page through the home activity's openWebPage, using the titlebar_help_text
 * string as its title.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

import com.fensaria.childplayer.R;

class HomeHelpClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeHelpClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.openWebPage("http://www.player-site.example/uploads/android/childplayer/html/help.html", this.activity.getString(R.string.titlebar_help_text));
  }
}
