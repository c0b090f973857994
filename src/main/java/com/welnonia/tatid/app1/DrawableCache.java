/*
 * Cache of drawables keyed by an int position, used by the icon loader.
 */
package com.welnonia.tatid.app1;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    boolean contains(final int position);
    Drawable get(final int position);
    void put(final int position, Drawable drawable);
}
