/*
 * Supplies one PhotoViewerFragment per photo to a ViewPager, using three parallel string-array
 * resources for the page count and for each page's file, title and caption. The base adapter calls
 * getItem only for pages that have no existing fragment, but every attach passes through
 * instantiateItem. instantiateItem stores a weak reference to the fragment under its position,
 * getExistingFragment reads that reference back, and destroyItem clears it. Because the references
 * are weak, the map never keeps a detached fragment alive.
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
 public final class Gallery44998PagerAdapter extends FragmentStatePagerAdapter {
  final Gallery44998_Content content;
  /**
   * Maps boxed positions to WeakReferences. An entry whose referent is gone behaves the same as a
   * missing entry.
   */
  private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

  public Gallery44998PagerAdapter(Gallery44998_Content content, FragmentManager fm) {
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
    // Only the referent is cleared and the key remains, so getExistingFragment returns null for
    // this position until it is instantiated again.
    WeakReference<Fragment> ref = fragmentRefs.get(position);
    if (ref != null) {
      ref.clear();
    }
  }
  
  @Override
  public final int getCount() {
     Resources res = content.getResources();
     // The file-name array sets the page count, so the titles and captions arrays need at least as
     // many entries or getItem fails with ArrayIndexOutOfBoundsException.
     return res.getStringArray(R.array.Gallery44998_photo_files).length;
  }
  
  @Override
  public final Fragment getItem(int position) {
    Fragment fragment = null;
    Resources res = content.getResources();
    if (res != null) {
      String[] imageFiles = res.getStringArray(R.array.Gallery44998_photo_files);
      String[] titles = res.getStringArray(R.array.Gallery44998_photo_titles);
      String[] captions = res.getStringArray(R.array.Gallery44998_photo_captions);
      if (imageFiles != null && titles != null && captions != null) {
        // For example, an entry "b.jpg" becomes the asset path
        // "Gallery44998/gallery_387141_385992_44998/b.jpg".
        String assetFileName = "Gallery44998/gallery_387141_385992_44998/" + imageFiles[position];
        // The visible flag and showCaptions are taken from the content screen at creation time and
        // are not refreshed for existing fragments.
        fragment = PhotoViewerFragment.newInstance(assetFileName, titles[position], captions[position], content.visible, content.showCaptions);
      }
    }
    return fragment;
  }
  
  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    // Returns the fragment already known for this position or one made by getItem. The cast below
    // assumes it is a PhotoViewerFragment.
    Object fragment = super.instantiateItem(container, position);
    if (fragment != null) {
      PhotoViewerFragment pvFragment = (PhotoViewerFragment)fragment;
      WeakReference<Fragment> ref = fragmentRefs.get(position);
      // Clearing the old reference first leaves only the most recently attached fragment reachable
      // for this position.
      if (ref != null) {
        ref.clear();
      }
      fragmentRefs.put(position, new WeakReference<>(pvFragment));
    }
    return fragment;
  }

}
