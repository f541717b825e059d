/*
 * Back-key handler for the player. When the key is back and a video view exists, it calls
 * exitPlayer and returns true to consume the key. Otherwise it returns false so normal key
 * handling goes on.
 */
package com.fensaria.childplayer.activity;

import android.view.KeyEvent;
import android.view.View;

class VideoBackKeyListener
  implements View.OnKeyListener
{
  final VideoPlayerActivity activity;

  VideoBackKeyListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    boolean handled = false;
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.activity.videoView != null))
    {
      this.activity.exitPlayer();
      handled = true;
    }
    return handled;
  }
}
