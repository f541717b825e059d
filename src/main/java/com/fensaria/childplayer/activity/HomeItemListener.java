package com.fensaria.childplayer.activity;

import com.fensaria.childplayer.model.Article;

class HomeItemListener
  implements VideoActionListener
{
  final HomeActivity activity;

  HomeItemListener(HomeActivity paramHomeActivity)
  {
    this.activity = paramHomeActivity;
  }

  @Override
  public void onArticleClick(Article paramArticle)
  {
    this.activity.playVideo(paramArticle);
  }

  @Override
  public void onUrlClick(String paramString)
  {
  }
}
