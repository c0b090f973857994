package com.welnonia.tatid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// Gallery44997ItemClickListener processes item click events for the gallery grid.
final class Gallery44997ItemClickListener implements AdapterView.OnItemClickListener
{
	final Gallery44997 gallery;
	
	Gallery44997ItemClickListener(Gallery44997 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int index, long id)
	{
		// Start the Gallery44997_Content for the clicked index.
		try
		{
			Class galleryContentClass = Class.forName("com.welnonia.tatid.app1.Gallery44997_Content");
			Intent galleryContentIntent = new Intent(gallery, galleryContentClass);
			galleryContentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Pass index position integer to the Gallery44997_Content
			galleryContentIntent.putExtra("index_position", index);

			// Launch the content activity
			IntentLauncher.launchIntent(gallery, galleryContentIntent);
		}
		catch (ClassNotFoundException e)
		{
		}
	}
}
