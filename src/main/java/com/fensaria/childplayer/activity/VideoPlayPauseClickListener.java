package com.fensaria.childplayer.activity;

import android.text.TextUtils;
import android.view.View;

class VideoPlayPauseClickListener
  implements View.OnClickListener
{
  final VideoPlayerActivity activity;

  VideoPlayPauseClickListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.cancelScheduledHide();
    if ((!TextUtils.isEmpty(this.activity.videoUrl)) && (this.activity.videoUrl != null))
    {
      if (this.activity.paused)
      {
        this.activity.videoView.start();
        this.activity.paused = false;
        this.activity.playPauseButton.setImageResource(2130837573);
        this.activity.scheduleHideControls();
      }
      else
      {
        this.activity.videoView.pause();
        this.activity.paused = true;
        this.activity.playPauseButton.setImageResource(2130837576);
      }
    }
  }
}
