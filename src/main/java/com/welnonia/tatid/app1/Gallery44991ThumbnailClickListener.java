/*
 * Starts the Gallery44991_Content screen when a thumbnail is tapped, handing over the tapped grid
 * position as the "index_position" integer extra.
 */
package com.welnonia.tatid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery44991ThumbnailClickListener implements AdapterView.OnItemClickListener {
    final Gallery44991 gallery;

    Gallery44991ThumbnailClickListener(Gallery44991 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, final int position, long id) {
        try {
            // Looked up by name at each tap; a missing class lands in the empty catch and the tap
            // has no effect.
            Class contentActivity = Class.forName("com.welnonia.tatid.app1.Gallery44991_Content");

            final Intent intent = new Intent(gallery, contentActivity);
            // CLEAR_TOP closes the activities above the target when it already runs in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);

            IntentLauncher.launchIntent(gallery, intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
