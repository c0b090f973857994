/*
 * Handles a broadcast only while the Gallery44992_Content screen's wallpaperRequested flag is set,
 * showing a long success toast and then passing that screen to its static showWallpaperResult.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery44992ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery44992_Content content;

    Gallery44992ContentWallpaperReceiver(Gallery44992_Content content) {
        super();

        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // If no wallpaper was requested nothing happens, and the intent is not read either way.
        if (content.wallpaperRequested) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            Gallery44992_Content.showWallpaperResult(content);
        }
    }
}
