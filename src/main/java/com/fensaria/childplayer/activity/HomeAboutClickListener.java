/*
 * Click handler for the home screen's about button. It joins the app name, the installed version
 * name and the about text, then shows the result in the activity's error dialog with the about
 * string as its title.
 */
package com.fensaria.childplayer.activity;

import android.content.pm.PackageManager;
import android.view.View;

import com.fensaria.childplayer.R;

class HomeAboutClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeAboutClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    // dialogShowing is set before the dialog opens, so further taps do nothing until something
    // clears the flag.
    if (!this.activity.dialogShowing)
    {
      this.activity.dialogShowing = true;
      String message = this.activity.getString(R.string.app_name);
      try
      {
        // If the package lookup fails, the version line is left out and the dialog still opens.
        message += "\nAndroid V" + this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }
      this.activity.showErrorDialog(message + this.activity.getString(R.string.settings_about_text), this.activity.getString(R.string.settings_about));
    }
  }
}
