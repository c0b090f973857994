/*
 * Applies a loaded drawable to an ImageView only if the view's String tag still names the same
 * asset path, and then clears the tag. While the tag is null, later callbacks for that view do
 * nothing until a new path is tagged.
 */
package com.welnonia.tatid.app1;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/** 
 * Callback for setting an image in a thumbnail view.
 */
public final class ImageLoadTask implements BitmapLoadCallback{

  /**
   * A SoftReference lets the view be collected while a load is pending, in which case the callback
   * does nothing.
   */
  private final SoftReference<ImageView> viewReference;
  private final String expectedTag;
  
  public ImageLoadTask(ImageView view, String tag) {
    viewReference = new SoftReference<>(view);
    expectedTag = tag;
  }
 
  @Override
  public final void onBitmapLoaded(BitmapDrawable drawable) {
    ImageView imageView = viewReference.get();
    if (imageView != null) {
      Object obj = imageView.getTag(); 
      if (obj != null && obj instanceof String) {
        String tag = (String)obj;
        // The comparison is case-insensitive against the path given at construction. A mismatch
        // means the view has since been reused for a different path.
        boolean tagOk = tag != null ? tag.equalsIgnoreCase(expectedTag) : true;
        if (tagOk) {
          imageView.setImageDrawable(drawable);
          // clear any expected tag
          imageView.setTag(null);
        }
      }
    }    
  }

}
