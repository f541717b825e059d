/*
 * Forwards every scroll event to latestListView and adds load-more paging. When a scroll state
 * change leaves the footer as the last visible row, it shows the loading text and spinner and asks
 * for the next page.
 */
package com.fensaria.childplayer.activity;

import android.view.View;
import android.widget.AbsListView;

import com.fensaria.childplayer.R;

class HomeScrollListener
  implements AbsListView.OnScrollListener
{
  final HomeActivity activity;

  HomeScrollListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.activity.latestListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    this.activity.latestListView.onScrollStateChanged(view, scrollState);
    boolean atFooter = false;
    try
    {
      atFooter = view.getPositionForView(this.activity.footerView) == view.getLastVisiblePosition();
    }
    catch (Exception e)
    {
      // treated as not scrolled to the footer
    }
    // This check runs on every scroll state change, so each change while the footer is the last
    // visible row calls loadNextPage again.
    if (atFooter)
    {
      this.activity.footerText.setText(R.string.load_ing);
      this.activity.footerProgress.setVisibility(View.VISIBLE);
      this.activity.loadNextPage();
    }
  }
}
