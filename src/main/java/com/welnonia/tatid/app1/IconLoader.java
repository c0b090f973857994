/*
 * Loads icons from a resource array by position on background threads and caches them. loadIcon
 * adds requests to a shared queue under the worker's lock, IconWorker drains that queue, and the
 * results reach callbacks through the handler. The context and the typed array are held only
 * weakly. When the array has been collected or was never obtained, the worker calls reloadIcons to
 * get it again from the context's resources.
 */
package com.welnonia.tatid.app1;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    /**
     * Bound to the looper of the thread that constructs the loader, so deliveries run on that
     * thread; that thread must have a looper.
     */
    final Handler handler;
    Thread thread;
    final IconWorker worker;
    final DrawableCache cache;
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> iconsRef = null;
    private int iconArrayId = 0;
    final ArrayList<IconRequest> queue;

    IconLoader(final DrawableCache cache, final Context context) {
        this.handler = new Handler();
        this.worker = new IconWorker(this);
        this.thread = new Thread(worker);
        this.cache = cache;
        this.queue = new ArrayList<>();
        iconArrayId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<>(context);
        final Resources res = context.getResources();
        if (res != null) {
            this.iconsRef = new WeakReference<>(res.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Queues a request for the icon at this position and starts a worker thread, unless the last
     * one is still waiting to take the queue; the worker hands the icon to the callback on the
     * main thread.
     */
    public void loadIcon(final int position, final DrawableCallback callback) {
        final IconRequest request = new IconRequest(this);
        request.position = position;
        request.callback = callback;
        synchronized (worker) {
            queue.add(request);
            if (thread.getState() != Thread.State.BLOCKED) {
                thread = new Thread(worker);
                thread.start();
            }
        }
    }

    public void recycleIcons() {
        if (iconsRef != null) {
            final TypedArray icons = iconsRef.get();
            if (icons != null) {
                icons.recycle();
            }
        }
    }

    /**
     * Recycles the current array first, so the old one is released before a fresh one takes its
     * place.
     */
    public void reloadIcons(final Resources res) {
        recycleIcons();
        if (res != null) {
            this.iconsRef = new WeakReference<>(res.obtainTypedArray(iconArrayId));
        }
    }
}
