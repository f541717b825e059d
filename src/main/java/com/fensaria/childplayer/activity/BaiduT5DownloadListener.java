package com.fensaria.childplayer.activity;

class BaiduT5DownloadListener extends com.ta.util.download.a
{
  final BaiduT5PlayerActivity activity;

  BaiduT5DownloadListener(BaiduT5PlayerActivity paramBaiduT5PlayerActivity)
  {
    this.activity = paramBaiduT5PlayerActivity;
  }

  @Override
  public void a(String paramString)
  {
    super.a(paramString);
    this.activity.playerHandler.sendEmptyMessage(2);
  }
}
