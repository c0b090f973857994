/*
 * Passes the id "44997" and its photo-file array to the parent screen. createAdapter records the
 * caption choice and builds a pager adapter on the support fragment manager, kept so getLivePage
 * can fetch existing fragments by position. raiseWallpaperFlag sets settingWallpaper; the static
 * showWallpaperResult clears it on the screen passed in.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** Gallery 44997's photo screen. */
public final class Gallery44997_Content extends PhotoScreen {
    boolean showCaptions = false;
    boolean settingWallpaper = false;
    /**
     * Null until createAdapter runs, so getLivePage before then throws NullPointerException; each
     * later createAdapter call replaces it.
     */
    private Gallery44997PagerAdapter adapter = null;

    public Gallery44997_Content() {
        super("44997", R.array.Gallery44997_photo_files);
    }

    /** Called by the receiver once the wallpaper has changed. */
    static void showWallpaperResult(final Gallery44997_Content content) {
        content.settingWallpaper = false;
    }

    @Override
    final PagerAdapter createAdapter(final boolean showCaptions) {
        this.showCaptions = showCaptions;
        adapter = new Gallery44997PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    final Fragment getLivePage(final int position) {
        return adapter.getExistingFragment(position);
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery44997ContentReceiver(this);
    }

    @Override
    final void raiseWallpaperFlag() {
        settingWallpaper = true;
    }
}
