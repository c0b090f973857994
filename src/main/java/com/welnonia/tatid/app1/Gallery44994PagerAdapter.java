package com.welnonia.tatid.app1;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

// Adapter class that binds the photo items list to the photo view pager for a gallery item
public final class Gallery44994PagerAdapter extends FragmentStatePagerAdapter
{
	// Keep Gallery44994_Content reference
	final Gallery44994_Content content;

	private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

	/**
	 * Constructor.
	 * @param content                     Context - content activity passed in 
	 */
	public Gallery44994PagerAdapter(Gallery44994_Content content, FragmentManager fm)
	{
		super(fm);
		this.content = content;
	}

	public Fragment getCachedFragment(int index)
	{
		Fragment retVal = null;
		WeakReference<Fragment> weakRef = fragmentRefs.get(index);
		if (weakRef != null)
		{
			retVal = weakRef.get();
		}

		return retVal;
	}

	@Override
	public void destroyItem(ViewGroup container, int index, Object object)
	{
		super.destroyItem(container, index, object);

		WeakReference<Fragment> weakRef = fragmentRefs.get(index);
		if (weakRef != null)
		{
			weakRef.clear();
		}
	}

	/** 
	 * @return int - count of list entries for the photo view pager
	 */
	@Override
	public int getCount()
	{
		Resources rsrc = content.getResources();
		int imageCount = rsrc.getStringArray(R.array.Gallery44994_photo_files).length;
		return imageCount;
	}

	/**
	 * Returns a photo view fragment item
	 * @param position                    int - the position of the list item
	 * @return Fragment                       - the photo view fragment item
	 */
	@Override
	public Fragment getItem(int position)
	{
		PhotoViewerFragment retval = null;
		Resources rsrc = content.getResources();

		if (rsrc != null)
		{
			String[] photoFiles = rsrc.getStringArray(R.array.Gallery44994_photo_files);
			String[] photoTitles = rsrc.getStringArray(R.array.Gallery44994_photo_titles);
			String[] photoCaptions = rsrc.getStringArray(R.array.Gallery44994_photo_captions);

			if ((photoFiles != null) && (photoTitles != null) && (photoCaptions != null))
			{
				String localImagePath = "Gallery44994/gallery_387141_385992_44994/" + photoFiles[position];
				retval = PhotoViewerFragment.newInstance(localImagePath, photoTitles[position], photoCaptions[position], content.visible, content.showCaptions);
			}
		}

		return retval;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		Object obj = super.instantiateItem(container, position);

		if (obj != null)
		{
			PhotoViewerFragment fragment = (PhotoViewerFragment) obj;

			WeakReference<Fragment> ref = fragmentRefs.get(position);
			if (ref != null)
			{
				ref.clear();
			}

			ref = new WeakReference<>(fragment);
			fragmentRefs.put(position, ref);
		}

		return obj;
	}
}
