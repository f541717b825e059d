/*
 * Runs once the media player is prepared. It resets the scale to mode 1 with stretched false and
 * hides the loading and mobile tip views. It sets the seek bar range and the total time from the
 * duration, then starts playback, schedules the control hide and sends message 0 to the handler.
 */
package com.fensaria.childplayer.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.fensaria.childplayer.util.StringUtils;

class VideoPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final VideoPlayerActivity activity;

  VideoPreparedListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public void onPrepared(MediaPlayer mp)
  {
    this.activity.applyScaleMode(1);
    this.activity.stretched = false;
    this.activity.loadingView.setVisibility(View.GONE);
    this.activity.mobileTipView.setVisibility(View.GONE);
    if (this.activity.controlsShowing)
      this.activity.showControls();
    int duration = this.activity.videoView.getDuration();
    // The seek bar's max equals the duration, so a progress value can go straight to seekTo, as
    // VideoSeekBarListener does.
    this.activity.progressBar.setMax(duration);
    this.activity.totalTimeText.setText(StringUtils.formatTime(duration));
    this.activity.videoView.start();
    this.activity.scheduleHideControls();
    this.activity.handler.sendEmptyMessage(0);
  }
}
