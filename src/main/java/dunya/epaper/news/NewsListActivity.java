/*
 * Lists the stories of one news section, whose feed URL and name arrive as intent extras. onCreate
 * stores them, then loadNews shows a progress dialog and starts NewsLoadThread with this activity.
 * populateList builds the list from the static items rows, with a header button that opens a
 * section menu. Choosing a section starts another instance of this activity, and tapping a row
 * opens NewsDetailActivity, which reads the same static items for swipes.
 */
package dunya.epaper.news;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	String xmlUrl;
	String sectionName;
	String feedXml;
	ProgressDialog progressDialog;
	Handler handler;
	NewsListAdapter adapter;
	ListView listView;
	/**
	 * Shared by every instance of this activity and by NewsDetailActivity, so whichever list wrote
	 * it last decides what swipes show.
	 */
	public static ArrayList<HashMap<String, String>> items;
	
	
	

	
	
	/**
	 * Must run on the UI thread because it shows a dialog; the loading itself runs on the new
	 * thread.
	 */
	public void loadNews(){

		progressDialog = ProgressDialog.show(this, "Loading ",
		"Loading News Stories");

		Thread thread = new NewsLoadThread(this);

		thread.start();
		}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		
		Log.i("news List Activity", "news list Activity Started");
		
		// Above Gingerbread, every StrictMode thread check is lifted, so disk and network calls on
		// this thread are not flagged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }
		
		// If the extras are missing, xmlUrl and sectionName stay null.
		try {
	        if(getIntent().getExtras() != null)
	        {
	            xmlUrl = getIntent().getExtras().getString("xmlURL");
	            sectionName = getIntent().getExtras().getString("SectionName");
	        }
	        
	        
	    } catch (Exception ex) {
	        
	    }
		
		// Created on the main thread before loadNews, so the Handler is already tied to the main
		// looper when the thread starts.
		handler = new Handler();

		loadNews();

	}
	
	@Override
	public void onClick(View v) {
		
		
	}
	
	@Override
    public void onCreateContextMenu(ContextMenu menu,View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(R.string.btn_latest_news_text);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.activity_main_menu, menu);
        
    }
	
	 @Override
		public boolean onContextItemSelected(MenuItem item){
			// Each option opens its section's feed URL and name from string resources. An unknown
			// item returns false so normal menu handling goes on.
			switch (item.getItemId()) {
			case R.id.opt_frontOage:
			{
				openSection(getString(R.string.frontpage_xml),getString(R.string.frontpage));
				return true;
			}
			case R.id.opt_Pakistan:
			{
				openSection(getString(R.string.pakistan_xml),getString(R.string.pakistan));
				return true;
			}
			case R.id.opt_Dunya_meray_Agy:
			{
				openSection(getString(R.string.dunyaMeryAgy_xml),getString(R.string.dunyaMeryAgy));

	        return true;
			}
			case R.id.opt_Jurm_o_Saza:
			{
				openSection(getString(R.string.Jurm_o_saza_xml),getString(R.string.Jurm_o_saza));

	        return true;
			}
			case R.id.opt_Business:
			{
				openSection(getString(R.string.business_xml),getString(R.string.business));

	        return true;
			}
			case R.id.opt_Sports:
			{
				openSection(getString(R.string.sports_xml),getString(R.string.sports));

	        return true;
			}
			case R.id.opt_Showbiz:
			{
				openSection(getString(R.string.showbiz_xml),getString(R.string.showbiz));

	        return true;
			}
			
			default:
				return false;
			}
		}
	 
	 public void openSection(String xmlURL,String SectionName)
	 {
		 // Starts a new list on top of this one instead of reloading it, so Back returns to the
		 // earlier section.
		 Intent i = new Intent(getApplicationContext(), NewsListActivity.class);
	        
	        i.putExtra("xmlURL", xmlURL);
	        i.putExtra("SectionName", SectionName);
	        
	        startActivity(i);

	 }
	 
	 /**
	  * The header button takes list position 0. Because it is registered for the context menu, it
	  * opens the section menu on a tap as well as on the usual long press.
	  */
	 public void populateList(){
		  
		 listView = (ListView) findViewById(R.id.Newslist);
		 Button sectionButton=new Button(this);
		 sectionButton.setText(sectionName);
		 sectionButton.setTextSize(35);
		 sectionButton.setOnClickListener(new ShowContextMenuListener(this));
		 registerForContextMenu(sectionButton);
		  listView.addHeaderView(sectionButton);
	     // Getting adapter by passing xml data ArrayList
	        adapter=new NewsListAdapter(this, items);        
	        listView.setAdapter(adapter);
	        
	        Log.i("Lazy adapter for News Lsit Views", "setup succesfully");
	        
	        

	        
	       // Click event for single list row
	        listView.setOnItemClickListener(this);
	         

	        
		 
	 }

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		 Intent i = new Intent(getApplicationContext(), NewsDetailActivity.class);
		 // Another section's list may have replaced the shared rows; this list's own rows go back.
		 items = adapter.items;
		 // the header button takes list position 0
		 HashMap<String,String> item = items.get(position-1);
		 
         i.putExtra("description", item.get("description"));
         i.putExtra("largeImageMediaURL", item.get("largeImageMediaURL"));
         i.putExtra("pubDate", item.get("pubDate"));
         i.putExtra("title", item.get("title"));
         
         // Detail swipes count from this index: tapping list position 3 opens row 2, and a swipe
         // to the next story reads row 3.
         i.putExtra("Itemposition", position-1);
         startActivity(i);
		
	}
	
    
}
