package com.welnonia.tatid.app1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The zoomable photo view: pinch and double tap zoom, a drag pans when zoomed, a fling pans with
 * a slowing animation. Taps and long presses go to the view's click and long-click listeners.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    /** Set by a long press until the next touch begins: the rest of that touch zooms nothing. */
    private static boolean longPressed = false;

    float currentScaleFactor = 1.0F;
    boolean scaleHandled = false;
    /** 1 while double taps step the zoom up, -1 once the next returns to 1. */
    int zoomDirection = 1;
    final FlingAnimator flingAnimator = new FlingAnimator();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public ImageViewTouch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
        final ScaleGestureListener scaleListener = new ImageViewScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(final ScaleGestureDetector detector) {
                return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
    }

    static void notifyLongPress() {
        longPressed = true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaleHandled = false;
            longPressed = false;
        }
        if (!longPressed) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** The scale a double tap goes to: doubling up to maxZoom, and from there back to 1. */
    float computeNextScale(final float scale, final float maxZoom) {
        if (zoomDirection == 1) {
            if (scale * 2.0F < maxZoom) {
                return scale * 2.0F;
            }
            zoomDirection = -1;
            return maxZoom;
        }
        zoomDirection = 1;
        return 1.0F;
    }

    void fling(final float velocityX, final float velocityY) {
        flingAnimator.start(new PanAnimationRunnable(this, System.currentTimeMillis(), velocityX / 2.0F, velocityY / 2.0F));
    }

    /** Runs a fling's animation; it runs while its runnable is posted to the view's handler. */
    final class FlingAnimator {
        private Runnable fling = null;

        void start(final Runnable runnable) {
            fling = runnable;
            handler.post(runnable);
        }

        boolean isRunning() {
            return fling != null && handler.hasCallbacks(fling);
        }
    }
}
