/*
 * Tests an ImageViewTouch by feeding it touch events directly and by calling its gesture and scale
 * listeners, then reading its scale and the bitmap's on-screen rectangle. Each test starts from
 * the layout built in layOut. Animated changes are awaited with Looping.until, which runs the main
 * looper until the view reaches the expected state.
 */
package com.welnonia.tatid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A 200 x 100 bitmap in a 400 x 400 view: at scale 1 it shows 400 x 200, centred. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    private ImageViewTouch view;
    private ImageViewGestureListener gestures;
    private long time;

    @Before
    public void layOut() {
        view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
        // Idling the main looper lets work the view posted during layout run before any test reads
        // its scale or rectangle.
        shadowOf(Looper.getMainLooper()).idle();
        gestures = new ImageViewGestureListener(view);
        time = SystemClock.uptimeMillis();
    }

    /**
     * Every event lands on the view centre (200, 200) and has the down time time, with at
     * milliseconds added for its event time.
     */
    private MotionEvent event(final int action, final long at) {
        return MotionEvent.obtain(time, time + at, action, 200, 200, 0);
    }

    private void doubleTap() throws InterruptedException {
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 50));
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 150));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 200));
        // Moving the clock a second on keeps the next call's first tap from pairing with this
        // call's last one.
        time += 1000;
        // currentScaleFactor is read right after the taps as the scale the zoom animation heads
        // for, and the looper runs until getScale is within 0.01 of it.
        final float target = view.currentScaleFactor;
        Looping.until(() -> Math.abs(view.getScale() - target) < 0.01F);
    }

    @Test
    public void doubleTapsStepTheZoomUpAndFromTheTopBackToOne() throws Exception {
        doubleTap();
        assertEquals(2.0F, view.getScale(), 0.01F);
        doubleTap();
        assertEquals(view.getMaxZoom(), view.getScale(), 0.01F);
        doubleTap();
        assertEquals(1.0F, view.getScale(), 0.01F);
    }

    @Test
    public void pinchIsClampedToTheZoomRange() {
        final ImageViewScaleListener pinch = new ImageViewScaleListener(view);
        // A factor of 10 overshoots the maximum and 0.01 undershoots the minimum, which the
        // asserts show is 0.9; currentScaleFactor follows the clamped value.
        pinch.onScale(10.0F, 200, 200);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.001F);
        pinch.onScale(0.01F, 200, 200);
        assertEquals(0.9F, view.getScale(), 0.001F);
        assertEquals(0.9F, view.currentScaleFactor, 0.001F);
    }

    @Test
    public void dragPansOnlyWhenZoomed() {
        final MotionEvent down = event(MotionEvent.ACTION_DOWN, 0);
        // At scale 1 the image is 400 wide, exactly as wide as the view, so a 50-pixel scroll
        // leaves its left edge at 0.
        gestures.onScroll(down, event(MotionEvent.ACTION_MOVE, 10), -50, 0);
        assertEquals(0.0F, view.getBitmapRect().left, 0.01F);

        view.zoomTo(2.0F, 200, 200);
        // Scale 2 makes the image 800 wide, so centred on x = 200 it starts at 200 - 400 = -200.
        assertEquals(-200.0F, view.getBitmapRect().left, 0.01F);
        // A negative distanceX moves the image right by 50, from -200 to -150.
        gestures.onScroll(down, event(MotionEvent.ACTION_MOVE, 10), -50, 0);
        assertEquals(-150.0F, view.getBitmapRect().left, 0.01F);
    }

    @Test
    public void flingMovesTheImageAndEndsWithinBoundsAtTheEdge() throws Exception {
        assertFalse(view.canScrollHorizontally(-1));
        assertFalse(view.canScrollHorizontally(1));
        view.zoomTo(2.0F, 200, 200);
        assertTrue(view.canScrollHorizontally(-1));
        assertTrue(view.canScrollHorizontally(1));

        // A 3000 px/s fling to the right would carry the image past its left edge, so it stops
        // with the left edge at 0, from where only scrolling toward its right side is still
        // possible.
        gestures.onFling(event(MotionEvent.ACTION_DOWN, 0), event(MotionEvent.ACTION_UP, 50), 3000, 0);
        assertTrue(view.flingAnimator.isRunning());
        Looping.until(() -> !view.flingAnimator.isRunning());
        assertEquals(0.0F, view.getBitmapRect().left, 0.01F);
        assertFalse(view.canScrollHorizontally(-1));
        assertTrue(view.canScrollHorizontally(1));
    }

    @Test
    public void zoomIsKeptAcrossALayoutChange() {
        view.zoomTo(2.0F, 200, 200);
        view.layout(0, 0, 600, 400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2.0F, view.getScale(), 0.01F);
    }

    @Test
    public void longPressReachesTheListenerUnlessAPinchHandledTheTouch() {
        final int[] longClicks = {0};
        view.setOnLongClickListener(v -> ++longClicks[0] > 0);
        final MotionEvent down = event(MotionEvent.ACTION_DOWN, 0);
        gestures.onLongPress(down);
        assertEquals(1, longClicks[0]);

        // After a pinch, a long press from the same touch is not passed on; the next ACTION_DOWN
        // through onTouchEvent starts a new touch and lets it through again.
        new ImageViewScaleListener(view).onScale(1.5F, 200, 200);
        gestures.onLongPress(down);
        assertEquals(1, longClicks[0]);

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        gestures.onLongPress(down);
        assertEquals(2, longClicks[0]);
    }
}
