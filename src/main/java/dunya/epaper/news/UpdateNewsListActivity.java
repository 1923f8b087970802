/*
 * Opening screen for choosing a news section. onCreate fills sectionItems with seven name and feed
 * URL pairs, copies them into sections for a NewsTitleAdapter, and adds a banner ad to the layout.
 * A tap starts NewsListActivity with that section's URL and name.
 */
package dunya.epaper.news;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class UpdateNewsListActivity extends Activity implements AdapterView.OnItemClickListener {
private AdView adView;
ListView newsListView;
/**
 * Source pairs; sections holds copies of them, and only the copies reach the adapter.
 */
List<NewsItem>  sectionItems=new ArrayList<NewsItem>();
List<NewsItem>  sections;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
 	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatenews_list);
		Log.i("news List Activity", "news list Activity Started");
		sectionItems.add(new  NewsItem("\u0635\u0641\u062d\u06c1 \u0627\u0648\u0644","http://news.example/ipad_files/ipad_page1.xml"));
		sectionItems.add(new NewsItem("\u067e\u0627\u06a9\u0633\u062a\u0627\u0646","http://news.example/ipad_files/ipad_13.xml"));
		 sectionItems.add(new NewsItem("\u062f\u0646\u06cc\u0627 \u0645\u06cc\u0631\u06d2 \u0622\u06af\u06d2","http://news.example/ipad_files/ipad_9.xml"));
         sectionItems.add(new NewsItem("\u062c\u0631\u0645 \u0648 \u0633\u0632\u0627 \u06a9\u06cc \u062f\u0646\u06cc\u0627","http://news.example/ipad_files/ipad_6.xml"));
         sectionItems.add(new NewsItem("\u06a9\u0627\u0631\u0648\u0628\u0627\u0631 \u06a9\u06cc \u062f\u0646\u06cc\u0627","http://news.example/ipad_files/ipad_3.xml"));
         sectionItems.add(new NewsItem("\u06a9\u06be\u06cc\u0644\u0648\u06ba \u06a9\u06cc \u062f\u0646\u06cc\u0627","http://news.example/ipad_files/ipad_7.xml"));
         sectionItems.add(new NewsItem("\u0634\u0648\u0628\u0632 \u06a9\u06cc \u062f\u0646\u06cc\u0627","http://news.example/ipad_files/ipad_8.xml"));
         
       
        sections = new ArrayList<NewsItem>();
         // Each entry becomes a new NewsItem with the same name and URL, so changes to the list
         // rows don't touch sectionItems.
         for(NewsItem section : sectionItems){
        	 NewsItem  SectionItem=new NewsItem(section.getName(),section.getUrl());
        	 sections.add(SectionItem);
         }
         
		
        newsListView = (ListView) findViewById(R.id.updatenewslist);
        
        
        NewsTitleAdapter adapter = new NewsTitleAdapter(this, R.layout.list_item, sections);
		newsListView.setAdapter(adapter);
		newsListView.setOnItemClickListener(this);
		
		//google Ad
		
		 adView = new AdView(this);
 	    // Smart banner size follows the screen width; the view is added to the layout before the
 	    // request loads.
 	    adView.setAdSize(AdSize.SMART_BANNER);
 	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
 	   RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativelayout1);
	    relativeLayout.addView(adView);
	    // The emulator is registered as a test device, so it is served test ads.
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	            .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
	            .build();
	    adView.loadAd(adRequest);


	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Relies on the adapter's getItem returning the NewsItem row; a row of any other type
		// fails the cast.
		NewsItem section = (NewsItem)parent.getItemAtPosition(position);
		String xmlURL=section.getUrl();
		String Sectionname=section.getName();
		Intent i = new Intent(getApplicationContext(), NewsListActivity.class);
        
        // These extra keys must match what NewsListActivity.onCreate reads, or that activity gets
        // a null URL and name.
        i.putExtra("xmlURL", xmlURL);
        i.putExtra("SectionName", Sectionname);
        
        
        startActivity(i);
        
}
	
	
    
}
