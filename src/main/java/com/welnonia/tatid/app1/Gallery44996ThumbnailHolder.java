package com.welnonia.tatid.app1;

import android.widget.ImageView;

// Simple ViewHolder class that keeps a reference to the thumbnail
final class Gallery44996ThumbnailHolder
{
	// Thumbnail ImageView
	ImageView thumbnail = null;
}
