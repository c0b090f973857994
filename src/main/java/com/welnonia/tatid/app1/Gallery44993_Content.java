/*
 * Passes the id "44993" and its photo-file array to the parent screen. createAdapter records the
 * caption choice and builds a pager adapter on the support fragment manager, kept so getLivePage
 * can fetch cached fragments by position. raiseWallpaperFlag sets settingWallpaper; onWallpaperSet
 * clears it.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 44993's photo screen. */
public final class Gallery44993_Content extends PhotoScreen {
    boolean showCaptions = false;
    boolean settingWallpaper = false;
    /**
     * Null until createAdapter runs, so getLivePage before then throws NullPointerException; each
     * later createAdapter call replaces it.
     */
    private Gallery44993PagerAdapter adapter = null;

    public Gallery44993_Content() {
        super("44993", R.array.Gallery44993_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    void onWallpaperSet() {
        settingWallpaper = false;
    }

    @Override
    final PagerAdapter createAdapter(final boolean showCaptions) {
        this.showCaptions = showCaptions;
        adapter = new Gallery44993PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    final Fragment getLivePage(final int position) {
        return adapter.getCachedFragment(position);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44993ContentWallpaperReceiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        settingWallpaper = true;
    }
}
