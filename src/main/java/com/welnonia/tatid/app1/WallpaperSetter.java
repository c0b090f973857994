package com.welnonia.tatid.app1;

import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

final class WallpaperSetter {
    /** Sets a gallery's photo as the wallpaper; false when it could not be read or set. */
    static boolean setPhoto(final Context context, final String galleryId, final int photoFilesId, final int position) {
        final String path = "Gallery" + galleryId + "/gallery_387141_385992_" + galleryId + "/"
                + context.getResources().getStringArray(photoFilesId)[position];
        try (InputStream in = context.getAssets().open(path)) {
            WallpaperManager.getInstance(context).setStream(in);
            return true;
        }
        catch (final IOException e) {
            Log.w("WallpaperSetter", "Cannot set " + path + " as the wallpaper: " + e);
            return false;
        }
    }
}
