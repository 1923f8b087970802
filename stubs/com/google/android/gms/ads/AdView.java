// Stand-in for Google's mobile ads SDK banner view (not served here): an empty view group, as a
// banner is before an ad loads, so it wraps to nothing; it loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	/**
	 * The size is dropped here, whereas the SDK's view keeps it.
	 */
	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
