/*
 * Holds one grid cell's title, subtitle and image views, each null until set.
 */
package com.welnonia.tatid.app1;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder {
    TextView title = null;
    TextView subtitle = null;
    ImageView image = null;
}
