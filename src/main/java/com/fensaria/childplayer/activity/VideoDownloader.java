/*
 * Downloads videoUrl into the activity's cacheFile, resuming from the bytes already on disk.
 * Progress is shared through activity fields: downloadConnection, downloadedSize and totalSize.
 * Message 2 is sent to the handler only when the stream ends cleanly. A failure, a response other
 * than 200 or 206, or an unknown length just ends the run and leaves the file as it is.
 */
package com.fensaria.childplayer.activity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class VideoDownloader
  implements Runnable
{
  final VideoPlayerActivity activity;

  VideoDownloader(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public void run()
  {
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try
    {
      if (!this.activity.cacheFile.getParentFile().exists())
        this.activity.cacheFile.getParentFile().mkdirs();
      // createNewFile does nothing when the file already exists, so a partial file is kept for
      // resuming.
      this.activity.cacheFile.createNewFile();
      // resume from what is already on disk
      this.activity.downloadedSize = this.activity.cacheFile.length();
      URL url = new URL(this.activity.videoUrl);
      this.activity.downloadConnection = (HttpURLConnection)url.openConnection();
      this.activity.downloadConnection.setRequestProperty("User-Agent", "NetFox");
      // Example: with 1,000 bytes already cached, the header asks for bytes=1000-, which is the
      // rest of the file.
      this.activity.downloadConnection.setRequestProperty("RANGE", "bytes=" + this.activity.downloadedSize + "-");
      this.activity.downloadConnection.setConnectTimeout(10000);
      int responseCode = this.activity.downloadConnection.getResponseCode();
      if ((responseCode != 200) && (responseCode != 206))
        return;
      // 200: the server ignored the range and sends the whole video, which replaces the partial file
      if (responseCode == 200)
        this.activity.downloadedSize = 0L;
      // The int length is widened to long. A value of -1 means the length is unknown and the run
      // ends.
      this.activity.totalSize = this.activity.downloadConnection.getContentLength();
      if (this.activity.totalSize == -1L)
        return;
      // The stream appends only for 206. For 200 it truncates the file and rewrites it from byte
      // 0.
      outputStream = new FileOutputStream(this.activity.cacheFile, responseCode == 206);
      inputStream = this.activity.downloadConnection.getInputStream();
      // For 206 the content length covers only the remaining bytes, so adding downloadedSize gives
      // the full size: 1,000 cached plus 4,000 remaining makes totalSize 5,000. For 200,
      // downloadedSize is 0, so totalSize stays at the full length.
      this.activity.totalSize += this.activity.downloadedSize;
      byte[] buffer = new byte[4096];
      while (true)
      {
        int read = inputStream.read(buffer);
        if (read == -1)
        {
          this.activity.downloadConnection.disconnect();
          this.activity.handler.sendEmptyMessage(2);
          break;
        }
        try
        {
          outputStream.write(buffer, 0, read);
          this.activity.downloadedSize += read;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          // the video stays incomplete, so it is not marked complete
          return;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Both streams are closed here on every exit path, including the early returns. The
      // connection, however, is disconnected only at the normal end of the stream.
      if (outputStream != null)
      {
        try
        {
          outputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
