/*
 * Shows a wallpaper-set toast when its broadcast arrives while the owning content screen has
 * settingWallpaper true, and then calls showWallpaperResult on that screen.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receives the broadcast sent when the wallpaper has been set.
 */
final class Gallery44997ContentReceiver extends BroadcastReceiver {
  final Gallery44997_Content content;
  
  Gallery44997ContentReceiver(Gallery44997_Content content) {
    this.content = content;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Broadcasts that arrive while no wallpaper change is in progress are ignored.
    if (content.settingWallpaper) {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      Gallery44997_Content.showWallpaperResult(content);
      
    }
  }
}
