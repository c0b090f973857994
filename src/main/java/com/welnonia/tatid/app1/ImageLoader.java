/*
 * Loads asset images on a single background thread, decodes them with
 * ImageUtils.decodeSampledBitmap and caches the drawables in an LruCache. loadDrawable answers
 * from the cache at once; on a miss it queues a decode, and a block posted to the main thread
 * wraps the bitmap, caches it and calls the callback. getInstance keeps one loader, holding the
 * application context.
 */
package com.welnonia.tatid.app1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads the app's asset images off the main thread, decoded by ImageUtils.decodeSampledBitmap,
 * and keeps them in a memory cache. There is one loader for the app.
 */
public final class ImageLoader {
    private static ImageLoader instance = null;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * The budget is an eighth of the VM's maximum heap in bytes, and sizeOf counts each bitmap's
     * byte count, so both sides are in bytes; a 256 MiB heap gives 32 MiB.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(final String path, final BitmapDrawable drawable) {
            return drawable.getBitmap().getByteCount();
        }
    };

    private ImageLoader(final Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(final Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton does not
            // hold on to an activity.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the asset's cached drawable, or null: then the asset is loaded and handed to the
     * callback on the main thread.
     */
    public BitmapDrawable loadDrawable(final String assetPath, final BitmapLoadCallback callback) {
        final BitmapDrawable cached = cache.get(assetPath);
        if (cached == null) {
            // Two misses on one path before the first load ends queue two decodes; the later put
            // replaces the earlier entry.
            executor.execute(() -> {
                final Bitmap bitmap = decode(assetPath);
                // A failed decode never calls the callback.
                if (bitmap != null) {
                    handler.post(() -> {
                        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        cache.put(assetPath, drawable);
                        callback.onBitmapLoaded(drawable);
                    });
                }
            });
        }
        return cached;
    }

    private Bitmap decode(final String assetPath) {
        try (InputStream in = new BufferedInputStream(context.getAssets().open(assetPath))) {
            // Marking with no practical limit lets the decoder reset the buffered stream to its
            // start however much it has read.
            in.mark(Integer.MAX_VALUE);
            return ImageUtils.decodeSampledBitmap(in);
        }
        catch (final IOException e) {
            Log.w("ImageLoader", "Cannot read " + assetPath + ": " + e);
            return null;
        }
    }
}
