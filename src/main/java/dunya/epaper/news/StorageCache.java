/*
 * Keeps text files in the app's private storage, each named by fileNameFor from the last path
 * segment of a URL or name. readFile returns a file's text and readXmlFile wraps it in one root
 * element. writeFile replaces a file, and appendFile rewrites it with new text at the end. Every
 * read decodes UTF-8 through readStream; failures are logged or ignored, and reads then return
 * empty text.
 */
package dunya.epaper.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class StorageCache {
	/**
	 * Takes the text between the last '/' and the last '.', then adds .txt: 'dir/page.xml' gives
	 * 'page.txt' and 'favoriteNews.xml' gives 'favoriteNews.txt'. URLs that end in the same name
	 * share one file, and a name with no '.' after its last '/' throws.
	 */
	private String fileNameFor(String URL)
	{    
			if(!URL.contentEquals(""))
			{
			String fileName= URL.substring(URL.lastIndexOf('/')+1, URL.lastIndexOf('.'));
			fileName+=".txt";
			return fileName;
			}
			return "";
		
	}
		
		/**
		 * Reads size chars at a time until the end of the stream, then closes it. On a read error
		 * it returns what was read so far.
		 */
		public String readStream(InputStream is, int size) {
		  char[] buf = new char[size];
		  StringBuilder s = new StringBuilder();
		  try {
		    Reader reader = new InputStreamReader(is, "UTF-8");
		    try {
		      for (; ;) {
		        int rsz = reader.read(buf, 0, buf.length);
		        if (rsz < 0)
		          break;
		        s.append(buf, 0, rsz);
		      }
		    } finally {
		      reader.close();
		    }
		  }
		  catch (UnsupportedEncodingException ex) { }
		  catch (IOException ex) { }
		  return s.toString();
		}

	public String readXmlFile(String fileName)
	{	
		String Content="";
			
		try {
			File file=context.getFileStreamPath(fileNameFor(fileName));
			if(file.exists())
			{
			Log.i( "Context Storage File Reading" , "Read start");	
			FileInputStream data = context.openFileInput(fileNameFor(fileName));
			Log.i( "Context Storage File Reading" , "read Complete");	
			// The root element lets several appended items parse as one document. A missing file
			// still returns empty text, with no root.
			Content="<root>"+ readStream(data,64) +"</root>";
			Log.i( "Context Storage File Reading" , "Dispatch for XML parsing from Temp writer");
			}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				}
		return Content;
	}
	
	public String readFile(String fileName)
	{	
		String Content="";
			
		try {
			File file=context.getFileStreamPath(fileNameFor(fileName));
			if(file.exists())
			{
			Log.i( "Context Storage File Reading" , "Read start");	
			FileInputStream data = context.openFileInput(fileNameFor(fileName));
			Log.i( "Context Storage File Reading" , "read Complete");	
			Content= readStream(data,64) ;
			Log.i( "Context Storage File Reading" , "Read cached Copy Complete Return Cached Contents"+Content);
			
			}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				}
		return Content;
	}
	
	Context context;
	public StorageCache(Context context)
	{
	this.context=context;	
	}
	/**
	 * Replaces the whole file. getBytes uses the platform charset, which is UTF-8 on Android and
	 * matches readStream.
	 */
	public void writeFile(String fileName,String content){
		
		
		if(!fileName.contentEquals(""))
		{
			try {
				Log.i( "Temp XML file going to write on App context Storage" , "Write Start");	
			    
			    FileOutputStream fos = context.openFileOutput(fileNameFor(fileName), Context.MODE_PRIVATE);
			      fos.write(content.getBytes());
			      fos.close();
			      Log.i( "Temp XML file going to write on App context Storage" , "Write End");
			      
		    } catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public void saveFavoriteNews(String date,String title,String detail)
	{
		 // Values are escaped, so markup characters in them stay text.
		 String xml=   "<item><date>" +  TextUtils.htmlEncode(date) + "</date><title>" +TextUtils.htmlEncode(title) + "</title><detail>" +TextUtils.htmlEncode(detail)+ "</detail></item>";
		// readXmlFile with this same name returns these items under one root.
		appendFile("favoriteNews.xml",xml); 
	}
	
	public void appendFile(String fileName,String content){
		if(!fileName.contentEquals(""))
		{
		// Reads the whole file, appends, and writes it all back, so duplicate entries are kept.
		String contents=readFile(fileName);
			
		contents+=content;	
		
			try {
				Log.i( "Temp XML file going to write on App context Storage" , "Write Start");	
			    
			    FileOutputStream fos = context.openFileOutput(fileNameFor(fileName), Context.MODE_PRIVATE);
			      fos.write(contents.getBytes());
			      fos.close();
			      Log.i( "Temp XML file going to write on App context Storage" , "Write End");
			      
		    } catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	

}
