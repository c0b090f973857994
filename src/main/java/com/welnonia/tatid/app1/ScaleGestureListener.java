package com.welnonia.tatid.app1;

/** Hears a pinch: the factor since the last call and its focus. */
interface ScaleGestureListener {
    boolean onScale(float scale, float focusX, float focusY);
}
