/*
 * Dialog button handler whose click does nothing; it keeps the NetworkUtils that created it.
 */
package dunya.epaper.news;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final NetworkUtils owner;

	DismissClickListener(NetworkUtils owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
