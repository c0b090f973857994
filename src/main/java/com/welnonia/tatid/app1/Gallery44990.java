/*
 * Passes the id "44990" and its photo-file array to the parent screen. createAdapter stores the
 * thumbnail size, then builds a thumbnail adapter given this screen twice; the click listener and
 * wallpaper receiver are built around this screen too. raiseWallpaperFlag sets the flag and the
 * static refreshAfterWallpaper clears it.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/** Gallery 44990's index screen. */
public final class Gallery44990 extends IndexScreen {
    int thumbnailSize = 0;
    boolean wallpaperRequested = false;

    public Gallery44990() {
        super("44990", R.array.Gallery44990_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    static void refreshAfterWallpaper(final Gallery44990 gallery) {
        gallery.wallpaperRequested = false;
    }

    @Override
    final BaseAdapter createAdapter(final int thumbnailSize) {
        // Stored before the adapter, which receives this screen, is constructed.
        this.thumbnailSize = thumbnailSize;
        return new Gallery44990ThumbnailAdapter(this, this);
    }

    @Override
    final AdapterView.OnItemClickListener createClickListener() {
        return new Gallery44990ThumbnailClickListener(this);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44990WallpaperReceiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        wallpaperRequested = true;
    }
}
