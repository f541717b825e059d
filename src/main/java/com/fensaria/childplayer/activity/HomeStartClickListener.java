/*
 * Click handler for the start button. Offline, it only shows the network error text. Online, it
 * sends message 1 to the activity's handler and then loads the first page, in that order.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

import com.fensaria.childplayer.R;

class HomeStartClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeStartClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    if (!this.activity.isNetworkConnected())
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
