/*
 * Handles a button in the favorites list dialog by opening MainMenuActivity from the application
 * context.
 */
package dunya.epaper.news;

import android.content.DialogInterface;
import android.content.Intent;

class FavoriteListOkListener implements DialogInterface.OnClickListener
{
	final Activity_fav_news_List activity;
	
	FavoriteListOkListener(Activity_fav_news_List activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int buttonId) 
	{
		Intent homeIntent = new Intent(activity.getApplicationContext(), MainMenuActivity.class);
		// Only starts the new activity; the favorites list itself is neither finished nor
		// dismissed here.
		activity.startActivity(homeIntent);
	}

}
