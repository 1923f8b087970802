/*
 * Zoom-in handler for Activity_Favorite_News_Detail: each click adds one to that activity's
 * textSize and applies it in pixels to its description view, so the size grows from click to
 * click.
 */
package dunya.epaper.news;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;

class ZoomInClickListener implements View.OnClickListener {
	final Activity_Favorite_News_Detail activity;

	ZoomInClickListener(Activity_Favorite_News_Detail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.i("Zoom Controls", " Zoom INN Click occured");
		activity.textSize++;
		activity.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.textSize);
		Log.i("Zoom Controls Font Size",String.valueOf( activity.textSize));
	}
}
