package com.fensaria.childplayer.activity;

import android.media.MediaPlayer;

class VideoCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final VideoPlayerActivity activity;

  VideoCompletionListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public void onCompletion(MediaPlayer paramMediaPlayer)
  {
    this.activity.exitPlayer();
  }
}
