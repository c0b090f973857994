/*
 * Passes the id "44998" and its photo-file array to the parent screen. createAdapter stores the
 * thumbnail size, then builds an index adapter given this screen twice; the click listener and
 * receiver are built around this screen too. raiseWallpaperFlag sets settingWallpaper and the
 * static refreshAfterWallpaper clears it.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/** Gallery 44998's index screen. */
public final class Gallery44998 extends IndexScreen {
    int thumbnailSize = 0;
    boolean settingWallpaper = false;

    public Gallery44998() {
        super("44998", R.array.Gallery44998_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    static void refreshAfterWallpaper(final Gallery44998 gallery) {
        gallery.settingWallpaper = false;
    }

    @Override
    final BaseAdapter createAdapter(final int thumbnailSize) {
        // Stored before the adapter, which receives this screen, is constructed.
        this.thumbnailSize = thumbnailSize;
        return new Gallery44998IndexAdapter(this, this);
    }

    @Override
    final AdapterView.OnItemClickListener createClickListener() {
        return new Gallery44998ItemClickListener(this);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44998Receiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        settingWallpaper = true;
    }
}
