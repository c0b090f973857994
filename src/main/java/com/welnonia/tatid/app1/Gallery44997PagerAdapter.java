/*
 * Supplies one PhotoViewerFragment per photo to a ViewPager. The page count and each page's file,
 * title and caption come from three parallel string-array resources. The FragmentStatePagerAdapter
 * base calls getItem only when a page has no existing fragment, but it goes through
 * instantiateItem each time a page is attached. instantiateItem records the returned fragment in
 * fragmentRefs under its position so that getExistingFragment can reach it later, and destroyItem
 * clears that entry. The map holds only weak references, so it never keeps a fragment alive on its
 * own.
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

/**
 * Displays photos in a view pager.
 */
 public final class Gallery44997PagerAdapter extends FragmentStatePagerAdapter {
  final Gallery44997_Content content;
  /**
   * Keys are boxed page positions and values are WeakReferences to fragments. A missing, cleared
   * or collected entry makes getExistingFragment return null.
   */
  private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

  public Gallery44997PagerAdapter(Gallery44997_Content content, FragmentManager fm) {
    super(fm);
    this.content = content;
  }
  
  /** Retrieve a fragment that may have already been instantiated. */
  public final Fragment getExistingFragment(int position) {
    WeakReference<Fragment> ref = fragmentRefs.get(position);
    return ref != null ? ref.get() : null;
  }
  
  
  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
    // The map entry stays in place and only its referent is cleared, so lookups for this position
    // return null until the page is instantiated again.
    WeakReference<Fragment> ref = fragmentRefs.get(position);
    if (ref != null) {
      ref.clear();
    }
  }
  
  @Override
  public final int getCount() {
     Resources res = content.getResources();
     // The page count is the length of the file-name array. getItem indexes the titles and
     // captions arrays with the same position, so those arrays must be at least this long or
     // getItem throws ArrayIndexOutOfBoundsException.
     return res.getStringArray(R.array.Gallery44997_photo_files).length;
  }
  
  @Override
  public final Fragment getItem(int position) {
    Fragment fragment = null;
    Resources res = content.getResources();
    if (res != null) {
      String[] imageFiles = res.getStringArray(R.array.Gallery44997_photo_files);
      String[] titles = res.getStringArray(R.array.Gallery44997_photo_titles);
      String[] captions = res.getStringArray(R.array.Gallery44997_photo_captions);
      if (imageFiles != null && titles != null && captions != null) {
        // Prefixes the asset folder to the entry; for example, "a.jpg" becomes
        // "Gallery44997/gallery_387141_385992_44997/a.jpg".
        String assetFileName = "Gallery44997/gallery_387141_385992_44997/" + imageFiles[position];
        // content.visible and content.showCaptions are read at the moment the fragment is created,
        // not each time the page is shown.
        fragment = PhotoViewerFragment.newInstance(assetFileName, titles[position], captions[position], content.visible, content.showCaptions);
      }
    }
    return fragment;
  }
  
  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    // The base class returns an existing fragment for this position or calls getItem. The cast
    // below assumes every page is a PhotoViewerFragment.
    Object fragment = super.instantiateItem(container, position);
    if (fragment != null) {
      PhotoViewerFragment pvFragment = (PhotoViewerFragment)fragment;
      WeakReference<Fragment> ref = fragmentRefs.get(position);
      // Any previous reference for this position is cleared before it is replaced, so
      // getExistingFragment can only return the most recently attached fragment.
      if (ref != null) {
        ref.clear();
      }
      fragmentRefs.put(position, new WeakReference<>(pvFragment));
    }
    return fragment;
  }

}
