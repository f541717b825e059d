/*
 * Switches the home screen's tabs. Each selection records currentTab, loads that tab's data the
 * first time it is needed, and sets viewFlipper to a child index before calling showNext.
 */
package com.fensaria.childplayer.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fensaria.childplayer.R;

class HomeTabCheckedListener
  implements RadioGroup.OnCheckedChangeListener
{
  final HomeActivity activity;

  HomeTabCheckedListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    switch (checkedId)
    {
    case R.id.radio_home:
      this.activity.currentTab = 0;
      if (!this.activity.latestLoaded)
        this.activity.refreshLatest();
      // showNext moves one child past the index just set. Home ends on the child after 2 (wrapping
      // to 0 if there are only three), the cache list on child 1 and settings on child 2.
      this.activity.viewFlipper.setDisplayedChild(2);
      this.activity.viewFlipper.showNext();
      break;
    case R.id.radio_cachelist:
      this.activity.currentTab = 1;
      if (!this.activity.videosLoaded)
      {
        // Runs only while videosLoaded is false, and the new task is kept in the activity's
        // loadTask.
        this.activity.loadTask = new LoadVideosTask(this.activity);
        this.activity.loadTask.execute();
      }
      this.activity.viewFlipper.setDisplayedChild(0);
      this.activity.viewFlipper.showNext();
      break;
    case R.id.radio_share:
      // sharing is not a tab: restore the previous selection
      ((RadioButton)group.getChildAt(this.activity.currentTab)).setChecked(true);
      ((RadioButton)group.getChildAt(2)).setChecked(false);
      // currentTab is left unchanged here, so the restore above returns to the last real tab. This
      // depends on the tab buttons sitting at child indexes 0, 1 and 3, the values currentTab
      // takes.
      this.activity.shareApp();
      break;
    case R.id.radio_setting:
      this.activity.currentTab = 3;
      this.activity.viewFlipper.setDisplayedChild(1);
      this.activity.viewFlipper.showNext();
      break;
    default:
      break;
    }
  }
}
