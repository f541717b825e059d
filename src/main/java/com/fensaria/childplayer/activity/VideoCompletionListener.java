/*
 * Completion listener. When the media player reaches the end, the player screen is closed through
 * exitPlayer instead of the video restarting.
 */
package com.fensaria.childplayer.activity;

import android.media.MediaPlayer;

class VideoCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final VideoPlayerActivity activity;

  VideoCompletionListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public void onCompletion(MediaPlayer mp)
  {
    this.activity.exitPlayer();
  }
}
