/*
 * Main menu with four image buttons: latest news, daily columns, favorites and a feedback email.
 * The latest-news button also has a long-press context menu from R.menu.activity_main_menu whose
 * seven items each open NewsListActivity with a section's XML URL and display name taken from
 * string resources. A plain tap on that button opens UpdateNewsListActivity instead, so sections
 * are reached only through the context menu. The back key is handled in both onKeyDown and
 * onBackPressed, each ending this activity.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import java.util.List;

public class MainMenuActivity extends Activity implements  OnClickListener {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		
		
		//Intializing Presage Ad
		io.presage.a_2.a().a(getBaseContext());
		io.presage.a_2.a().h();
		
		
		
		// Each lookup relies on the button id existing in activity_main_menu; a missing one would
		// make the listener calls below fail.
		ImageButton btnLatestNews = (ImageButton) findViewById(R.id.btnLatestNews);
		ImageButton btnDailyColumn = (ImageButton) findViewById(R.id.btnDailyColumn);
		ImageButton btnPrefrence = (ImageButton) findViewById(R.id.btnPrefrence);		
		ImageButton btnFeedBack = (ImageButton) findViewById(R.id.btnFeedBack);
		
		
		// Register Latest news Button for context menu
		registerForContextMenu(btnLatestNews);
		
		// Setting click listner for button
		btnLatestNews.setOnClickListener(this);
		// All four buttons share this activity as listener; onClick tells them apart by view id.
		btnDailyColumn.setOnClickListener(this);
		btnPrefrence.setOnClickListener(this);
		btnFeedBack.setOnClickListener(this);
		
		 
	}

	@Override
	public void onBackPressed() {
		// finish is requested before the default back handling, which itself also finishes the
		// activity.
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		// Creating Context Menu
		super.onCreateContextMenu(menu, v, menuInfo);
		// The header uses the same string resource as the latest-news button label.
		menu.setHeaderTitle(R.string.btn_latest_news_text);
		
		getMenuInflater().inflate(R.menu.activity_main_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// A recognised item returns true after opening its section; any other id returns false so
		// the item is not marked as handled.
		switch (item.getItemId()) {
		case R.id.opt_frontOage:			
			openSection(getString(R.string.frontpage_xml),getString(R.string.frontpage));
			return true;
		case R.id.opt_Pakistan:
			openSection(getString(R.string.pakistan_xml),getString(R.string.pakistan));
			return true;
		case R.id.opt_Dunya_meray_Agy:
			openSection(getString(R.string.dunyaMeryAgy_xml),getString(R.string.dunyaMeryAgy));
			return true;
		case R.id.opt_Jurm_o_Saza:			
			openSection(getString(R.string.Jurm_o_saza_xml),getString(R.string.Jurm_o_saza));
			return true;
		case R.id.opt_Business:			
			openSection(getString(R.string.business_xml),getString(R.string.business));
			return true;
		case R.id.opt_Sports:			
			openSection(getString(R.string.sports_xml),getString(R.string.sports));
			return true;
		case R.id.opt_Showbiz:			
			openSection(getString(R.string.showbiz_xml),getString(R.string.showbiz));
			return true;
	
		default:
			return false;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		
		// Only the first back press is intercepted; held-key repeats with a non-zero repeat count
		// fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			
			  super.onBackPressed();
			 	MainMenuActivity.this.finish();		
		        handled = true;
		}else
			handled = super.onKeyDown(keyCode, event);

		return handled;

	}
	/**
	 * Both values go into extras named "xmlURL" and "SectionName" for NewsListActivity.
	 */
	public void openSection(String xmlFileUrl,String SectionName)
	{					
		Intent activityLaunch = new Intent(getApplicationContext(),
				NewsListActivity.class);

		activityLaunch.putExtra("xmlURL", xmlFileUrl);
		activityLaunch.putExtra("SectionName", SectionName);
		// open the section's news list
		startActivity(activityLaunch);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnLatestNews: 			
			// A plain tap opens the latest-news screen; section lists are reached only through the
			// long-press menu.
			startActivity(new Intent(getApplicationContext(),UpdateNewsListActivity.class));			
			break;
		case R.id.btnDailyColumn:			
			startActivity(new Intent(getApplicationContext(),ColumnListActivity.class));						
			break;
		case R.id.btnPrefrence:			
			startActivity(new Intent(getApplicationContext(),Activity_fav_news_List.class));			
		 break;
		case R.id.btnFeedBack:		//Getting feedback	
			// ACTION_SEND with an HTML type asks for any activity able to send such content.
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
		    emailIntent.setType("text/html");
		    final PackageManager pm = getPackageManager();
		    // Lists every installed activity that can handle this send intent, in the order the
		    // package manager returns them.
		    final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
		    ResolveInfo best = null;
		    // prefer the first Gmail client found
		    for (final ResolveInfo info : matches)
		    	if (info.activityInfo.packageName.endsWith(".gm") ||
		    			info.activityInfo.name.toLowerCase().contains("gmail")) { best = info; break; }
		    	// With no match the intent stays implicit and the system picks the handler; with a
		    	// match it targets that exact activity.
		    	if (best != null)
		    	    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

		    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Android Application Feedback");
		    emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("provide your comments here..."));
		    // EXTRA_EMAIL takes an array of addresses, so a single recipient is still wrapped in
		    // one.
		    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@app.example" });

		    startActivity(emailIntent);
			break;
			
		default:
			break;
		}
	}
}
