/*
 * Routes a clicked URL by its lower-cased ending. .mp4 starts BaiduT5PlayerActivity with the URL
 * as intent data, .apk goes to downloadFile, and anything else opens as a web page with an empty
 * title. Article clicks are ignored.
 */
package com.fensaria.childplayer.activity;

import android.content.Intent;
import android.net.Uri;

import com.fensaria.childplayer.R;
import com.fensaria.childplayer.app.StoragePaths;
import com.fensaria.childplayer.model.Article;
import com.fensaria.childplayer.util.FileUtils;

import java.io.File;
import java.util.Locale;

class HomeLinkHandler
  implements VideoActionListener
{
  final HomeActivity activity;

  HomeLinkHandler(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onArticleClick(Article video)
  {
  }

  @Override
  public void onUrlClick(String url)
  {
    // Lower-casing uses the default locale, so an upper-case .MP4 ending also matches.
    if (url.toLowerCase(Locale.getDefault()).endsWith(".mp4"))
    {
      // without a connection only an already cached video can be played
      if ((!this.activity.isNetworkConnected()) && (!new File(StoragePaths.videoDir + "/" + FileUtils.getBaseName(url) + ".lu").exists()))
      {
        // Reached only when there is no connection and no .lu file named after the URL's base name
        // exists under videoDir.
        this.activity.showMessage("网络连接异常...");
      }
      else
      {
        Intent intent = new Intent(this.activity, BaiduT5PlayerActivity.class);
        intent.setData(Uri.parse(url));
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
      }
    }
    else if (url.toLowerCase(Locale.getDefault()).endsWith(".apk"))
    {
      this.activity.downloadFile(url);
    }
    else
    {
      this.activity.openWebPage(url, "");
    }
  }
}
