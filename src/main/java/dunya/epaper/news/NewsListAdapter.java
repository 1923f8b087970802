/*
 * Binds the feed maps built by NewsLoadThread to list_row views. Each row shows a title, a publish
 * date and a thumbnail that the adapter's own ImageLoader loads asynchronously, and rows are
 * reused through convertView.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListAdapter extends BaseAdapter 
{
    private Activity activity;
    ArrayList<HashMap<String, String>> items;
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    
    public NewsListAdapter(Activity a, ArrayList<HashMap<String, String>> items) {
        activity = a;
        this.items = items;
        inflater = (LayoutInflater)activity.
        		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each adapter owns a separate loader, with its own memory cache and five-thread pool.
        imageLoader=new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the map, so callers must index items.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_row, null);
        
        TextView title = (TextView)vi.findViewById(R.id.title); 
        TextView pubDate = (TextView)vi.findViewById(R.id.pubDate); 
        ImageView thumb_image=(ImageView)vi.findViewById(R.id.list_image); 

        HashMap<String, String> feed = items.get(position);

        // Setting all values in listview
        title.setText(feed.get("title"));
        // The keys title, pubDate and mediaurl match those NewsLoadThread puts into each map.
        pubDate.setText(feed.get("pubDate"));
        
        // Recording this url for a reused row view makes an earlier download for that view drop
        // its result.
        imageLoader.displayImage(feed.get("mediaurl"), thumb_image);

        return vi;
    }
    
}
