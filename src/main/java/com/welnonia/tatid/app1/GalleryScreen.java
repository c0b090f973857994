package com.welnonia.tatid.app1;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * A gallery's screen: Up goes to its parent where the home-as-up policy says so, and a photo of
 * the gallery can be set as the wallpaper. That raises the screen's flag, which its receiver,
 * registered while the screen exists, lowers once the wallpaper has changed.
 */
abstract class GalleryScreen extends FragmentActivity {
    private final String galleryId;
    private final int photoFilesId;
    private BroadcastReceiver wallpaperReceiver;

    GalleryScreen(final String galleryId, final int photoFilesId) {
        this.galleryId = galleryId;
        this.photoFilesId = photoFilesId;
    }

    abstract BroadcastReceiver createWallpaperReceiver();

    abstract void raiseWallpaperFlag();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(
                new HomeAsUpPolicy().shouldUseHomeAsUp(this, getString(R.string.home_as_up_policy)));
        wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    /** Sets the gallery's photo at this position as the wallpaper and raises the flag. */
    final boolean setWallpaper(final int position) {
        final String path = "Gallery" + galleryId + "/gallery_387141_385992_" + galleryId + "/"
                + getResources().getStringArray(photoFilesId)[position];
        try (InputStream in = getAssets().open(path)) {
            WallpaperManager.getInstance(this).setStream(in);
            raiseWallpaperFlag();
        }
        catch (final IOException e) {
            Log.w("GalleryScreen", "Cannot set " + path + " as the wallpaper: " + e);
        }
        return true;
    }
}
