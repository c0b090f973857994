/*
 * Applies a saved ImageState's scale and focus point to an ImageViewTouchBase when it runs.
 * Whether the change is animated is fixed at construction, so the runnable can be posted and run
 * later.
 */
package com.welnonia.tatid.app1;

/**
 * Centering animation runnable.
 */
 final class CenterRunnable implements Runnable {
   final ImageViewTouchBase imageView;
   final ImageState state;
   final boolean animate;
  
  CenterRunnable(ImageViewTouchBase imageView, ImageState state, boolean animate) {
    this.imageView = imageView;
    this.state = state;
    this.animate = animate;
  }
  
  @Override
  public void run() {
    imageView.applyState(state.scale, state.getFocus(), animate);
  }
}
