/*
 * Pans an ImageViewTouchBase by (deltaX, deltaY) over 500 ms with ease-out timing, reposting
 * itself on the view's handler each frame. After the last frame, it pans by the getCenterRect
 * offset whenever that offset is not zero.
 */
package com.welnonia.tatid.app1;

import android.graphics.RectF;

/**
 * Animates a pan of the image.
 */
final class PanAnimationRunnable implements Runnable {
  final ImageViewTouchBase imageView;
  final float duration;
  final long startTime;
  final float deltaX;
  final float deltaY;
  float lastX;
  float lastY;
  
  PanAnimationRunnable(ImageViewTouchBase imageView, long startTime, float deltaX, float deltaY) {
    this.imageView = imageView;
    this.duration = 500.0F;
    this.startTime = startTime;
    this.deltaX = deltaX;
    this.deltaY = deltaY;
    this.lastX = 0.0F;
    this.lastY = 0.0F;
  }
  
  @Override
  public void run() {
    long now = System.currentTimeMillis();
    // Elapsed time is capped at the duration, so the final frame uses exactly the end time and
    // stops the reposting.
    float currentMs = Math.min(duration, (float)(now - startTime));
    float offsetX = Easing.easeOut(currentMs, deltaX, duration);
    float offsetY = Easing.easeOut(currentMs, deltaY, duration);
    
    // Move by the change since the last frame
    imageView.moveBy(offsetX - lastX, offsetY - lastY);
    lastX = offsetX;
    lastY = offsetY;
    
    // We haven't hit the end of the animation yet, so post
    // ourselves again.
    if (currentMs < duration) {
      imageView.handler.post(this);
    }
    else { // ensure image is centered
      final RectF centerRect = imageView.getCenterRect();
      
      // A zero left and top means the image is already centered, so no pan is needed.
      if (centerRect.left != 0 || centerRect.top != 0) {
        imageView.panBy(centerRect.left, centerRect.top);
      }
    }
  }
}
