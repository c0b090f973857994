/*
 * Zooms an ImageViewTouchBase around a fixed focal point, reposting itself on the view's handler
 * until durationMs has passed since startTime. scaleDelta is a change per millisecond: each frame
 * zooms to startScale plus scaleDelta times elapsed time.
 */
package com.welnonia.tatid.app1;

/**
 * Runnable that animates an image rescale.
 */
 final class ScaleAnimationRunnable implements Runnable {
  final ImageViewTouchBase imageView;
  final float duration;
  final long startTime;
  final float startScale;
  final float scaleDelta;
  final float focalX;
  final float focalY;
  
  ScaleAnimationRunnable(
      ImageViewTouchBase imageView,
      float durationMs,
      long startTime, 
      float startScale, 
      float scaleDelta, 
      float focalX, 
      float focalY) {
    this.imageView = imageView;
    this.duration = durationMs;
    this.startTime = startTime;
    this.startScale = startScale;
    this.scaleDelta = scaleDelta;
    this.focalX = focalX;
    this.focalY = focalY;
  }
  
  @Override
  public void run() {
    long now = System.currentTimeMillis();
    float currentMs = Math.min(duration, (float)(now - startTime));
    // For example, a start of 1, a delta of 0.004 and a duration of 250 give 1.4 at 100 ms and 2
    // at the end.
    float newScale = startScale + (scaleDelta * currentMs);
    imageView.zoomTo(newScale, focalX, focalY);
    if (currentMs < duration) {
      imageView.handler.post(this);
    }
  }
}
