/*
 * Handles OK on the news favorite confirmation by closing the dialog and disabling the favorite
 * button, so that button cannot save the article again.
 */
package dunya.epaper.news;

import android.content.DialogInterface;
import android.widget.ImageButton;

class NewsFavoriteOkListener implements DialogInterface.OnClickListener
{
	final NewsFavoriteClickListener parent;
	private final ImageButton favoriteButton;
	
	NewsFavoriteOkListener(NewsFavoriteClickListener parent, ImageButton favoriteButton)
	{
		this.parent = parent;
		this.favoriteButton = favoriteButton;
	}
	
	public void onClick(DialogInterface dialog, int id) 
	{
		dialog.dismiss();
    	favoriteButton.setEnabled(false);
	}

}
