/*
 * Play/pause toggle. It cancels any pending control hide, then, if videoUrl is set, starts or
 * pauses the video view, flips paused and swaps the button image.
 */
package com.fensaria.childplayer.activity;

import android.text.TextUtils;
import android.view.View;

import com.fensaria.childplayer.R;

class VideoPlayPauseClickListener
  implements View.OnClickListener
{
  final VideoPlayerActivity activity;

  VideoPlayPauseClickListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.cancelScheduledHide();
    if ((!TextUtils.isEmpty(this.activity.videoUrl)) && (this.activity.videoUrl != null))
    {
      if (this.activity.paused)
      {
        // The automatic hide is scheduled again only when playback resumes, so the controls stay
        // visible while paused.
        this.activity.videoView.start();
        this.activity.paused = false;
        this.activity.playPauseButton.setImageResource(R.drawable.pause_button);
        this.activity.scheduleHideControls();
      }
      else
      {
        this.activity.videoView.pause();
        this.activity.paused = true;
        this.activity.playPauseButton.setImageResource(R.drawable.play_button);
      }
    }
  }
}
