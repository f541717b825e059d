/*
 * Gesture handler for the player view. A double tap switches between scale modes 1 and 0, tracked
 * by stretched. A confirmed single tap shows or hides the controls.
 */
package com.fensaria.childplayer.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final VideoPlayerActivity activity;

  VideoGestureListener(VideoPlayerActivity videoPlayerActivity)
  {
    this.activity = videoPlayerActivity;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e)
  {
    // stretched true applies mode 1 and false applies mode 0, then the flag flips, so successive
    // double taps alternate. onPrepared resets this to mode 1 with stretched false.
    if (this.activity.stretched)
      this.activity.applyScaleMode(1);
    else
      this.activity.applyScaleMode(0);
    this.activity.stretched = !this.activity.stretched;
    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e)
  {
    // Showing the controls also schedules an automatic hide. Hiding them first cancels any hide
    // still pending.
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
