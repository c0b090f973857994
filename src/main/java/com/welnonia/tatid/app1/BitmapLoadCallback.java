package com.welnonia.tatid.app1;

import android.graphics.drawable.BitmapDrawable;

/** Takes an image that ImageLoader has loaded, on the main thread. */
public interface BitmapLoadCallback {
    void onBitmapLoaded(BitmapDrawable drawable);
}
