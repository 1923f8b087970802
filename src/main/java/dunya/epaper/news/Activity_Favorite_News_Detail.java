/*
 * Shows one saved news item whose date, detail, title and image URL arrive as intent extras under
 * the keys the favorites list sends. The image goes through ImageLoader, the description scrolls
 * inside its own TextView, and the zoom buttons get listener objects built with this activity. A
 * banner ad is added to the root RelativeLayout after the extras are handled, whether or not they
 * were read. onTouch only logs touch actions on the description.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Activity_Favorite_News_Detail  extends Activity implements OnTouchListener{
	TextView descriptionView;
	TextView titleView;
	TextView dateView;
	ZoomControls zoomControls;
	/**
	 * Starting pixel size of the description text, read after its text is set; it stays 0 when
	 * there are no extras.
	 */
	float textSize;
	public ImageLoader imageLoader;
	private AdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite_news_detail);
		Log.i("News Detail Activity ", "Setting Content lay out");
		
		imageLoader = new ImageLoader(getApplicationContext());
		
		// The first exception in this block skips every later step in it and is dropped, but the
		// ad setup after the block still runs.
		try{
			
			Bundle objextra = getIntent().getExtras();
			// Without extras the views keep their layout defaults and no listeners are attached.
			if(objextra != null){
				
				String description=  objextra.getString("detail");
				String title= objextra.getString("title");
				String imageurl= objextra.getString("imageurl");
				String date= objextra.getString("date");
				ImageView image = (ImageView)findViewById(R.id.list_image);
				imageLoader.displayImage(imageurl, image);
				descriptionView = (TextView)findViewById(R.id.txtdescription);		
				descriptionView.setText(description);
				descriptionView.setMovementMethod(new ScrollingMovementMethod());
				
				titleView = (TextView)findViewById(R.id.txtNewsdetailTitle);			
				titleView.setText(title);
				
				dateView = (TextView)findViewById(R.id.txtNewsdate);	
				dateView.setText(date);
				
				zoomControls = (ZoomControls)findViewById(R.id.DetailZoomControl);				
				textSize=descriptionView.getTextSize();				
				// Touches on the description reach onTouch below as well as the scrolling movement
				// method.
				descriptionView.setOnTouchListener(this);
				
				zoomControls.setOnZoomInClickListener(new ZoomInClickListener(this));
				zoomControls.setOnZoomOutClickListener(new FavoriteDetailZoomOutListener(this));		
				
			}
				
			
		}catch (Exception e) {
		}
		
		// Create the banner ad and load a request.
	    adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    
	    // The ad view is appended as the last child of relativelayout1, so it is added even when
	    // the block above failed.
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.relativelayout1);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
	    .build();
	    adView.loadAd(adRequest);
	}
	@Override
	public boolean onTouch(View view, MotionEvent me) {
		
		// Each action only produces a log line; no state changes here.
		switch(me.getAction())
        {

            case MotionEvent.ACTION_DOWN:

                Log.i("ME", "down");

                break;

            case MotionEvent.ACTION_UP:

                Log.i("ME", "up");

                break;

            case MotionEvent.ACTION_MOVE:
                Log.i("ME", "move");
                break;

            case MotionEvent.ACTION_CANCEL:

                Log.i("ME", "cancel");

                break;

            case MotionEvent.ACTION_OUTSIDE:

                Log.i("ME", "move out side");}
		
		// Returning false leaves the event unconsumed, so the TextView's ScrollingMovementMethod
		// still scrolls the text.
		return false;
	}

}
