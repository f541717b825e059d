/*
 * Click handler for the version check. It first clears firstLoad, even when the click is then
 * ignored. Unless a dialog is flagged open, it either shows the network error or marks a dialog
 * open and calls checkVersion.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

import com.fensaria.childplayer.R;

class HomeCheckClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeCheckClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.firstLoad = false;
    if (!this.activity.dialogShowing)
    {
      if (!this.activity.isNetworkConnected())
      {
        this.activity.showMessage(this.activity.getString(R.string.network_error2));
      }
      else
      {
        this.activity.dialogShowing = true;
        this.activity.checkVersion();
      }
    }
  }
}
