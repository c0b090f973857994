/*
 * Opens the Gallery44990_Content screen when a thumbnail is tapped, passing the tapped grid
 * position as the "index_position" integer extra.
 */
package com.welnonia.tatid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery44990ThumbnailClickListener implements AdapterView.OnItemClickListener {
    final Gallery44990 gallery;

    Gallery44990ThumbnailClickListener(Gallery44990 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, final int position, long id) {
        try {
            // The class is looked up by name on each tap; if it is not found, the empty catch
            // swallows the error and the tap does nothing.
            Class contentActivity = Class.forName("com.welnonia.tatid.app1.Gallery44990_Content");

            final Intent intent = new Intent(gallery, contentActivity);
            // If the target already runs in the task, CLEAR_TOP closes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);

            IntentLauncher.launchIntent(gallery, intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
