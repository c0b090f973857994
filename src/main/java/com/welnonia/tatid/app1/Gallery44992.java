/*
 * Passes the id "44992" and its photo-file array to the parent screen. createAdapter stores the
 * thumbnail size, then builds a thumbnail adapter given this screen twice; the click listener and
 * wallpaper receiver are built around this screen too. raiseWallpaperFlag sets the flag and the
 * static refreshAfterWallpaper clears it.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/** Gallery 44992's index screen. */
public final class Gallery44992 extends IndexScreen {
    int thumbnailSize = 0;
    boolean wallpaperRequested = false;

    public Gallery44992() {
        super("44992", R.array.Gallery44992_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    static void refreshAfterWallpaper(final Gallery44992 gallery) {
        gallery.wallpaperRequested = false;
    }

    @Override
    final BaseAdapter createAdapter(final int thumbnailSize) {
        // Stored before the adapter, which receives this screen, is constructed.
        this.thumbnailSize = thumbnailSize;
        return new Gallery44992ThumbnailAdapter(this, this);
    }

    @Override
    final AdapterView.OnItemClickListener createClickListener() {
        return new Gallery44992ThumbnailClickListener(this);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44992WallpaperReceiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        wallpaperRequested = true;
    }
}
