package com.welnonia.tatid.app1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

// Adapter class that binds the thumbnail index to the grid view for a gallery item
public final class Gallery44996ThumbnailAdapter extends BaseAdapter
{
	// Array containing the location and names of the thumbnails
	String[] indexFiles;

	// Layout inflater for the grid view 
	private final LayoutInflater inflater;

	// Context that this adapter is executing within
	private Context context;

	// Loads and caches the thumbnail images
	private ImageLoader imageCache = null;

	// Reference to the Resources object
	Resources resources;

	// Reference to the container activity
	final Gallery44996 gallery;

	// Resource ID of the array containing the photo index files
	int photoIndexRes;

	/**
	 * Constructor.
	 * @param context                     Context - context passed in from the list activity or similar caller
	 */
	public Gallery44996ThumbnailAdapter(Gallery44996 gallery, Context context)
	{
		this.gallery = gallery;
		photoIndexRes = R.array.Gallery44996_photo_index_files;
		resources = gallery.getResources();
		indexFiles = resources.getStringArray(photoIndexRes);
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageCache = ImageLoader.getInstance(context);
	}


	/** 
	 * Returns the count of list entries for the grid
	 * @return int                           - the count of list entries
	 */
	@Override
	public int getCount()
	{
		return indexFiles.length;
	}


	/**
	 * Returns a list item
	 * @param position                    int - the position of the list item
	 * @return Object                         - always null
	 */
	@Override
	public Object getItem(int position)
	{
		return null;
	}


	/**
	 * Return the item ID for a list item at a given position
	 * @param position                    int - the position of the list item
	 * @return long                           - the item ID (i.e. the list index)
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}


	/**
	 * Return a view for a given list item position
	 * @param position                    int - the position of the list item to return an image for
	 * @param convertView              View   - an existing view to recycle
	 * @param parent                 ViewGroup- the parent view that contains this list item.
	 * @return View                           - the view contained within the list item.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View retVal = null;

		if (position >= 0)
		{
			// Get an existing list view item or create a new one
			if (convertView == null)
			{
				// Inflate a new grid cell view
				if (inflater != null)
				{
					// inflate the grid cell and attach ViewHolder
					retVal = inflater.inflate(R.layout.index_grid_entry, parent, false);

					if (retVal != null)
					{
						Gallery44996ThumbnailHolder newHolder = new Gallery44996ThumbnailHolder();
						newHolder.thumbnail = (ImageView) retVal.findViewById(R.id.thumbnail);

						// Set image view size to a square of the gallery's index image size
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gallery.indexImageSize, gallery.indexImageSize);
						newHolder.thumbnail.setLayoutParams(params);

						retVal.setTag(newHolder);
					}
				}
			}
			else
			{
				// Recycle the existing view
				retVal = convertView;
			}

			if (retVal != null)
			{
				// Get the current view holder
				Gallery44996ThumbnailHolder holder = (Gallery44996ThumbnailHolder) retVal.getTag();

				if (holder != null)
				{
					if (holder.thumbnail != null)
					{
						// Find the image path
						String localImagePath = "Gallery44996/gallery_387141_385992_44996/" + indexFiles[position];

						// Request the image from the loader, passing a task that can load it into the thumbnail
						ImageLoadTask task = new ImageLoadTask(holder.thumbnail, localImagePath);
						holder.thumbnail.setTag(localImagePath);
						BitmapDrawable drawable = imageCache.loadDrawable(localImagePath, task);
						if (drawable != null)
						{
							// Set the image view
							holder.thumbnail.setImageDrawable(drawable);
							holder.thumbnail.setTag(null);
						}
					}
				}
			}
		}

		return retVal;
	}
}
