package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

// Gallery44994WallpaperReceiver shows a toast when a wallpaper set is completed.
final class Gallery44994WallpaperReceiver extends BroadcastReceiver
{
	final Gallery44994 gallery;
	
	// Keeps a reference to the gallery that owns this receiver
	Gallery44994WallpaperReceiver(Gallery44994 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	// Display a toast on wallpaper set complete
	public void onReceive(Context context, Intent intent)
	{
		// If Gallery44994 initiated the wallpaper set, then show a notification toast that the wallpaper
		// has been set.
		if (gallery.settingWallpaper)
		{
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			
			// Notify the gallery that the wallpaper has been set
			gallery.onWallpaperSet();
		}
	}
}
