/*
 * Keeps the thumbnail ImageView of one grid cell, stored as that cell's tag.
 */
package com.welnonia.tatid.app1;

import android.widget.ImageView;

final class Gallery44991ThumbnailHolder {
    ImageView thumbnail = null;
}
