/*
 * Feeds a thumbnail grid from a string array of index file names. getView inflates a new cell or
 * reuses a recycled one, sizes its ImageView to the gallery's thumbnailSize, and asks ImageLoader
 * for the bitmap. The ImageView's tag holds the asset path being waited for. If the loader returns
 * a drawable at once, it is shown and the tag is cleared. Otherwise the ImageLoadTask callback
 * applies the drawable later, but only while the tag still matches, so a recycled cell does not
 * take an image requested for an earlier position.
 */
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

/**
 * Implements the index grid view adapter.
 */
public final class Gallery44998IndexAdapter extends BaseAdapter {
  final Gallery44998 gallery;
  int indexFilesResId;
  Resources resources;
  /**
   * Read once in the constructor, and getCount reports its length.
   */
  String[] indexFiles;
  private Context context;
  private ImageLoader imageLoader = null;
  private final LayoutInflater inflater;
  
  public Gallery44998IndexAdapter(Gallery44998 gallery, Context context) {
    this.gallery = gallery;
    this.indexFilesResId = R.array.Gallery44998_photo_index_files;

    resources = gallery.getResources();
    indexFiles = resources.getStringArray(indexFilesResId);
    
    this.context = context;
    
    inflater = LayoutInflater.from(context);
    imageLoader = ImageLoader.getInstance(context);
  }

  @Override
  public final int getCount() {
    return indexFiles.length;
  }

  @Override
  public final Object getItem(int position) {
    // No item objects are exposed. Callers use the position, which getItemId also returns as the
    // id.
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    
    View view = null;
    // A negative position returns null without creating a view.
    if (position >= 0) {
      // If we have a view, we'll reuse it instead of creating a new one
      if (convertView == null) {
        if (inflater != null) {
          view = inflater.inflate(R.layout.index_grid_entry, parent, false);
          if (view != null) {
            IndexViewHolder newHolder = new IndexViewHolder();
            newHolder.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
            // Width and height are both gallery.thumbnailSize, so cells are square. The size is
            // set only when a view is first inflated, and recycled views keep it.
            newHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
            view.setTag(newHolder);
          }
        }
      }
      else {
        view = convertView;
      }
      if (view != null) {
        IndexViewHolder holder = (IndexViewHolder)view.getTag();
        if (holder != null) {
          if (holder.thumbnail != null) {             
            String thumbFile = "Gallery44998/gallery_387141_385992_44998/" + indexFiles[position];
            ImageLoadTask loadTask = new ImageLoadTask(holder.thumbnail, thumbFile);
            // The tag is set before loadDrawable runs so that the callback, whenever it fires, has
            // a path to compare against.
            holder.thumbnail.setTag(thumbFile); 
            // Start loading the thumbnail bitmap asynchronously.
            BitmapDrawable thumbDrawable = imageLoader.loadDrawable(thumbFile, loadTask);
            if (thumbDrawable != null) {
              holder.thumbnail.setImageDrawable(thumbDrawable);
              // A null tag makes any pending ImageLoadTask for this view skip its update, because
              // ImageLoadTask only applies a drawable when the tag is a matching String.
              holder.thumbnail.setTag(null); // null tag since we've already loaded it
            }            
          }
        }
      }
    }

    return view;
  }
}
