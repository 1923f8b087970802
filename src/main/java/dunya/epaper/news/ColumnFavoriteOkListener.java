/*
 * Handles OK on the favorite confirmation by closing the dialog and disabling the favorite button,
 * so that button cannot save the same column again.
 */
package dunya.epaper.news;

import android.content.DialogInterface;
import android.widget.ImageButton;

class ColumnFavoriteOkListener implements DialogInterface.OnClickListener
{
	final ColumnFavoriteClickListener parent;
	private final ImageButton favoriteButton;
	
	ColumnFavoriteOkListener(ColumnFavoriteClickListener parent, ImageButton favoriteButton)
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
