/*
 * Builds the favorites list from an XML file that StorageCache reads under the name in
 * fav_news_xml_file, parsed with FeedLoader into one map per item element holding date, detail,
 * title and imageurl. The maps go into newsItems, which backs both FavoriteNewsAdapter and
 * onItemClick, so a row's position indexes the same map it displays. Tapping a row copies those
 * four values into Activity_Favorite_News_Detail under the keys that activity reads. When the file
 * is null or empty, an alert with an OK button is shown and no adapter or click listener is set.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_fav_news_List extends Activity implements OnClickListener,
OnItemClickListener{
FavoriteNewsAdapter adapter;
ListView listView;
ArrayList<HashMap<String, String>> newsItems;

/**
 * Raw XML read from storage; it decides below whether the list or the empty-favorites alert is
 * shown.
 */
String xmlContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fav_news_list);
		Log.i("Fav news List Activity", "favorite news list Activity Started");
			
				
				newsItems = new ArrayList<HashMap<String, String>>();
				
				
				FeedLoader objLoader= new FeedLoader(getApplicationContext());
				StorageCache storage = new StorageCache(getApplicationContext());
				xmlContent  =storage.readXmlFile(getString(R.string.fav_news_xml_file));
				
				// A missing file and an empty one both lead to the alert branch instead of
				// parsing.
				if(xmlContent != null && !xmlContent.equals(""))
				{
					
				
				Document doc=objLoader.parseXml(xmlContent);
				Log.i("fav news List Activity", "XML parsed Started");
				NodeList nl = doc.getElementsByTagName("item");
			
				// Each item element, in document order, becomes one map, so list row i shows the
				// i-th saved favorite.
				for (int i = 0; i < nl.getLength(); i++) {
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);
					// adding each child node to HashMap key => value

					map.put("date", objLoader.getChildText(e,"date"));								
					map.put("detail", objLoader.getChildText(e,"detail"));
					map.put("title", objLoader.getChildText(e,"title"));
					map.put("imageurl", objLoader.getChildText(e,"imageurl"));

					// adding HashMap to ArrayList
					newsItems.add(map);
				}
				
				Log.i("fav news List Activity", "XML parsed Success Fully");
				// The list view is only looked up and filled in this branch; in the alert branch
				// it keeps no adapter.
				listView = (ListView) findViewById(R.id.fav_Newslist);
		
				// Getting adapter by passing xml data ArrayList
				adapter = new FavoriteNewsAdapter(this, newsItems);
		
				//set adapter on favorites List View
				listView.setAdapter(adapter);
				Log.i("Lazy adapter for News Lsit Views", "setup succesfully");
				 // listning to click Events
				listView.setOnItemClickListener(this);
				}
				else
				{
				
					// The dialog is created before its title, message, icon and button are set,
					// then shown.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					AlertDialog alertDialog = alertDialogBuilder.create();
					

					alertDialog.setTitle("Favorites");
					alertDialog.setMessage("you don't have any saved favorites");
					alertDialog.setIcon(R.drawable.error);
					// The OK button's handler is constructed with this activity.
					alertDialog.setButton("OK", new FavoriteListOkListener(this));
					alertDialog.show();
				}
	}	
	@Override
	public void onClick(View arg0) {
		
		
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Any exception while building or starting the intent is dropped, leaving the tap without
		// effect.
		try {
			Intent activityLaunch = new Intent(getApplicationContext(),
					Activity_Favorite_News_Detail.class);

			
			// The adapter was built from this same list, so the clicked row position is a valid
			// index here.
			HashMap<String, String> item = newsItems.get(position);

			// Key names match those read in Activity_Favorite_News_Detail.onCreate; changing one
			// side alone leaves that field null.
			activityLaunch.putExtra("date", item.get("date"));
			activityLaunch.putExtra("detail", item.get("detail"));
			activityLaunch.putExtra("imageurl", item.get("imageurl"));
			activityLaunch.putExtra("title", item.get("title"));

			// open the detail activity
			startActivity(activityLaunch);
			
		} catch (Exception e) {

		}		
	}	
	
}
