/*
 * Runs player commands for the T5 player activity on the given looper, chosen by msg.what. Message
 * 0 starts playback of videoUrl, resuming at lastPosition when one is set. Message 2 writes the
 * finished cache file's details onto the current video and saves it. Message 3 shows a playback
 * error message. Every case reads and writes fields of the shared activity, so those fields must
 * be set before the message is sent.
 */
package com.fensaria.childplayer.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class BaiduT5PlayerHandler extends Handler
{
  final BaiduT5PlayerActivity activity;

  public BaiduT5PlayerHandler(BaiduT5PlayerActivity baiduT5PlayerActivity, Looper looper)
  {
    super(looper);
    this.activity = baiduT5PlayerActivity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
      if (this.activity.playerState != PlayerState.PLAYER_IDLE)
      {
        // Waits once on activity.lock until other code calls notify on it, so the previous player
        // can reach idle first. It is an if and not a loop, so a single notify releases it. An
        // interrupt only prints the trace and falls through to starting playback.
        synchronized (this.activity.lock)
        {
          try
          {
            this.activity.lock.wait();
            Log.v("BaiduT5PlayerActivity", "wait player status to idle");
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
      }
      this.activity.videoView.setVideoPath(this.activity.videoUrl);
      // lastPosition is used only once: after the seek it is reset to 0, so the next start plays
      // from the beginning.
      if (this.activity.lastPosition > 0)
      {
        this.activity.videoView.seekTo(this.activity.lastPosition);
        this.activity.lastPosition = 0;
      }
      // useHardwareDecode true passes decode mode 0, and false passes 1.
      this.activity.videoView.setDecodeMode(!this.activity.useHardwareDecode ? 1 : 0);
      this.activity.videoView.showCacheInfo(true);
      this.activity.videoView.start();
      this.activity.playerState = PlayerState.PLAYER_PREPARING;
      break;
    case 2:
    {
      // size ends as the cache file's length. The download task's file is measured and renamed
      // onto cacheFile, then cacheFile is measured again if it exists. This covers both a fresh
      // rename and a cache left from an earlier run.
      long size = 0L;
      if ((this.activity.downloadTask != null) && (this.activity.downloadTask.e().exists()))
      {
        size = this.activity.downloadTask.e().length();
        this.activity.downloadTask.e().renameTo(this.activity.cacheFile);
      }
      if (this.activity.cacheFile.exists())
        size = this.activity.cacheFile.length();
      if (this.activity.currentVideo != null)
      {
        // The cache path goes into author and the byte size into viewCount. The favorite flag is
        // set to y, and when a video view exists its duration goes into praiseCount. All of it is
        // then saved through appData.
        this.activity.currentVideo.setAuthor(this.activity.cachePath);
        this.activity.currentVideo.setViewCount(String.valueOf(size));
        this.activity.currentVideo.setFavoriteFlag("y");
        if (this.activity.videoView != null)
          this.activity.currentVideo.setPraiseCount(String.valueOf(this.activity.videoView.getDuration()));
        this.activity.appData.updateVideo(this.activity.currentVideo);
        // The update broadcast is sent only when the video is not already in cacheList, so a
        // listed video is not announced twice.
        if (this.activity.cacheList.indexOf(this.activity.currentVideo) == -1)
          this.activity.sendUpdateBroadcast(this.activity.currentVideo);
      }
      break;
    }
    case 3:
      this.activity.showMessage("播放出错~");
      break;
    default:
      break;
    }
  }
}
