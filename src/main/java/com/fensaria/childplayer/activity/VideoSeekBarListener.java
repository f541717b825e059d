package com.fensaria.childplayer.activity;

import android.view.View;
import android.widget.SeekBar;

class VideoSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final VideoPlayerActivity activity;

  VideoSeekBarListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    if (paramBoolean)
      this.activity.videoView.seekTo(paramInt);
    else
      this.activity.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar)
  {
    this.activity.loadingView.setVisibility(View.VISIBLE);
    this.activity.handler.removeMessages(1);
  }

  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    this.activity.handler.sendEmptyMessageDelayed(1, 6868L);
  }
}
