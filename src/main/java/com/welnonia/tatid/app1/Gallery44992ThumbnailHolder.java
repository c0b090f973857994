/*
 * Holds one grid cell's thumbnail ImageView, kept as that cell's tag.
 */
package com.welnonia.tatid.app1;

import android.widget.ImageView;

final class Gallery44992ThumbnailHolder {
    ImageView thumbnail = null;
}
