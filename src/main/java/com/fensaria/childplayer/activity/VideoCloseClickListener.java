package com.fensaria.childplayer.activity;

import android.view.View;

class VideoCloseClickListener
  implements View.OnClickListener
{
  final VideoPlayerActivity activity;

  VideoCloseClickListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.exitPlayer();
  }
}
