/*
 * Runnable that the icon worker posts after loading a drawable from resources, so the callback
 * gets that same drawable on the handler's thread; without a callback, it does nothing.
 */
package com.welnonia.tatid.app1;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
    final Drawable drawable;
    final IconRequest request;
    final IconWorker worker;

    DrawableDelivery(final IconWorker worker, final IconRequest req, final Drawable drawable) {
        this.worker = worker;
        this.request = req;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onDrawableLoaded(drawable);
        }
    }
}
