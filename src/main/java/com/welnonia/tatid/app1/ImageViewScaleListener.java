/*
 * Applies pinch scaling to an ImageViewTouch. Each callback multiplies the stored
 * currentScaleFactor by the gesture's scale, clamps the result to between 0.9 and getMaxZoom(),
 * zooms around the focus point and stores the result. It also sets scaleHandled, which stops the
 * gesture listener from treating the same touch as a long press.
 */
package com.welnonia.tatid.app1;

/**
 * Simple scale listener for ImageViewTouch.
 */
final class ImageViewScaleListener implements ScaleGestureListener {
  final ImageViewTouch imageView;
  
  ImageViewScaleListener(ImageViewTouch imageView) {
    this.imageView = imageView;
  }
  
  @Override
  public final boolean onScale(float scale, float focusX, float focusY) {
    imageView.scaleHandled = true;
    // For example, a factor of 2 and a pinch scale of 1.5 give 3 before clamping. With a max of
    // 2.5 the result becomes 2.5.
    float targetScale = imageView.currentScaleFactor * scale;
    targetScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9F));
    imageView.zoomTo(targetScale, focusX, focusY);
    
    // reset the scale if it's too large or small
    imageView.currentScaleFactor = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9F));
    imageView.zoomDirection = 1;
    imageView.invalidate();
    return true;
  }
}
