/*
 * Shows the wallpaper-set toast when a broadcast arrives while the index gallery's
 * settingWallpaper flag is true, and then calls Gallery44998.refreshAfterWallpaper on that gallery.
 * Any other broadcast does nothing.
 */
package com.welnonia.tatid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receives the broadcast sent when the wallpaper has been set.
 */
final class Gallery44998Receiver extends BroadcastReceiver {
  final Gallery44998 gallery;
  
  Gallery44998Receiver(Gallery44998 gallery) {
    this.gallery = gallery;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent) {
    if (gallery.settingWallpaper) {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      Gallery44998.refreshAfterWallpaper(gallery);
    }
  }
}
