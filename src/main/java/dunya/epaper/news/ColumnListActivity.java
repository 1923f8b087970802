/*
 * Reads the columns XML feed on the main thread, turns each item element into a map of seven text
 * fields, and shows them through ColumnListAdapter. The maps are kept in the public static columns
 * list, which ColumnDetailActivity also reads by index for swipe navigation, so each onCreate
 * replaces what those screens see. Tapping a row sends that row's fields and its index as extras.
 * A banner ad is added to the root layout last.
 */
package dunya.epaper.news;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ColumnListActivity extends Activity implements OnItemClickListener {
	ListView columnListView;
	/**
	 * Shared with ColumnDetailActivity, which indexes it with the position passed as
	 * "Itemposition"; it is null until this activity's onCreate has run.
	 */
	public static ArrayList<HashMap<String, String>> columns;
	ColumnListAdapter columnAdapter;
	private AdView adView;

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_column_list);
		Log.i("news List Activity", "news list Activity Started");

		// permitAll turns off thread-policy checks so the feed below can be read on the UI thread;
		// on Gingerbread and older the policy is left as is.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// A fresh list is assigned before loading, so open detail screens see the new list from
		// now on.
		columns = new ArrayList<HashMap<String, String>>();
		FeedLoader objLoader = new FeedLoader(this);

		Log.i(" Column List Activity", "look for XML");

		// This call runs synchronously inside onCreate, so the screen appears only after it
		// returns.
		String xmlContent = objLoader.loadFeed("http://epaper.example/ipad_files/ipad_detail_colums.xml");

		Log.i("Column List Activity", "XML Loaded Successfully");
		Document doc = objLoader.parseXml(xmlContent);

		Log.i("Column List Activity", "XML parsed Started");

		// Items are kept in document order, which fixes both the row order and the index used for
		// next/previous swipes.
		NodeList nl = doc.getElementsByTagName("item");
		// looping through all item nodes <item>
		for (int i = 0; i < nl.getLength(); i++) {
			// creating new HashMap
			HashMap<String, String> map = new HashMap<String, String>();
			Element e = (Element) nl.item(i);
			// adding each child node to HashMap key => value
			map.put("columSeq", objLoader.getChildText(e, "columSeq"));
			map.put("pubDate", objLoader.getChildText(e, "pubDate"));
			map.put("columTitle", objLoader.getChildText(e, "columTitle"));
			map.put("authorName", objLoader.getChildText(e, "authorName"));
			map.put("authorImage", objLoader.getChildText(e, "authorImage"));
			map.put("authorColumName",objLoader.getChildText(e, "authorColumName"));
			map.put("description", objLoader.getChildText(e, "description"));

			// adding HashMap to ArrayList
			columns.add(map);
		}
		Log.i("news List Activity", "XML parsed Success Fully");
		// The adapter receives the same list object that is exposed statically.
		columnListView = (ListView) findViewById(R.id.Columnlist);

		// Getting adapter by passing xml data ArrayList
		columnAdapter = new ColumnListAdapter(this, columns);

		// set adapter on Column List View
		columnListView.setAdapter(columnAdapter);

		// listning to click Events
		columnListView.setOnItemClickListener(this);
			// Create the banner ad and load a request.
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    
	    // The ad view is appended as the last child of relativelayout1.
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.relativelayout1);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
	    .build();
	    adView.loadAd(adRequest);
	
		
	}

	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {

		// showing detail of selected item 
				Intent activityLaunch = new Intent(getApplicationContext(),
						ColumnDetailActivity.class);
				
				
				// The row position equals the list index because the adapter was built from this
				// list.
				HashMap<String, String> item = columns.get(position);
				
				activityLaunch.putExtra("authorImage",item.get("authorImage"));
				activityLaunch.putExtra("pubDate",item.get("pubDate"));
				activityLaunch.putExtra("columTitle",item.get("columTitle"));
				activityLaunch.putExtra("authorName",item.get("authorName"));
				activityLaunch.putExtra("authorColumName",item.get("authorColumName"));
				activityLaunch.putExtra("description", item.get("description"));
				// The index travels with the data so the detail screen can find its neighbours in
				// the static list.
				activityLaunch.putExtra("Itemposition", position);
	         
				// open the column detail activity
				startActivity(activityLaunch);
	}

}
