/*
 * Listener for the next button. It sets the activity's playerState to PLAYER_NEXT before calling
 * playAdjacent(true), so the new state is already in place when playAdjacent runs.
 */
package com.fensaria.childplayer.activity;

import android.util.Log;
import android.view.View;

class BaiduT5NextClickListener
  implements View.OnClickListener
{
  final BaiduT5PlayerActivity activity;

  BaiduT5NextClickListener(BaiduT5PlayerActivity baiduT5PlayerActivity)
  {
    this.activity = baiduT5PlayerActivity;
  }

  @Override
  public void onClick(View v)
  {
    Log.v("BaiduT5PlayerActivity", "next btn clicked");
    this.activity.playerState = PlayerState.PLAYER_NEXT;
    this.activity.playAdjacent(true);
  }
}
