package com.fensaria.childplayer.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.fensaria.childplayer.util.StringUtils;

class VideoPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final VideoPlayerActivity activity;

  VideoPreparedListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public void onPrepared(MediaPlayer paramMediaPlayer)
  {
    this.activity.applyScaleMode(1);
    this.activity.completed = false;
    this.activity.loadingView.setVisibility(View.GONE);
    this.activity.mobileTipView.setVisibility(View.GONE);
    if (this.activity.controlsShowing)
      this.activity.showControls();
    int i = this.activity.videoView.getDuration();
    this.activity.progressBar.setMax(i);
    this.activity.totalTimeText.setText(StringUtils.formatTime(i));
    this.activity.videoView.start();
    this.activity.scheduleHideControls();
    this.activity.handler.sendEmptyMessage(0);
  }
}
