package com.welnonia.tatid.app1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A gallery's photo screen: a pager of its photos, opening on "index_position". A tap on a photo
 * shows or hides title and caption on every live page; a long press sets the current photo as the
 * wallpaper. Each gallery's screen makes its own adapter and receiver, and keeps its caption
 * setting and flag.
 */
abstract class PhotoScreen extends GalleryScreen implements View.OnClickListener, View.OnLongClickListener {
    /** Whether title and caption show. */
    boolean visible = true;
    private ViewPager pager;

    PhotoScreen(final String galleryId, final int photoFilesId) {
        super(galleryId, photoFilesId);
    }

    /** Keeps whether captions show and makes the pager's adapter. */
    abstract PagerAdapter createAdapter(boolean showCaptions);

    /** The live page at this position, or null. */
    abstract Fragment getLivePage(int position);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pager);
        pager = (ViewPager) findViewById(R.id.photo_pager);
        pager.setAdapter(createAdapter(getResources().getBoolean(R.bool.show_captions)));
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    }

    /** A tap on a photo. */
    @Override
    public final void onClick(final View photo) {
        visible = !visible;
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            final Fragment page = getLivePage(position);
            if (page != null) {
                ((PhotoViewerFragment) page).setVisible(visible);
            }
        }
    }

    /** A long press on a photo. */
    @Override
    public final boolean onLongClick(final View photo) {
        return setWallpaper(pager.getCurrentItem());
    }
}
