/*
 * Shows one news story passed in by intent extras and lets the reader move through the list with
 * horizontal swipes. Touches go to a GestureDetector. onFling picks the direction, and
 * showNextItem or showPreviousItem looks up the neighbouring row in NewsListActivity.items by
 * itemPosition and starts another instance of this activity. onCreate wires the zoom controls and
 * the favourite button, and the back button closes the screen.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.util.HashMap;

public class NewsDetailActivity extends Activity implements GestureDetector.OnGestureListener, View.OnClickListener {
	
	private GestureDetector gestureDetector;
	TextView titleView;
	TextView dateView;
	TextView descriptionView;
	public ImageLoader imageLoader;
	Button backButton;
	ZoomControls zoomControls;  
	/**
	 * Description text size in pixels, read once after the text is set.
	 */
	float textSize;
	/**
	 * Index of this story in NewsListActivity.items; each swipe steps it by one.
	 */
	int itemPosition;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail);
        Log.i("News Detail Activity ", "Setting Content lay out");
        
        gestureDetector =new GestureDetector(this, this);
        
        imageLoader=new ImageLoader(getApplicationContext());
        
        // Any exception here skips every later step, including wiring the back and favourite
        // buttons, and is then discarded.
        try{
        	
        	Bundle extras= getIntent().getExtras();
        	if(extras!=null){
        	itemPosition=extras.getInt("Itemposition");	
            String description =extras.getString("description");
            String title =extras.getString("title");
            String imageURL =extras.getString("largeImageMediaURL");
            String PubDate=extras.getString("pubDate");
            // Falls back to the mediaurl extra only when largeImageMediaURL is absent. Stories
            // opened by a swipe carry only largeImageMediaURL.
            if(imageURL==null){
            	imageURL=extras.getString("mediaurl");
            }
            // thumb image
            ImageView thumb_image=(ImageView)findViewById(R.id.list_image);
            if(!imageURL.equals("http://news.example/")){
            imageLoader.displayImage(imageURL, thumb_image);
            }
             descriptionView = (TextView) findViewById(R.id.txtdescription);
        	 // The description is wrapped in a styled div and rendered through Html.fromHtml, so
        	 // markup inside the description shows as formatting.
        	 String descriptionText="<div style='text-decoration: none;color: #4f212b;font-size: 16px;line-height: 20px;display: block;width: 100%;white-space: nowrap;font-weight: bold;font:.875em/1.28571 sans-serif'>"+description+"</div>";
        	 descriptionView.setText(Html.fromHtml(descriptionText));
             titleView = (TextView) findViewById(R.id.txtNewsdetailTitle);
             titleView.setText(title);
             dateView = (TextView) findViewById(R.id.txtNewsdate);
             dateView.setText(PubDate);
             
             
             zoomControls = (ZoomControls) findViewById(R.id.DetailZoomControl);
             textSize   = descriptionView.getTextSize();
             zoomControls.setOnZoomInClickListener(new NewsDetailZoomInListener(this));
             zoomControls.setOnZoomOutClickListener(new NewsDetailZoomOutListener(this));
        	}	
             backButton  =(Button)findViewById(R.id.btnBack);
             backButton.setOnClickListener(this);
             
             ImageButton favoriteButton=(ImageButton)findViewById(R.id.btn_Add_to_Favorit);
             favoriteButton.setOnClickListener(new NewsFavoriteClickListener(this,favoriteButton));
        }
        catch(Exception Ex){
        	
        }
       
    }
	
	/**
	 * Reads the next row of the static list. Past the end, get throws and onFling's catch takes
	 * it, so the swipe does nothing. This activity stays underneath, so Back walks through every
	 * story viewed.
	 */
	private void showNextItem()
	{
		
		int nextPosition = itemPosition+1;
		Intent i = new Intent(getApplicationContext(), NewsDetailActivity.class);
		HashMap<String,String> item = NewsListActivity.items.get(nextPosition);
        i.putExtra("description",item.get("description"));
        i.putExtra("largeImageMediaURL",item.get("largeImageMediaURL"));
        i.putExtra("pubDate",item.get("pubDate"));
        i.putExtra("title",item.get("title"));
        
        i.putExtra("Itemposition", nextPosition);
        startActivity(i);
		
	}
	/**
	 * Works like showNextItem but one row back. From position 0 the index is -1, which throws and
	 * is caught in onFling.
	 */
	private void showPreviousItem()
	{
		
		int previousPosition = itemPosition-1;
		Intent i = new Intent(getApplicationContext(), NewsDetailActivity.class);
		HashMap<String,String> item = NewsListActivity.items.get(previousPosition);
        i.putExtra("description",item.get("description"));
        i.putExtra("largeImageMediaURL",item.get("largeImageMediaURL"));
        i.putExtra("pubDate",item.get("pubDate"));
        i.putExtra("title",item.get("title"));
        
        i.putExtra("Itemposition", previousPosition);
        startActivity(i);
		
	}

	/**
	 * Every touch on the activity goes through the detector, and the detector's result decides
	 * whether the event counts as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return gestureDetector.onTouchEvent(event);
	}
	
	
	/**
	 * Returning true claims the touch sequence, so the move and up events that make up a fling
	 * keep arriving.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		Log.i("Gesture Occured ", "onDown");
		return true;
	}

	@Override
	public boolean onFling(MotionEvent initialEvent, MotionEvent currentEvent,
			float velocityX, float velocityY) {
		Log.i("Gesture Occured ", "onFling");
		
		
		
		try {
            float  diffY = currentEvent.getY() - initialEvent.getY();
            float  diffX = currentEvent.getX() - initialEvent.getX();
            // Only the dominant axis counts, and it needs more than 100 px of travel and more than
            // 100 px/s of speed. A drag with diffX 150, diffY 40 and velocityX 300 opens the next
            // story, while diffX -150 opens the previous one.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) >100 ) {
                    if (diffX > 0) {
                    	showNextItem();
                        Log.i("Swap occurd","Right");
                    } else {
                    	showPreviousItem();
                        Log.i("Swap occurd","LEFT");
                    }
                }
            } else {
                if (Math.abs(diffY) > 100 && Math.abs(velocityY) >100) {
                    if (diffY > 0) {
                    	Log.i("Swap occurd","bottom");
                    } else {
                    	Log.i("Swap occurd","TOP");
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
		
		// The fling is always reported as not consumed.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
		Log.i("Gesture Occured ", "onLongPress");
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Log.i("Gesture Occured ", "onScroll");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.i("Gesture Occured ", "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.i("Gesture Occured ", "onSingleTapUp");
		return false;
	}

	/**
	 * Only the back button is handled; it acts like the system Back key and closes this screen.
	 */
	@Override
	public void onClick(View v) {
		if (v==backButton){
			super.onBackPressed();
		}
		
	}

	
}
