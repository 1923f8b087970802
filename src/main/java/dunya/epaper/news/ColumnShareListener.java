/*
 * Callback for a social sharing dialog. Once authentication completes, it posts the column's
 * description text as a status through the activity's shareAdapter and shows a toast naming the
 * provider. Cancel and error are only logged, and back does nothing.
 */
package dunya.epaper.news;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthError;

final class ColumnShareListener implements DialogListener
{
	
	final ColumnDetailActivity activity;
	
	ColumnShareListener(ColumnDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void onCancel() {
		Log.d("ShareButton", "Authentication Cancelled");
	}
	
	public void onBack() {

	}
	
	public void onComplete(Bundle values) {
		Log.d("ShareButton", "Authentication Successful");
		
		// Get name of provider after authentication
		final String providerName = values.getString("provider");
		Log.d("ShareButton", "Provider Name = " + providerName);	
		
		Log.i("Facebook Share", " going to share status");

		activity.shareAdapter.updateStatus(activity.descriptionView.getText().toString(), 
			null);
		// The toast appears once updateStatus returns, without reading any result from it.
		Toast.makeText(activity, "Message posted on " + providerName, Toast.LENGTH_SHORT).show();
		
		Log.i("Facebook Share", " status shared");
		
	}
	
	public void onError(SocialAuthError error) {
		Log.d("ShareButton", "Authentication Error");
	}

}
