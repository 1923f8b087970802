/*
 * Holds a row's title TextView so NewsTitleAdapter can rebind it without looking it up again.
 */
package dunya.epaper.news;

import android.widget.TextView;

class ViewHolder {
	final NewsTitleAdapter adapter;
	
	ViewHolder(NewsTitleAdapter adapter)
	{
		this.adapter = adapter;
	}
    TextView title;
}
