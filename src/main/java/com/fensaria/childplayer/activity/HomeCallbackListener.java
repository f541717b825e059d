/*
 * Pull-to-refresh callback. It reloads the home list from its first page by calling loadFirstPage
 * on the activity.
 */
package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.widget.OnRefreshListener;

class HomeCallbackListener
  implements OnRefreshListener
{
  final HomeActivity activity;

  HomeCallbackListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onRefresh()
  {
    this.activity.loadFirstPage();
  }
}
