package com.welnonia.tatid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// Gallery44994ItemClickListener processes item click events for the gallery grid.
final class Gallery44994ItemClickListener implements AdapterView.OnItemClickListener
{
	final Gallery44994 gallery;
	
	Gallery44994ItemClickListener(Gallery44994 gallery)
	{
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int index, long id)
	{
		// Start the Gallery44994_Content for the clicked index.
		try
		{
			Class galleryContentClass = Class.forName("com.welnonia.tatid.app1.Gallery44994_Content");
			Intent galleryContentIntent = new Intent(gallery, galleryContentClass);
			galleryContentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Pass index position integer to the Gallery44994_Content
			galleryContentIntent.putExtra("index_position", index);

			// Launch the content activity
			IntentLauncher.launchIntent(gallery, galleryContentIntent);
		}
		catch (ClassNotFoundException e)
		{
		}
	}
}
