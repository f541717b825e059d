/*
 * Click listener that calls shareApp on the home activity, whatever view it is attached to.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class HomeRefreshClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeRefreshClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.shareApp();
  }
}
