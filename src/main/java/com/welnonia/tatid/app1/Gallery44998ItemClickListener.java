/*
 * Opens the detail screen for a tapped grid cell by building an intent for Gallery44998_Content
 * with the tapped position as "index_position". The intent is started through IntentLauncher.
 */
package com.welnonia.tatid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click handler for the album index grid.
 */
final class Gallery44998ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery44998 gallery;
    
  Gallery44998ItemClickListener(Gallery44998 gallery) {
    this.gallery = gallery;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View v, int position, long id) {
    try {
      // The class is looked up by name. If it cannot be loaded, the exception is swallowed and the
      // tap does nothing.
      Class contentClass = Class.forName("com.welnonia.tatid.app1.Gallery44998_Content");
      Intent detailIntent = new Intent(gallery, contentClass);
      // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the detail activity already in the task is
      // brought forward and the activities above it are removed, instead of a new copy being
      // stacked.
      detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      detailIntent.putExtra("index_position", position);

      IntentLauncher.launchIntent(gallery, detailIntent);
    }
    catch (ClassNotFoundException classNotFoundEx) {
    }
  }
}
