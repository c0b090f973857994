/*
 * Turns GestureDetector callbacks into zoom, pan and fling actions on an ImageViewTouch. A double
 * tap steps to the next zoom level with animation, a one-finger scroll pans when the view is not
 * at scale 1, and a fling starts the view's fling at a third of the velocity. Taps and long
 * presses are forwarded as click and long-click. currentScaleFactor, scaleHandled and
 * flingAnimator are state shared with ImageViewTouch and the pinch listener.
 */
package com.welnonia.tatid.app1;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
  final ImageViewTouch imageView;
  
  ImageViewGestureListener(ImageViewTouch imageView) {
    this.imageView = imageView;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent e) {
    float scale = imageView.getScale();
    float targetScale = imageView.computeNextScale(scale, imageView.getMaxZoom());
    // Clamps to the range 0.9 to getMaxZoom(). With a max of 3, a computed 4 becomes 3 and 0.5
    // becomes 0.9.
    targetScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9F));
    imageView.currentScaleFactor = targetScale;
    // The double-tap point is used as the focus of the zoom.
    imageView.zoomToAnimated(imageView.currentScaleFactor, e.getX(), e.getY(), 200.0F);
    imageView.invalidate();
    return super.onDoubleTap(e);
  }
  
  @Override
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    // only pass the event on to the superclass if the click was not handled
    
    boolean eventValue = imageView.performClick();
    if (!eventValue) { // event not handled yet, so pass it to the superclass
      eventValue = super.onSingleTapConfirmed(e);
    }
    return eventValue;
  }
  
  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    boolean returnValue = false;

    if (e1 != null &&
        e2 != null) {
      // Scrolls with more than one pointer are left to the pinch handling and never pan.
      if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
        // no drag for multi-touch      
      }
      else {
        // Scrolls are ignored while a fling animation is running so that the two movements do not
        // combine.
        if (imageView.flingAnimator.isRunning()) {
          // we're still animating from a fling
        }
        else {
          // Only a scale of exactly 1 blocks panning. Any other scale, including one below 1,
          // allows it.
          if (imageView.getScale() != 1f) { // only allow panning if not at full scale
            // GestureDetector reports distances as previous minus current position, so they are
            // negated to move the image with the finger.
            imageView.panBy(-distanceX, -distanceY);
            imageView.invalidate();
            returnValue = super.onScroll(e1, e2, distanceX, distanceY);
          }
        }
      }
    }
    return returnValue;
  }
  
  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    boolean returnValue = false;
    if (e1 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1 && !imageView.flingAnimator.isRunning()) { // no fling for multi-touch
      // Velocities are cut to a third, so 1200 px/s becomes 400.
      imageView.fling(velocityX / 3, velocityY / 3);
      imageView.invalidate();
      returnValue = super.onFling(e1, e2, velocityX, velocityY);
    }
    return returnValue;
  }
  
  @Override
  public final void onLongPress(MotionEvent e) {
    super.onLongPress(e);
    // scaleHandled is set to true by ImageViewScaleListener.onScale, and while it is true a long
    // press is not forwarded.
    if (!imageView.scaleHandled) { // if the pinch handler hasn't already handled this
      imageView.performLongClick();
      ImageViewTouch.notifyLongPress();
    }
  }
}
