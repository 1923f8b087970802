/*
 * Worker thread that downloads the news feed from the activity's xmlUrl with FeedLoader and turns
 * each item element into a map of its child texts. The maps are appended to the activity's items,
 * and a NewsLoadDoneRunnable is then posted through the activity's handler to finish on that
 * handler's thread.
 */
package dunya.epaper.news;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class NewsLoadThread extends Thread
{
	final NewsListActivity activity;
	
	NewsLoadThread(NewsListActivity activity)
	{
		super();
		this.activity = activity;
	}
	
    @Override
    public void run()
    {
    	// The list is replaced at the start of each run, so a failed load leaves it empty rather
    	// than holding the previous items.
    	NewsListActivity.items = new ArrayList<HashMap<String, String>>();
    	
    	FeedLoader feedLoader = new FeedLoader(activity.getApplicationContext());
    	// The raw feed text is stored in feedXml, and the completion step checks it.
    	activity.feedXml = feedLoader.loadFeed(activity.xmlUrl);
    	Log.i("news List Activity", "XML"+activity.feedXml);
    	if(activity.feedXml!=null && !"".equals(activity.feedXml))
    	{
	    	Log.i("news List Activity", "XML Loaded Successfully");
	    	// Parsing happens only when the text is non-empty.
	    	Document doc = feedLoader.parseXml(activity.feedXml);
	    	Log.i("news List Activity", "XML parsed Started");
	    	NodeList nl = doc.getElementsByTagName("item");
	    	
	    	for (int i = 0; i < nl.getLength(); i++) 
	    	{
	    		HashMap<String, String> map = new HashMap<String, String>();
	    		// Each item's children are copied by tag name, and whatever getChildText returns
	    		// for a missing child is stored as is.
	    		Element e = (Element) nl.item(i);
	    										
	    		map.put("edition", feedLoader.getChildText(e, "edition"));
	    		map.put("category", feedLoader.getChildText(e, "category"));
	    		map.put("newsOrder", feedLoader.getChildText(e, "newsOrder"));
	    		// NewsListAdapter shows the title, pubDate and mediaurl entries, so these three
	    		// keys must keep their names.
	    		map.put("title", feedLoader.getChildText(e, "title"));
	    		map.put("description", feedLoader.getChildText(e, "description"));
	    		map.put("summery", feedLoader.getChildText(e, "summery"));
	    		map.put("pubDate", feedLoader.getChildText(e, "pubDate"));
	    		map.put("largeImageMediaURL", feedLoader.getChildText(e, "largeImageMediaURL"));
	    		map.put("mediaurl", feedLoader.getChildText(e, "mediaurl"));
	    		map.put("videoUrl", feedLoader.getChildText(e, "videoUrl"));
	    	
	    		activity.items.add(map);
	    	}
	    	Log.i("news List Activity", "XML parsed Success Fully");
    	}
    	
        // Posted whether or not the feed loaded, so the completion step handles both outcomes.
        activity.handler.post(new NewsLoadDoneRunnable(this));
    }

}
