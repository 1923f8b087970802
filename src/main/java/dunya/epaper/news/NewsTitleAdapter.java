/*
 * An ArrayAdapter of NewsItem that shows each item's title in the newstitle view of list_item
 * rows. The TextView is cached in a ViewHolder stored as the row's tag, so recycled rows skip
 * findViewById.
 */
package dunya.epaper.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class NewsTitleAdapter extends ArrayAdapter<NewsItem>{
	Context context; 
	 
    public NewsTitleAdapter(Context context, int resourceId, List<NewsItem> items) {
    	super(context, resourceId, items);
        this.context = context;
    }
    
	public View getView(int position, View convertView, ViewGroup parent) {
        
		NewsItem rowItem = getItem(position);
         
        // The inflater is fetched from the stored context on every call.
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = null;
  
        // New rows get a fresh holder, while recycled rows reuse the holder set as their tag,
        // which relies on each convertView having been built by this adapter.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.newstitle);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
         
        // getTitle is read on every bind, so a recycled row always shows the title at its current
        // position.
        holder.title.setText(rowItem.getTitle());
       
        return convertView;
}
}
