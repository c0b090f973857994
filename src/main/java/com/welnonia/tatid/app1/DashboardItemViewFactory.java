/*
 * Inflates dashboard cells from the layout and view ids held by BaseItemFactory and tags each view
 * with a DashboardViewHolder for reuse. If setThumbnailSize has been given a non-zero size before
 * createView runs, the thumbnail and its selector are forced to that square size. Otherwise the
 * sizes from the layout are kept.
 */
package com.welnonia.tatid.app1;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Creates views and initializes holder for dashboard items.
 */
public final class DashboardItemViewFactory extends BaseItemFactory implements DashboardItemFactory {
  /**
   * Zero means no explicit size, and createView then leaves the layout dimensions from the XML
   * unchanged.
   */
  private int thumbnailSize = 0;
  
  /** Constructor that accepts a Context */
  public DashboardItemViewFactory(Context context){ 
    super(context);
  }
  
  /** Generates a new View in the BaseAdapter's getView. Should be used to define the
   * components of the View and call setTag.
   * @param parent The parent view that the new view will be added to
   * @return the new view
   */
  @Override
  public final View createView(ViewGroup parent){
    View newViewTemp = null;
    //ViewHolder respresenting the row
    DashboardViewHolder holder = null;
  
    newViewTemp = inflater.inflate(layoutId, parent, false);
    if (newViewTemp != null) {
      holder = new DashboardViewHolder();
      holder.title = (TextView) newViewTemp.findViewById(titleId);
      holder.subtitle = (TextView) newViewTemp.findViewById(subtitleId);
      holder.image = (ImageView) newViewTemp.findViewById(imageId);
      if (thumbnailSize != 0) {
        // When the layout has an image view, the image and the R.id.dashboard_selector ImageView
        // both become thumbnailSize squares centered in a FrameLayout parent.
        if (holder.image != null) {
          holder.image.setLayoutParams(new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize, Gravity.CENTER));
          ImageView selector = (ImageView)newViewTemp.findViewById(R.id.dashboard_selector);
          if (selector != null) {
            selector.setLayoutParams(new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize, Gravity.CENTER)); 
          }
        }
        else {
          // When the layout has no image view, the same selector id is treated as a LinearLayout
          // and sized to thumbnailSize in both directions.
          LinearLayout selectorLayout = (LinearLayout)newViewTemp.findViewById(R.id.dashboard_selector);
          if (selectorLayout != null) {
            selectorLayout.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize, Gravity.CENTER));
          }
        }
      }

      // The holder is attached even when some lookups returned null, so any holder field whose id
      // is missing from the layout is null.
      newViewTemp.setTag(holder);
    }
    
    return newViewTemp;
  }
  
  public final void setThumbnailSize(int thumbnailSize) {
    this.thumbnailSize = thumbnailSize;
  }
}
