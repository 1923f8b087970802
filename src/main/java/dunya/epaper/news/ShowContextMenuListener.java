/*
 * Opens the clicked view's context menu on a plain tap, not only on a long press.
 */
package dunya.epaper.news;

import android.view.View;

class ShowContextMenuListener implements View.OnClickListener {
	final NewsListActivity activity;

	ShowContextMenuListener(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.showContextMenu();
	}
}
