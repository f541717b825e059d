/*
 * Download callback for the T5 player. After the base class's a(url) has run, it posts message 2
 * to the activity's playerHandler. In BaiduT5PlayerHandler, message 2 records the cached file.
 */
package com.fensaria.childplayer.activity;

class BaiduT5DownloadListener extends com.ta.util.download.a
{
  final BaiduT5PlayerActivity activity;

  BaiduT5DownloadListener(BaiduT5PlayerActivity baiduT5PlayerActivity)
  {
    this.activity = baiduT5PlayerActivity;
  }

  @Override
  public void a(String url)
  {
    super.a(url);
    this.activity.playerHandler.sendEmptyMessage(2);
  }
}
