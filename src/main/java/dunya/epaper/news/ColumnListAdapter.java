/*
 * Binds a list of column maps to colum_list_row views. Each row shows an author image, loaded
 * asynchronously by the adapter's ImageLoader, along with the author name, column title and
 * publish date. Rows are reused through convertView and are inflated only when the list supplies
 * no view.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ColumnListAdapter extends BaseAdapter 
{
    private Activity activity;
    /**
     * Each map is read by the keys authorImage, authorName, columTitle and pubDate; a missing key
     * yields null from get.
     */
    private ArrayList<HashMap<String, String>> items;
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    
    public ColumnListAdapter(Activity a, ArrayList<HashMap<String, String>> items) {
        activity = a;
        this.items = items;
        inflater = (LayoutInflater)activity.
        		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each adapter builds its own loader, with its own memory cache and five-thread pool.
        imageLoader=new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the map, so callers must index the list they passed in.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	
    	View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.colum_list_row, null);
        
        ImageView thumb_image=(ImageView)vi.findViewById(R.id.imgColumnAuthorImage); 

        TextView author = (TextView)vi.findViewById(R.id.txtAuthorClumnName); 
        TextView colTitle = (TextView)vi.findViewById(R.id.txtClumnTitle); 
        TextView pubDate = (TextView)vi.findViewById(R.id.txtClumnPubDate); 
        
        HashMap<String, String> feed = items.get(position);
        
        
        // Setting layout views
        Log.i("Image Loader called", "Image refrence and url Passed to Image Loader");
        // displayImage first records this url for the possibly reused view, so an earlier download
        // still running for it is discarded when it finishes.
        imageLoader.displayImage(feed.get("authorImage"), thumb_image);
        author.setText(feed.get("authorName"));
        colTitle.setText(feed.get("columTitle"));
        pubDate.setText(feed.get("pubDate"));

        return vi;
    }
    
}
