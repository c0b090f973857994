package com.welnonia.tatid.app1;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A gallery's index screen: a grid of its thumbnails. A tap opens the gallery's photo screen at
 * that photo; a long press sets that photo as the wallpaper. Each gallery's screen makes its own
 * adapter, click listener and receiver, and keeps its thumbnail size and flag.
 */
abstract class IndexScreen extends GalleryScreen implements AdapterView.OnItemLongClickListener {
    IndexScreen(final String galleryId, final int photoFilesId) {
        super(galleryId, photoFilesId);
    }

    /** Keeps the thumbnail size and makes the grid's adapter. */
    abstract BaseAdapter createAdapter(int thumbnailSize);

    abstract AdapterView.OnItemClickListener createClickListener();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_index);
        final GridView grid = (GridView) findViewById(R.id.index_grid);
        grid.setAdapter(createAdapter(getResources().getDisplayMetrics().widthPixels / 3));
        grid.setOnItemClickListener(createClickListener());
        grid.setOnItemLongClickListener(this);
    }

    @Override
    public final boolean onItemLongClick(final AdapterView parent, final View view, final int position, final long id) {
        return setWallpaper(position);
    }
}
