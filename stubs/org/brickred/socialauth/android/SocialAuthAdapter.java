// Stand-in for the social sign-in and sharing library's adapter (not served here). enable() puts
// one button per added provider into a bar; a tap stands in for that provider's sign-in and
// reports success to the listener. updateStatus() stands in for posting: it only logs. No network.
package org.brickred.socialauth.android;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class SocialAuthAdapter {
	public enum Provider {
		FACEBOOK, TWITTER, LINKEDIN, MYSPACE
	}

	private final DialogListener listener;
	private final Map<Provider, Integer> providers = new LinkedHashMap<Provider, Integer>();
	private Provider signedIn;

	public SocialAuthAdapter(DialogListener listener) {
		this.listener = listener;
	}

	public void addProvider(Provider provider, int drawable) {
		providers.put(provider, drawable);
	}

	/**
	 * Ignored here; the library uses these values to size its sign-in dialog.
	 */
	public void setDialogSize(int width, int height) {
	}

	public void enable(LinearLayout bar) {
		for (final Map.Entry<Provider, Integer> entry : providers.entrySet()) {
			ImageButton button = new ImageButton(bar.getContext());
			button.setImageResource(entry.getValue());
			button.setContentDescription(entry.getKey().name().toLowerCase());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					signedIn = entry.getKey();
					Bundle values = new Bundle();
					values.putString("provider", signedIn.name().toLowerCase());
					listener.onComplete(values);
				}
			});
			bar.addView(button);
		}
	}

	/**
	 * statusListener is never called here, whereas the library reports the post's outcome to its
	 * listener.
	 */
	public void updateStatus(String message, DialogListener statusListener) {
		Log.i("SocialAuthAdapter", "status on " + signedIn + ": " + message);
	}
}
