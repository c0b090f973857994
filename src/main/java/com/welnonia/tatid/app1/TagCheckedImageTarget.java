/*
 * Callback that sets a loaded drawable on an ImageView only while the view's tag still equals the
 * Integer given at construction, so a view retagged with another value ignores a late result.
 */
package com.welnonia.tatid.app1;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class TagCheckedImageTarget implements DrawableCallback {
    private final SoftReference<ImageView> viewRef;
    private final int tagValue;

    public TagCheckedImageTarget(final ImageView imageView, int tagValue) {
        // Held softly, so a pending callback does not stop the view from being collected under
        // memory pressure.
        this.viewRef = new SoftReference<>(imageView);
        this.tagValue = tagValue;
    }

    @Override
    public final void onDrawableLoaded(final Drawable drawable) {
      final ImageView imageView = viewRef.get();

      if (imageView != null) {
        final Object tagObj = imageView.getTag();

        if (tagObj != null) {
          if (tagObj instanceof Integer) {
            final int tagValue = (Integer) tagObj;

            if (tagValue == this.tagValue) {
              // Clearing the tag means a later callback with the same value finds no match.
              imageView.setTag(null);
              imageView.setImageDrawable(drawable);
            }
          }
        }
      }
    }
}
