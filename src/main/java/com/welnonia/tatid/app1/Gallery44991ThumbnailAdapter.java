/*
 * Fills a grid with one square thumbnail per entry of the Gallery44991 index file array, taken
 * once from the gallery's resources. getView reuses a recycled cell when offered one, otherwise
 * inflating index_grid_entry and tagging it with a holder for its ImageView. The image under the
 * gallery's asset folder is then requested from the shared ImageLoader and set right away only if
 * a drawable comes back.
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

public final class Gallery44991ThumbnailAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private Context context;

    final Gallery44991 gallery;

    private ImageLoader imageLoader = null;

    String[] indexFiles;
    int photoIndexFilesId;
    Resources resources;

    public Gallery44991ThumbnailAdapter(Gallery44991 gallery,
            Context context) {
        this.gallery = gallery;
        this.photoIndexFilesId = R.array.Gallery44991_photo_index_files;
        this.resources = gallery.getResources();
        // Loaded only once, so the grid's length and contents stay fixed while this adapter lives.
        this.indexFiles = resources.getStringArray(photoIndexFilesId);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = ImageLoader.getInstance(this.context);
    }

    public final int getCount() {
        return indexFiles.length;
    }

    public final Object getItem(int position) {
        // Cells carry no item objects; a cell is known only by its position, which getItemId
        // returns unchanged.
        return null;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // For a negative position no view is produced and null is returned.
        if (position >= 0) {
            if (convertView == null) {
                if(this.inflater != null) {
                    view = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if(view != null)
                    {
                        Gallery44991ThumbnailHolder holder = new Gallery44991ThumbnailHolder();
                        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        // Squares the cell at gallery.thumbnailSize, e.g. 96 by 96 pixels when
                        // that field is 96.
                        holder.thumbnail.setLayoutParams(
                                new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        view.setTag(holder);
                    }
                }
            } else {
                view = convertView;
            }

            if(view != null ) {
                // A recycled view is refilled only when it still has the holder attached at
                // inflation.
                Gallery44991ThumbnailHolder holder = (Gallery44991ThumbnailHolder) view.getTag();
                if(holder != null)
                {
                    if(holder.thumbnail != null) {
                        // The index entry "b.jpg" turns into
                        // "Gallery44991/gallery_387141_385992_44991/b.jpg".
                        String imagePath = "Gallery44991" + "/gallery_387141_385992_44991" + "/" +
                                indexFiles[position];
                        ImageLoadTask task = new ImageLoadTask(holder.thumbnail, imagePath);
                        // Tagging with the path marks the view as waiting for this image; the tag
                        // is cleared only when loadDrawable returns a drawable straight away, and
                        // a null result leaves it set with no new image applied here.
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
