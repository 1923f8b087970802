/*
 * Saves the column shown by ColumnDetailActivity as a favorite through StorageCache. It then opens
 * a confirmation dialog whose OK button, handled by ColumnFavoriteOkListener, disables the
 * favorite button.
 */
package dunya.epaper.news;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;

class ColumnFavoriteClickListener implements View.OnClickListener
{
	final ColumnDetailActivity activity;
	private final ImageButton favoriteButton;
	
	ColumnFavoriteClickListener(ColumnDetailActivity activity, ImageButton favoriteButton)
	{
		this.activity = activity;
		this.favoriteButton = favoriteButton;
	}
	
	public void onClick(View v) 
	{
		StorageCache cacheObj = new StorageCache(activity.getApplicationContext());
		// Stores the activity's pubDate, columnTitle and description fields as they stand at click
		// time.
		cacheObj.saveFavoriteNews(activity.pubDate, activity.columnTitle, activity.description);
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle("Favorites");

	    alertDialog.setMessage("added to favorites successfully");
		alertDialog.setIcon(R.drawable.error);
	    ColumnFavoriteOkListener listener = new ColumnFavoriteOkListener(this, favoriteButton);
		// The favorite button is disabled only from this OK handler, so leaving the dialog any
		// other way keeps it enabled.
		alertDialog.setButton("OK", listener);
		alertDialog.show();
	}

}
