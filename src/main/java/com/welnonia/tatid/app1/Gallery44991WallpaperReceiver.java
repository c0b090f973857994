/*
 * Responds to a broadcast only while the gallery's wallpaperRequested flag is set, showing a long
 * success toast and then calling Gallery44991.refreshAfterWallpaper with that gallery.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery44991WallpaperReceiver extends BroadcastReceiver {
    final Gallery44991 gallery;

    Gallery44991WallpaperReceiver(Gallery44991 gallery) {
        super();

        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With no pending request the broadcast is ignored; the intent is never examined.
        if (gallery.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            Gallery44991.refreshAfterWallpaper(gallery);
        }
    }
}
