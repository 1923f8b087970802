/*
 * Saves the article shown by NewsDetailActivity as a favorite through StorageCache. It then opens
 * a confirmation dialog whose OK button, handled by NewsFavoriteOkListener, disables the favorite
 * button.
 */
package dunya.epaper.news;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;

class NewsFavoriteClickListener implements View.OnClickListener
{
	final NewsDetailActivity activity;
	private final ImageButton favoriteButton;
	
	NewsFavoriteClickListener(NewsDetailActivity activity, ImageButton favoriteButton)
	{
		this.activity = activity;
		this.favoriteButton = favoriteButton;
	}
	
	public void onClick(View v) 
	{
		StorageCache cacheObj = new StorageCache(activity.getApplicationContext());
		// The saved values are the current text of the date, title and description views, so any
		// text shown there at click time is what gets stored.
		cacheObj.saveFavoriteNews(activity.dateView.getText().toString(), 
				activity.titleView.getText().toString(), activity.descriptionView.getText().toString());
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle("Favorites");

	    alertDialog.setMessage("added to favorites successfully");
		alertDialog.setIcon(R.drawable.error);
	    NewsFavoriteOkListener listener = new NewsFavoriteOkListener(this, favoriteButton);
		// The button is disabled only from this OK handler.
		alertDialog.setButton("OK", listener);
		alertDialog.show();
	}

}
