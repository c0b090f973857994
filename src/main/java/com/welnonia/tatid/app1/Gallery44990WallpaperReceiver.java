/*
 * Acts on a broadcast only while the gallery's wallpaperRequested flag is set, showing a long
 * success toast and then calling Gallery44990.refreshAfterWallpaper with that gallery.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery44990WallpaperReceiver extends BroadcastReceiver {
    final Gallery44990 gallery;

    Gallery44990WallpaperReceiver(Gallery44990 gallery) {
        super();

        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any broadcast while no wallpaper was requested is ignored; the intent is never read.
        if (gallery.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            Gallery44990.refreshAfterWallpaper(gallery);
        }
    }
}
