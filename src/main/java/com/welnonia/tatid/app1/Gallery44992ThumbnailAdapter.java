/*
 * Builds the cells of a grid, one square thumbnail per entry of the Gallery44992 index file array,
 * read once from the gallery's resources. getView reuses a recycled cell when it gets one, or
 * inflates index_grid_entry and tags it with a holder for its ImageView. It then requests the
 * image under the gallery's asset folder from the shared ImageLoader and sets it immediately only
 * when a drawable is returned.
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

public final class Gallery44992ThumbnailAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private Context context;

    final Gallery44992 gallery;

    private ImageLoader imageLoader = null;

    String[] indexFiles;
    int photoIndexFilesId;
    Resources resources;

    public Gallery44992ThumbnailAdapter(Gallery44992 gallery,
            Context context) {
        this.gallery = gallery;
        this.photoIndexFilesId = R.array.Gallery44992_photo_index_files;
        this.resources = gallery.getResources();
        // Taken once here, so the number and order of cells stay fixed for the adapter's life.
        this.indexFiles = resources.getStringArray(photoIndexFilesId);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = ImageLoader.getInstance(this.context);
    }

    public final int getCount() {
        return indexFiles.length;
    }

    public final Object getItem(int position) {
        // No item objects exist; each cell is identified by position alone, which getItemId also
        // returns.
        return null;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // A negative position gets no view; null is returned.
        if (position >= 0) {
            if (convertView == null) {
                if(this.inflater != null) {
                    view = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if(view != null)
                    {
                        Gallery44992ThumbnailHolder holder = new Gallery44992ThumbnailHolder();
                        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        // The cell is square at gallery.thumbnailSize, e.g. 80 by 80 pixels when
                        // that field is 80.
                        holder.thumbnail.setLayoutParams(
                                new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        view.setTag(holder);
                    }
                }
            } else {
                view = convertView;
            }

            if(view != null ) {
                // A recycled view is only refilled if it still holds the holder tagged at
                // inflation.
                Gallery44992ThumbnailHolder holder = (Gallery44992ThumbnailHolder) view.getTag();
                if(holder != null)
                {
                    if(holder.thumbnail != null) {
                        // The index entry "b.jpg" gives
                        // "Gallery44992/gallery_387141_385992_44992/b.jpg".
                        String imagePath = "Gallery44992" + "/gallery_387141_385992_44992" + "/" +
                                indexFiles[position];
                        ImageLoadTask task = new ImageLoadTask(holder.thumbnail, imagePath);
                        // The path tag flags the view as waiting for this image; only a drawable
                        // returned at once clears it, while a null result leaves the tag set and
                        // applies no new image here.
                        holder.thumbnail.setTag(imagePath);

                        BitmapDrawable drawable =
                            imageLoader.loadDrawable(imagePath, task);
                        if (drawable != null) {
                            holder.thumbnail.setImageDrawable(drawable);
                            holder.thumbnail.setTag(null);
                        }
                    }
                }
            }
        }

        return view;
    }
}
