/*
 * Home list item listener that only plays videos: an article click goes to playVideo, and URL
 * clicks are ignored.
 */
package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.model.Article;

class HomeItemListener
  implements VideoActionListener
{
  final HomeActivity activity;

  HomeItemListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onArticleClick(Article video)
  {
    this.activity.playVideo(video);
  }

  @Override
  public void onUrlClick(String url)
  {
  }
}
