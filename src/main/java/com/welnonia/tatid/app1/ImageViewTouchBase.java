package com.welnonia.tatid.app1;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn through a matrix: the base matrix fits the drawable to the view (scale 1),
 * the user's zoom and pan go on top of it. The view records which horizontal edge the image
 * touches, so that a pager around it turns the page only when the image is at that edge.
 */
public class ImageViewTouchBase extends ImageView {
    static final float MAX_ZOOM = 3.0F;

    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];
    ScrollEdge scrollEdge = ScrollEdge.NONE;

    public ImageViewTouchBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (getDrawable() != null) {
            // keep the zoom across the change, around the drawable's point at the old centre
            final float[] focus = {oldWidth / 2.0F, oldHeight / 2.0F};
            final Matrix inverse = new Matrix();
            if (displayMatrix.invert(inverse)) {
                inverse.mapPoints(focus);
            }
            final ImageState state = new ImageState(getScale(), new PointF(focus[0], focus[1]));
            fitImage();
            handler.post(new CenterRunnable(this, state, false));
        }
    }

    private void fitImage() {
        final Drawable drawable = getDrawable();
        if (drawable == null || baseMatrix == null) {
            return; // called from ImageView's constructor, before the matrices exist
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);

        final RectF rect = getBitmapRect();
        if (rect.left >= -0.5F) {
            scrollEdge = ScrollEdge.LEFT;
        }
        else if (rect.right <= getWidth() + 0.5F) {
            scrollEdge = ScrollEdge.RIGHT;
        }
        else {
            scrollEdge = ScrollEdge.NONE;
        }
    }

    /** The image as it shows, in the view's coordinates. */
    RectF getBitmapRect() {
        final Drawable drawable = getDrawable();
        final RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        displayMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean canScrollHorizontally(final int direction) {
        if (getDrawable() == null || getBitmapRect().width() <= getWidth() + 0.5F) {
            return false; // the whole width shows
        }
        return (direction < 0) ? scrollEdge != ScrollEdge.LEFT : scrollEdge != ScrollEdge.RIGHT;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    public void zoomTo(final float scale, final float focusX, final float focusY) {
        final float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, focusX, focusY);
        applyMatrix();
        final RectF shift = getCenterRect();
        moveBy(shift.left, shift.top);
    }

    public void zoomToAnimated(final float scale, final float focusX, final float focusY, final float durationMs) {
        final float startScale = getScale();
        handler.post(new ScaleAnimationRunnable(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, focusX, focusY));
    }

    /** Moves the image as asked, then back within its bounds. */
    public void panBy(final float dx, final float dy) {
        moveBy(dx, dy);
        final RectF shift = getCenterRect();
        moveBy(shift.left, shift.top);
    }

    /** Moves the image as asked. */
    public void moveBy(final float dx, final float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Left and top are the shift that brings the image back within bounds: centred on an axis
     * where it is smaller than the view, else with no gap at either edge.
     */
    public RectF getCenterRect() {
        final RectF rect = getBitmapRect();
        return new RectF(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float shift(final float start, final float end, final int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return (end < size) ? size - end : 0;
    }

    /** Zooms to scale around the drawable's point focus, where it shows now. */
    public void applyState(final float scale, final PointF focus, final boolean animate) {
        final float[] point = {focus.x, focus.y};
        displayMatrix.mapPoints(point);
        if (animate) {
            zoomToAnimated(scale, point[0], point[1], 200.0F);
        }
        else {
            zoomTo(scale, point[0], point[1]);
        }
    }
}
