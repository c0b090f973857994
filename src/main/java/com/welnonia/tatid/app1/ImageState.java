package com.welnonia.tatid.app1;

import android.graphics.PointF;

/** A zoom to keep across a layout change: the scale and the drawable's point at the view's centre. */
final class ImageState {
    final float scale;
    private final PointF focus;

    ImageState(final float scale, final PointF focus) {
        this.scale = scale;
        this.focus = focus;
    }

    PointF getFocus() {
        return focus;
    }
}
