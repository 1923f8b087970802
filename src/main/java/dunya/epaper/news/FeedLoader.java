/*
 * Loads an RSS feed's XML text by URL. It uses the copy kept by StorageCache when that copy's
 * first pubDate is today, and otherwise fetches through fetchFeed, which needs NetworkUtils to
 * report a connection. loadFeed parses the cached text with parseXml and reads the date with
 * getNodeText, while getChildText lets callers read item fields. Network and parse failures come
 * back as null, not as exceptions, so loadFeed itself can return null.
 */
package dunya.epaper.news;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Returns the cached feed when its pubDate is today. Otherwise it fetches from the network, which
 * also rewrites the cache; a failed fetch keeps the cached copy.
 */
public class FeedLoader {
	StorageCache storage;
	NetworkUtils networkUtils;
	Context context;
	public FeedLoader(Context context){
		this.context=context;
		storage   = new StorageCache(this.context);
		networkUtils=new NetworkUtils(context);
	}
	
	/**
	 * Returns null only when no usable cache exists and the fetch fails or finds no connection.
	 */
	public String loadFeed(String rssFeedUrl)
	{
		String xml;
		if(storage.readFile(rssFeedUrl)=="")
		{		
		xml=fetchFeed(rssFeedUrl);
		
		Log.i(	"news List Activity", "XML  fteched from" + rssFeedUrl);
		}else{
		xml=storage.readFile(rssFeedUrl);
		
			// A copy that doesn't parse, or has no pubDate, is fetched again.
			Document dom= parseXml(xml);
			if(dom==null || dom.getElementsByTagName("pubDate").getLength()==0)
				return fetchFeed(rssFeedUrl);
			NodeList pubDate = dom.getElementsByTagName("pubDate");
			String pubDateText=getNodeText(pubDate.item(0));
	        // The day of month is the token between the first and second spaces, so 'Wed, 07 ...'
	        // gives 7. Text with fewer than two spaces, or a token that is not a number, throws.
	        int date =Integer.valueOf(pubDateText.substring(pubDateText.indexOf(' ')+1, pubDateText.indexOf(' ', pubDateText.indexOf(' ')+1)));
			
	        Calendar calendar=Calendar.getInstance();
			// The day of month, month and year must all be today's.
			if(calendar.get(Calendar.DAY_OF_MONTH)==date && pubDateText.contains(new SimpleDateFormat(" MMM yyyy", Locale.ENGLISH).format(calendar.getTime()))){
			// publish date is today, keep the cached copy
				Log.i(	"news List Activity", "XML fected from Cached Storage");
				}
			else
			{
			// day mismatched load from web; offline, the older copy is kept
				String fetched=fetchFeed(rssFeedUrl);
				if(fetched!=null)
					xml=fetched;
				Log.i(	"news List Activity", "XML  fteched from" + rssFeedUrl);
			
			}
		}
		return xml;
	}
	
	 public String getChildText(Element el, String name) {
	        // Uses the first descendant with that tag at any depth. When there is none, item(0) is
	        // null and the result is empty.
	        return getNodeText(el.getElementsByTagName(name).item(0));
	    }
    
    /**
     * Only TEXT_NODE children count, so an element holding just a CDATA section returns empty
     * text.
     */
    public final String getNodeText(final Node node) {
        if (null != node) {
            if (node.hasChildNodes()) {
                final Node fc = node.getFirstChild();
                if (null != fc) {
                    for (Node n = fc; n != null; n = n.getNextSibling()) {
                        if (n.getNodeType() == Node.TEXT_NODE) {
                            return n.getNodeValue();
                        }
                    }
                }
            }
            // An element with attributes but no children yields its url attribute instead.
            if (node.hasAttributes() && !node.hasChildNodes()) {
                return node.getAttributes().getNamedItem("url").getNodeValue();
            }
        }
        return "";
    }
 

	public String fetchFeed(String rssFeedUrl) {	 
		// Stays null when no network is connected or when any request step throws.
		String outputXml=null;
		try {
			if(networkUtils.isNetworkAvailable()){
				HttpGet request=new HttpGet(rssFeedUrl);
				DefaultHttpClient httpClient=new DefaultHttpClient();		
				 // The given UTF-8 applies only when the response declares no charset.
				 outputXml= EntityUtils.toString(httpClient.execute(request).getEntity(), "utf-8");
				 
				 // A successful fetch replaces the cached copy under the same URL key before it
				 // returns.
				 new StorageCache(context).writeFile(rssFeedUrl,outputXml);
				 Log.i(	"news List Activity", "XML  fteched from "+ rssFeedUrl +"and wrote to cached Storage");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return outputXml;
	}
	
	/**
	 * Logs and returns null on any parser setup, syntax or read error.
	 */
	public Document parseXml(String xml) {
        Document dom=null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
           DocumentBuilder db = dbf.newDocumentBuilder();
           // never load external entities from the feed
           db.setEntityResolver(new EntityResolver() {
               @Override
               public InputSource resolveEntity(String publicId, String systemId) {
                   return new InputSource(new StringReader(""));
               }
           });
           // The text is re-encoded as UTF-8 bytes, so the parser takes the encoding from the XML
           // declaration, or UTF-8 when there is none.
           dom = db.parse(new InputSource(new ByteArrayInputStream(xml.getBytes("utf-8"))));
        } catch (ParserConfigurationException pce) {
        	  Log.e("Error: ", pce.getMessage());
        	  return null;

        	} catch (SAXException se) {
        	      Log.e("Error: ", se.getMessage());
        	      return null;
        	} catch (IOException ioe) {
        	      Log.e("Error: ", ioe.getMessage());
        	      return null;
        	}

        return dom;
    }





}
