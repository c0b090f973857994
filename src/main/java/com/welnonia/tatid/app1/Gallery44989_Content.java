/*
 * Passes the id "44989" and its photo-file array to the parent screen. createAdapter records the
 * caption choice and builds a pager adapter on the support fragment manager, kept so getLivePage
 * can fetch cached fragments by position. raiseWallpaperFlag sets the wallpaper flag;
 * showWallpaperResult clears it.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 44989's photo screen. */
public final class Gallery44989_Content extends PhotoScreen {
    boolean showCaptions = false;
    boolean wallpaperRequested = false;
    /**
     * Null until createAdapter runs, so getLivePage before then throws NullPointerException; each
     * later createAdapter call replaces it.
     */
    private Gallery44989PhotoPagerAdapter adapter = null;

    public Gallery44989_Content() {
        super("44989", R.array.Gallery44989_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    static void showWallpaperResult(final Gallery44989_Content content) {
        content.wallpaperRequested = false;
    }

    @Override
    final PagerAdapter createAdapter(final boolean showCaptions) {
        this.showCaptions = showCaptions;
        adapter = new Gallery44989PhotoPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    final Fragment getLivePage(final int position) {
        return adapter.getCachedFragment(position);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44989WallpaperReceiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        wallpaperRequested = true;
    }
}
