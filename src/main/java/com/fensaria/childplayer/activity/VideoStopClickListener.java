package com.fensaria.childplayer.activity;

import android.view.View;

class VideoStopClickListener
  implements View.OnClickListener
{
  final VideoPlayerActivity activity;

  VideoStopClickListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.exitPlayer();
  }
}
