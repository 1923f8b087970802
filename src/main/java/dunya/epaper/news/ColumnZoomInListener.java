/*
 * Enlarges the column detail text by one pixel per click, keeping the current size in the
 * activity's textSize field.
 */
package dunya.epaper.news;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;

class ColumnZoomInListener implements View.OnClickListener
{
	final ColumnDetailActivity activity;
	
	ColumnZoomInListener(ColumnDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Log.i("Zoom Controls", " Zoom INN Click occured");
		activity.textSize = activity.textSize + 1f;
		// The value is applied as raw pixels, so a size of 20 becomes 21 px regardless of screen
		// density.
		activity.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);
		Log.i("Zoom Controls Font Size", ""+activity.textSize);
	}

}
