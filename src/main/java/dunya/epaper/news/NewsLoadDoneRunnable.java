/*
 * Finishes a NewsLoadThread run on the thread of the activity's handler. When feed text is present
 * it fills the list; otherwise it shows a no-internet alert. Both paths dismiss the progress
 * dialog and call populateList.
 */
package dunya.epaper.news;

class NewsLoadDoneRunnable implements Runnable
{
	final NewsLoadThread thread;
	NewsLoadDoneRunnable(NewsLoadThread thread)
	{
		this.thread = thread;
	}
	
    public void run() 
    {  
        // An empty feed and a null feed both take the else branch.
        if(!"".equals(thread.activity.feedXml) && thread.activity.feedXml!=null)
        {
        	// Set Data to Main List
        	thread.activity.populateList();
        	thread.activity.progressDialog.dismiss();
        }
        else
        {
        	thread.activity.progressDialog.dismiss();
        	
    		NetworkUtils netUtils = new NetworkUtils(thread.activity.getApplicationContext());

    		//Show dialog for internet connection
    		netUtils.showAlert(thread.activity,"No Internet Connection", 
    				"You don't have internet connection.", false);

        	// populateList still runs, with items left empty because the load found no feed text.
        	thread.activity.populateList();
        }
    }

}
