package com.welnonia.tatid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// Gallery44996ItemClickListener processes item click events for the gallery grid.
final class Gallery44996ItemClickListener implements AdapterView.OnItemClickListener
{
	final Gallery44996 gallery;
	
	Gallery44996ItemClickListener(Gallery44996 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int index, long id)
	{
		// Start the Gallery44996_Content for the clicked index.
		try
		{
			Class galleryContentClass = Class.forName("com.welnonia.tatid.app1.Gallery44996_Content");
			Intent galleryContentIntent = new Intent(gallery, galleryContentClass);
			galleryContentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Pass index position integer to the Gallery44996_Content
			galleryContentIntent.putExtra("index_position", index);

			// Launch the content activity
			IntentLauncher.launchIntent(gallery, galleryContentIntent);
		}
		catch (ClassNotFoundException e)
		{
		}
	}
}
