package com.fensaria.childplayer.activity;

import android.view.KeyEvent;
import android.view.View;

class VideoBackKeyListener
  implements View.OnKeyListener
{
  final VideoPlayerActivity activity;

  VideoBackKeyListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;
    if ((paramInt == KeyEvent.KEYCODE_BACK) && (this.activity.videoView != null))
    {
      this.activity.exitPlayer();
      bool = true;
    }
    return bool;
  }
}
