/*
 * Runnable that the icon worker posts to the handler on a cache hit; when it runs, it reads the
 * cache again and passes a non-null drawable to the request's callback.
 */
package com.welnonia.tatid.app1;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable {
    final IconWorker worker;
    final IconRequest request;

    CachedDrawableDelivery(final IconWorker worker, final IconRequest req) {
        this.worker = worker;
        this.request = req;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Drawable drawable = worker.owner.cache.get(request.position);
            if (drawable != null) {
                request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
