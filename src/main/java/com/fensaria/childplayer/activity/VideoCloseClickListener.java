/*
 * Listener for the close button. It ends playback by calling exitPlayer on the video player
 * activity.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

class VideoCloseClickListener
  implements View.OnClickListener
{
  final VideoPlayerActivity activity;

  VideoCloseClickListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.exitPlayer();
  }
}
