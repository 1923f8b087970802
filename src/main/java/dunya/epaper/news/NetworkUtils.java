/*
 * Helpers around a Context: a connectivity check that FeedLoader calls before fetching, a stream
 * copy, and an alert dialog builder.
 */
package dunya.epaper.news;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.io.OutputStream;

public class NetworkUtils {
private Context context;

public NetworkUtils(Context context)
{
    this.context = context;
}

   /**
    * Copies 1024-byte chunks until read returns -1. Neither stream is closed, and any exception
    * ends the copy without a report.
    */
   public static void copyStream(InputStream input,OutputStream output)
    {
	try {
      byte[] buffer = new byte[1024];  // Adjust if you want
      int bytesRead;
      while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1)
      {
        output.write(buffer, 0, bytesRead);
      }}
	catch(Exception ex)
	{
		
	}}
    
    /**
     * Shows a dialog with the error icon and an OK button whose listener does nothing, so a tap
     * only closes the dialog.
     */
    public void showAlert(Context context,String title, String message, Boolean error)
    {
          AlertDialog ad = new AlertDialog.Builder(context).create();
          ad.setTitle(title);
          ad.setMessage(message);
          if (error) {
          }
          ad.setIcon(R.drawable.error);           
          ad.setButton("OK", new DismissClickListener(this));   
          ad.show(); 
    }
    
    /**
     * Returns true as soon as any network reports CONNECTED. Returns false when the manager or its
     * list is null, or when none is connected.
     */
    public boolean isNetworkAvailable()
    {
          ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
          if (conMgr != null)
          {
             NetworkInfo[] info = conMgr.getAllNetworkInfo();
             if (info != null)
             {
                   for (int i = 0; i < info.length; i++)
                   {
                       if (info[i].getState() == NetworkInfo.State.CONNECTED)
                       {
                          return true;
                       }
                    }
             }
          }        
          return false; 
    }

}
