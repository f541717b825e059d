package com.fensaria.childplayer.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final VideoPlayerActivity activity;

  VideoGestureListener(VideoPlayerActivity paramVideoPlayerActivity)
  {
    this.activity = paramVideoPlayerActivity;
  }

  @Override
  public boolean onDoubleTap(MotionEvent paramMotionEvent)
  {
    if (this.activity.completed)
      VideoPlayerActivity.access$100(this.activity, 1);
    else
      VideoPlayerActivity.access$100(this.activity, 0);
    this.activity.completed = !this.activity.completed;
    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent)
  {
    if (!this.activity.controlsShowing)
    {
      this.activity.showControls();
      this.activity.scheduleHideControls();
    }
    else
    {
      this.activity.cancelScheduledHide();
      this.activity.hideControls();
    }
    return true;
  }
}
