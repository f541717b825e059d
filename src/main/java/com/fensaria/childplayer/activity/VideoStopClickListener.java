/*
 * Listener for the stop button. Like the close button, it leaves playback by calling exitPlayer on
 * the video player activity.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class VideoStopClickListener
  implements View.OnClickListener
{
  final VideoPlayerActivity activity;

  VideoStopClickListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.exitPlayer();
  }
}
