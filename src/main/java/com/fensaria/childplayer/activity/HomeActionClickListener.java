/*
 * Opens the exit dialog on click. It checks dialogShowing first, so a tap is ignored while any
 * home dialog is flagged as open.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class HomeActionClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeActionClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    if (!this.activity.dialogShowing)
    {
      this.activity.dialogShowing = true;
      this.activity.showExitDialog();
    }
  }
}
