/*
 * Provides a fragment pager with its Gallery44992 photo pages, one PhotoViewerFragment per entry
 * of the photo file array, each given its title, caption and the content's visible and
 * showCaptions flags. The library's instantiateItem reaches getItem only when it has no fragment
 * for the position. The fragment it returns is kept weakly by position until destroyItem clears
 * it, so getCachedFragment returns only pages that still exist.
 */
package com.welnonia.tatid.app1;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery44992PhotoPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Weakly held fragments by position, so the cache never keeps a page from being collected;
     * cleared references stay as keys.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

    final Gallery44992_Content content;

    public Gallery44992PhotoPagerAdapter(Gallery44992_Content content,
            FragmentManager fragmentManager) {
        super(fragmentManager);

        this.content = content;
    }

    /**
     * Null for positions never shown, pages already destroyed, or fragments the collector has
     * reclaimed.
     */
    public final Fragment getCachedFragment(int position) {
        WeakReference<Fragment> cachedFragment = fragmentRefs.get(position);
        if (cachedFragment != null) {
            return cachedFragment.get();
        } else {
            return null;
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        // Clearing after the superclass has dropped the page stops getCachedFragment from handing
        // out a discarded fragment.
        WeakReference<Fragment> cachedFragment = fragmentRefs.get(position);
        if (cachedFragment != null) {
            cachedFragment.clear();
        }
    }

    @Override
    public final int getCount() {
        // Looked up afresh every call; getItem indexes titles and captions by the same position,
        // so both need at least this many entries.
        return content.getResources().getStringArray(R.array.Gallery44992_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;

        Resources resources = content.getResources();
        if (resources != null) {
            String[] dir = resources.getStringArray(R.array.Gallery44992_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery44992_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery44992_photo_captions);

            if ((dir != null) && (titles != null) && (captions != null)) {
                // With a file entry "a.jpg" the path is
                // "Gallery44992/gallery_387141_385992_44992/a.jpg"; if resources are null, null is
                // returned instead.
                fragment = PhotoViewerFragment.newInstance("Gallery44992" + "/gallery_387141_385992_44992" + "/" +
                                dir[position],
                        titles[position], captions[position], content.visible,
                        content.showCaptions);
            }
        }

        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment != null) {
            PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) fragment;
            // An earlier reference for this position is cleared before being replaced, as when a
            // page is rebuilt after destroyItem.
            WeakReference<Fragment> cachedFragment = fragmentRefs.get(position);
            if (cachedFragment != null) {
                cachedFragment.clear();
            }
            fragmentRefs.put(position, new WeakReference<>(photoViewerFragment));
        }

        return fragment;
    }
}
