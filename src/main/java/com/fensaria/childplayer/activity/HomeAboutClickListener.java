package com.fensaria.childplayer.activity;

import android.content.pm.PackageManager;
import android.view.View;

import com.fensaria.childplayer.R;

class HomeAboutClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeAboutClickListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!this.activity.dialogShowing)
    {
      this.activity.dialogShowing = true;
      String str1 = this.activity.getString(R.string.app_name);
      try
      {
        String str3 = str1 + "\nAndroid V" + this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        str1 = str3;
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException)
      {
        localNameNotFoundException.printStackTrace();
      }
      String str2 = str1 + this.activity.getString(R.string.settings_about_text);
      this.activity.showErrorDialog(str2, this.activity.getString(R.string.settings_about));
    }
  }
}
