/*
 * Drains the loader's request queue on a background thread while holding its own lock, the same
 * lock loadIcon takes to add requests. For each request, it either posts a delivery of the cached
 * drawable or loads the drawable from the typed array, caches it, and posts it to the callback
 * through the loader's handler.
 */
package com.welnonia.tatid.app1;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconWorker implements Runnable {
    final IconLoader owner;

    IconWorker(final IconLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // loadIcon checks this thread's state while holding this same lock. A worker still BLOCKED
        // here will drain the new request, so no second thread is started; in any other state,
        // loadIcon starts a new thread.
        synchronized (this) {
            while (owner.queue.size() > 0) {
                final IconRequest req = owner.queue.remove(0);
                if (req != null) {
                    // The entry must be present and also come back non-null from get; otherwise
                    // the request falls through to loading from resources.
                    if (owner.cache.contains(req.position)) {
                        if (owner.cache.get(req.position) != null) {
                            owner.handler.post(new CachedDrawableDelivery(this, req));
                            continue;
                        }
                    }
                    final Context context;
                    if (owner.contextRef != null) {
                        context = owner.contextRef.get();
                    }
                    else {
                        context = null;
                    }

                    TypedArray icons;
                    if (owner.iconsRef != null) {
                        icons = owner.iconsRef.get();
                    }
                    else {
                        icons = null;
                    }

                    // A collected or missing array is obtained again from the context's resources
                    // before loading.
                    if ((icons == null) && (context != null)) {
                        owner.reloadIcons(context.getResources());
                        if (owner.iconsRef != null) {
                            icons = owner.iconsRef.get();
                        }
                    }
                    if ((context != null) && (icons != null) && (req != null)) {
                        // Only positions from 0 up to 16777214 that are also below the array
                        // length are loaded; out-of-range requests, missing resources and null
                        // drawables reach no callback.
                        if (req.position >= 0) {
                            if (req.position < 16777215) {
                                if (req.position < icons.length()) {
                                    try {
                                        final Drawable drawable = icons.getDrawable(req.position);
                                        if (drawable != null) {
                                            owner.cache.put(req.position, drawable);
                                            owner.handler.post(new DrawableDelivery(this, req, drawable));
                                        }
                                    }
                                    catch (final Resources.NotFoundException e) {
                                        // Swallowed
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
