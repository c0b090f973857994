/*
 * Reacts to a broadcast only while the Gallery44990_Content screen's wallpaperRequested flag is
 * set, showing a long success toast and then calling its static showWallpaperResult with that
 * screen.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery44990ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery44990_Content content;

    Gallery44990ContentWallpaperReceiver(Gallery44990_Content content) {
        super();

        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts arriving while no wallpaper was requested do nothing; the intent itself is
        // not inspected.
        if (content.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            Gallery44990_Content.showWallpaperResult(content);
        }
    }
}
