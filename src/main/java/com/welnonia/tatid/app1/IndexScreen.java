package com.welnonia.tatid.app1;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A gallery's index screen: a grid of its thumbnails. A tap opens the gallery's photo screen at
 * that photo; a long press sets that photo as the wallpaper and raises the screen's flag, which
 * its receiver lowers when the wallpaper has changed. Each gallery's screen makes its own adapter,
 * click listener and receiver, and keeps its thumbnail size and flag.
 */
abstract class IndexScreen extends Activity implements AdapterView.OnItemLongClickListener {
    private final String galleryId;
    private final int photoFilesId;
    private BroadcastReceiver wallpaperReceiver;

    IndexScreen(final String galleryId, final int photoFilesId) {
        this.galleryId = galleryId;
        this.photoFilesId = photoFilesId;
    }

    /** Keeps the thumbnail size and makes the grid's adapter. */
    abstract BaseAdapter createAdapter(int thumbnailSize);

    abstract AdapterView.OnItemClickListener createClickListener();

    abstract BroadcastReceiver createWallpaperReceiver();

    abstract void raiseWallpaperFlag();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_index);
        getActionBar().setDisplayHomeAsUpEnabled(
                new HomeAsUpPolicy().shouldUseHomeAsUp(this, getString(R.string.home_as_up_policy)));

        final GridView grid = (GridView) findViewById(R.id.index_grid);
        grid.setAdapter(createAdapter(getResources().getDisplayMetrics().widthPixels / 3));
        grid.setOnItemClickListener(createClickListener());
        grid.setOnItemLongClickListener(this);

        wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public final boolean onItemLongClick(final AdapterView parent, final View view, final int position, final long id) {
        if (WallpaperSetter.setPhoto(this, galleryId, photoFilesId, position)) {
            raiseWallpaperFlag();
        }
        return true;
    }
}
