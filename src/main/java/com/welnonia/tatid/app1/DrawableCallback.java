/*
 * Receives a drawable once it has been loaded for a request.
 */
package com.welnonia.tatid.app1;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
