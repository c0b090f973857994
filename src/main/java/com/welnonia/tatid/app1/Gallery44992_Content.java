/*
 * Passes the id "44992" and its photo-file array to the parent screen. createAdapter records the
 * caption choice and builds a pager adapter on the support fragment manager, kept so getLivePage
 * can fetch cached fragments by position. raiseWallpaperFlag sets the wallpaper flag;
 * showWallpaperResult clears it.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 44992's photo screen. */
public final class Gallery44992_Content extends PhotoScreen {
    boolean showCaptions = false;
    boolean wallpaperRequested = false;
    /**
     * Null until createAdapter runs, so getLivePage before then throws NullPointerException; each
     * later createAdapter call replaces it.
     */
    private Gallery44992PhotoPagerAdapter adapter = null;

    public Gallery44992_Content() {
        super("44992", R.array.Gallery44992_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    static void showWallpaperResult(final Gallery44992_Content content) {
        content.wallpaperRequested = false;
    }

    @Override
    final PagerAdapter createAdapter(final boolean showCaptions) {
        this.showCaptions = showCaptions;
        adapter = new Gallery44992PhotoPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    final Fragment getLivePage(final int position) {
        return adapter.getCachedFragment(position);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44992ContentWallpaperReceiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        wallpaperRequested = true;
    }
}
