package com.fensaria.childplayer.activity;

import android.view.View;
import android.widget.AbsListView;

import com.fensaria.childplayer.R;

class HomeScrollListener
  implements AbsListView.OnScrollListener
{
  final HomeActivity activity;

  HomeScrollListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    this.activity.latestListView.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    this.activity.latestListView.onScrollStateChanged(paramAbsListView, paramInt);
    boolean bool = false;
    try
    {
      bool = paramAbsListView.getPositionForView(this.activity.footerView) == paramAbsListView.getLastVisiblePosition();
    }
    catch (Exception localException)
    {
      // treated as not scrolled to the footer
    }
    if (bool)
    {
      this.activity.footerText.setText(R.string.load_ing);
      this.activity.footerProgress.setVisibility(View.VISIBLE);
      this.activity.loadNextPage();
    }
  }
}
