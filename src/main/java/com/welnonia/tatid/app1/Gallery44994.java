/*
 * Passes the id "44994" and its photo-file array to the parent screen. createAdapter stores the
 * image size, then builds a thumbnail adapter given this screen twice; the click listener and
 * wallpaper receiver are built around this screen too. raiseWallpaperFlag sets settingWallpaper
 * and onWallpaperSet clears it.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/** Gallery 44994's index screen. */
public final class Gallery44994 extends IndexScreen {
    int indexImageSize = 0;
    boolean settingWallpaper = false;

    public Gallery44994() {
        super("44994", R.array.Gallery44994_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    final BaseAdapter createAdapter(final int thumbnailSize) {
        // Stored before the adapter, which receives this screen, is constructed.
        this.indexImageSize = thumbnailSize;
        return new Gallery44994ThumbnailAdapter(this, this);
    }

    @Override
    final AdapterView.OnItemClickListener createClickListener() {
        return new Gallery44994ItemClickListener(this);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44994WallpaperReceiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        settingWallpaper = true;
    }
}
