package com.fensaria.childplayer.activity;

import android.util.Log;
import android.view.View;

class BaiduT5NextClickListener
  implements View.OnClickListener
{
  final BaiduT5PlayerActivity activity;

  BaiduT5NextClickListener(BaiduT5PlayerActivity paramBaiduT5PlayerActivity)
  {
    this.activity = paramBaiduT5PlayerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    Log.v("BaiduT5PlayerActivity", "next btn clicked");
    this.activity.playerState = PlayerState.PLAYER_NEXT;
    this.activity.playAdjacent(true);
  }
}
