package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

// Gallery44993ContentWallpaperReceiver shows a toast when a wallpaper set is completed.
final class Gallery44993ContentWallpaperReceiver extends BroadcastReceiver
{
	final Gallery44993_Content content;
	
	// Keeps a reference to the content activity that owns this receiver
	Gallery44993ContentWallpaperReceiver(Gallery44993_Content content)
	{
		this.content = content;
	}

	@Override
	// Display a toast on wallpaper set complete
	public void onReceive(Context context, Intent intent)
	{
		// If Gallery44993_Content initiated the wallpaper set, then show a notification toast that the wallpaper
		// has been set.
		if (content.settingWallpaper)
		{
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			
			// Notify the content activity that the wallpaper has been set
			content.onWallpaperSet();
		}
	}
}
