/*
 * Seek bar listener. A drag by the user seeks the video to the progress value, and any update not
 * made by the user hides the loading view.
 */
package com.fensaria.childplayer.activity;

import android.view.View;
import android.widget.SeekBar;

class VideoSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final VideoPlayerActivity activity;

  VideoSeekBarListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    if (fromUser)
      this.activity.videoView.seekTo(progress);
    else
      this.activity.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
    // Touching the bar shows the loading view and removes pending message 1. Releasing the bar
    // posts message 1 again after 6868 ms.
    this.activity.loadingView.setVisibility(View.VISIBLE);
    this.activity.handler.removeMessages(1);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
    this.activity.handler.sendEmptyMessageDelayed(1, 6868L);
  }
}
