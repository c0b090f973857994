/*
 * Implements DrawableCache over Picasso's LruCache, storing bitmaps under the decimal string of
 * the position. put turns any drawable into a bitmap. get wraps the stored bitmap in a new
 * BitmapDrawable using the weakly held context's resources, so each call returns a new drawable
 * object.
 */
package com.welnonia.tatid.app1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private final LruCache memoryCache;
    private WeakReference<Context> contextRef = null;

    public LruDrawableCache(final Context context) {
        // Picasso sizes this cache from the memory available to the app.
        this.memoryCache = new LruCache(context);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final Drawable get(final int position) {
        final String positionStr = Integer.toString(position);
        final Bitmap bitmap = memoryCache.get(positionStr);
        Drawable drawable = null;
        // Returns null when the bitmap is absent or the context has been collected, so contains
        // can be true while get returns null.
        if (contextRef != null) {
            Context context;
            context = contextRef.get();
            if (context != null) {
                final Resources res = context.getResources();
                if ((bitmap != null) && (res != null)) {
                    drawable = new BitmapDrawable(res, bitmap);
                }
            }
        }
        return drawable;
    }

    @Override
    public final void put(final int position, final Drawable drawable) {
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        else {
            // Non-bitmap drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size.
            // A size of zero or below, such as the -1 a color drawable reports, becomes 1 pixel.
            int width = drawable.getIntrinsicWidth();
            width = (width <= 0) ? 1 : width;
            int height = drawable.getIntrinsicHeight();
            height = (height <= 0) ? 1 : height;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if (bitmap != null) {
            final String positionStr = Integer.toString(position);
            memoryCache.set(positionStr, bitmap);
        }
    }

    @Override
    public final boolean contains(final int position) {
        final String positionStr = Integer.toString(position);
        return memoryCache.get(positionStr) != null;
    }
}
