/*
 * Shows one column, passed as extras by ColumnListActivity or by a swipe from another instance of
 * this activity, together with its index "Itemposition" in the static ColumnListActivity.columns
 * list. The banner ad is added first, then the author image, title, description and author column
 * name are filled in; zoom, back, share and add-to-favorite controls are wired after that. Touches
 * on the activity go through a GestureDetector, and a horizontal fling beyond 100 in both distance
 * and velocity starts a new instance for the neighbouring index, stacked on top of this one.
 * Neighbour data comes straight from the static list, so that list must still hold the columns
 * when a swipe happens.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;

public class ColumnDetailActivity extends Activity implements OnGestureListener, OnClickListener {
	TextView descriptionView;
	Button backButton;
	String columnTitle;
	String description;
	String pubDate;
	String authorImage;
	String authorColumName;
	/**
	 * Index of this column in ColumnListActivity.columns; Bundle.getInt gives 0 when the extra is
	 * absent.
	 */
	int position;
	SocialAuthAdapter shareAdapter;
	ZoomControls zoomControls;
	float textSize;
	public ImageLoader imageLoader;
	private GestureDetector gestureDetector;
	private AdView adView;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_column_detail);
		// Create the banner ad and load a request.
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    
	    // The ad is appended to NewsDetaillayout before any content is set, so it is present even
	    // if the try block below fails.
	    LinearLayout layout = (LinearLayout)findViewById(R.id.NewsDetaillayout);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
	    .build();
	    adView.loadAd(adRequest);
		
		imageLoader = new ImageLoader(getApplicationContext());
		 // This activity is both the context and the gesture listener; the detector only sees
		 // events forwarded from onTouchEvent.
		 gestureDetector = new GestureDetector(this, this);
		 
		// One try covers all wiring: without extras descriptionView is still null, getTextSize
		// throws, and zoom, back, share and favorite setup are all skipped with the exception
		// dropped.
		try {

			

			Bundle objextra = getIntent().getExtras();
			if (objextra != null) {
				
				position =  objextra.getInt("Itemposition");
				
				authorImage = objextra.getString("authorImage");
				pubDate = objextra.getString("pubDate");
				// "columTitle" is the spelling every sender in this package uses, so it must not
				// be corrected on one side only.
				columnTitle = objextra.getString("columTitle");
				description = objextra.getString("description");
				authorColumName = objextra.getString("authorColumName");

				ImageView image = (ImageView) findViewById(R.id.imgColumnAuthor);
				imageLoader.displayImage(authorImage, image);

				
				TextView txtTitle = (TextView) findViewById(R.id.txtColumnDetailTitle);
				txtTitle.setText(columnTitle);

				descriptionView = (TextView) findViewById(R.id.txtColumnDetaildescription);
				descriptionView.setText(description);
				descriptionView.setMovementMethod(new ScrollingMovementMethod());

				TextView txtAuthorName = (TextView) findViewById(R.id.text);
				txtAuthorName.setText(authorColumName);

				
				

				
			}
			zoomControls = (ZoomControls)findViewById(R.id.DetailZoomControl);				
			// Pixel size of the description text at start, captured after the text was set.
			textSize=descriptionView.getTextSize();							
			
			zoomControls.setOnZoomInClickListener(new ColumnZoomInListener(this));			
			zoomControls.setOnZoomOutClickListener(new ColumnZoomOutListener(this));
			
						
			backButton = (Button) findViewById(R.id.btnBack);
			backButton.setOnClickListener(this);
			
			Log.i("News Detail Loaded ", "rendring text and share button");
			
			LinearLayout sharebuttonlayout = (LinearLayout) findViewById(R.id.linearbar);

			// The share listener is built with this activity; each provider is registered with its
			// icon before enable attaches the adapter to the linearbar layout.
			shareAdapter = new SocialAuthAdapter(new ColumnShareListener(this));
			
			shareAdapter.addProvider(Provider.FACEBOOK, R.drawable.facebook);
			shareAdapter.addProvider(Provider.TWITTER, R.drawable.twitter);
			shareAdapter.addProvider(Provider.LINKEDIN, R.drawable.linkedin);
			shareAdapter.addProvider(Provider.MYSPACE, R.drawable.myspace);
			
			
	        
			shareAdapter.setDialogSize(400, 500);
			shareAdapter.enable(sharebuttonlayout);

			// The favorite listener receives both this activity and the button it is attached to.
			ImageButton ibutton = (ImageButton) findViewById(R.id.btn_Add_to_Favorit);
			// adding click listner
			ibutton.setOnClickListener(new ColumnFavoriteClickListener(this,ibutton));

			
		} catch (Exception e) {
		}

	}
	@Override
	public void onClick(View view) {
		// The view is compared by reference with the stored back button; other views are ignored.
		if (view == backButton) {
			
			// Calls the framework back behaviour directly, which returns to the previous entry in
			// the stack, possibly another column instance opened by a swipe.
			super.onBackPressed();
			
		}
	}
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The same threshold of 100 applies to distance in pixels and velocity in pixels per
		// second; for example diffX 150, diffY 40 and velocityX 300 pass and open the next column,
		// while diffX -80 is ignored because 80 is below 100.
		float sensitvity = 100;
		try {

			// The larger delta decides the direction.
			float diffY = e2.getY() - e1.getY();
			float diffX = e2.getX() - e1.getX();
			// When both deltas are equal in size the vertical branch is taken.
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if ((Math.abs(diffX) > sensitvity) && (Math.abs(velocityX) > sensitvity)) {
					// A rightward fling (positive diffX) shows the next column, and a leftward one
					// shows the previous column.
					if (diffX > 0) {
						showNextColumn();
						Log.i("Swap occurd", "Right");

					} else {
						showPreviousColumn();
						Log.i("Swap occurd", "LEFT");
					}
					
				}
			} else {
				// Vertical flings past the threshold are only logged; they open nothing.
				if ((Math.abs(diffY) > sensitvity) && (Math.abs(velocityY) > sensitvity)) {
					if (diffY > 0) {
						Log.i("Swap occurd", "bottom");
					} else {
						Log.i("Swap occurd", "TOP");

					}
					
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The fling is never reported as consumed, whichever branch ran.
		return false;
	}

	private void showPreviousColumn() {
		
		// The neighbour's index is passed on as "Itemposition"; this screen keeps its own position.
		int previousPosition = position-1;
		Intent activityLaunch = new Intent(getApplicationContext(),
				ColumnDetailActivity.class);
		
		// At position 0 this index is -1, so ArrayList.get throws; onFling catches and prints it
		// and nothing opens.
		HashMap<String, String> item = ColumnListActivity.columns.get(previousPosition);

		
		activityLaunch.putExtra("authorImage",item.get("authorImage"));
		activityLaunch.putExtra("pubDate",item.get("pubDate"));
		activityLaunch.putExtra("columTitle",item.get("columTitle"));
		activityLaunch.putExtra("authorName",item.get("authorName"));
		activityLaunch.putExtra("authorColumName",item.get("authorColumName"));
		activityLaunch.putExtra("description", item.get("description"));
		// The new instance gets the neighbour index, so swipes chain: from column 3, a rightward
		// fling opens 4 and another opens 5.
		activityLaunch.putExtra("Itemposition", previousPosition);
		
	
		// open the previous column
		startActivity(activityLaunch);

	}

	private void showNextColumn() {
		
		int nextPosition = position+1;
		Intent activityLaunch = new Intent(getApplicationContext(),
				ColumnDetailActivity.class);
		
		// At the last index this get throws, which onFling catches, so swiping past the end opens
		// nothing.
		HashMap<String, String> item = ColumnListActivity.columns.get(nextPosition);
		
		activityLaunch.putExtra("authorImage",item.get("authorImage"));
		activityLaunch.putExtra("pubDate",item.get("pubDate"));
		activityLaunch.putExtra("columTitle",item.get("columTitle"));
		activityLaunch.putExtra("authorName",item.get("authorName"));
		activityLaunch.putExtra("authorColumName",item.get("authorColumName"));
		activityLaunch.putExtra("description", item.get("description"));
		activityLaunch.putExtra("Itemposition", nextPosition);

	
		// open the next column
		startActivity(activityLaunch);

		
	}
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Only touches that no child view consumed reach here; the detector's result is returned
		// as this activity's own.
		return gestureDetector.onTouchEvent(me);
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
