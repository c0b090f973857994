/*
 * Caches a grid cell's thumbnail view so getView can skip findViewById when the cell is reused.
 */
package com.welnonia.tatid.app1;

import android.widget.ImageView;

/**
 * Holds index grid entry view references.
 */
final class IndexViewHolder {
  ImageView thumbnail = null;
}
