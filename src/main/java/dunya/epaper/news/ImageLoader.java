/*
 * Loads images into ImageViews off the UI thread. displayImage serves a bitmap from the memory
 * cache or else queues a PhotosLoader on a five-thread pool; that loader reads the file cache or
 * downloads into it, then posts a BitmapDisplayer back to the UI thread. imageViews keeps the
 * latest url requested for each view, and PhotosLoader and BitmapDisplayer both consult it through
 * isImageViewReused, so results for a recycled view are dropped.
 */
package dunya.epaper.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    
    MemoryCache memoryCache=new MemoryCache();
    FileCache fileCache;
    /**
     * Weak keys let an entry go once its view is collected, and the map is synchronized because
     * pool threads read it while the UI thread writes it.
     */
    private Map<ImageView, String> imageViews=Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    ExecutorService executor;
    
    public ImageLoader(Context context){
        fileCache = new FileCache(context); 
        // With a fixed five threads, further requests wait in the executor's queue.
        executor=Executors.newFixedThreadPool(5);
    }
    
    final int placeholderRes=R.drawable.no_image;
    
    public void displayImage(String url, ImageView imageView)
    {
        // Recorded before queuing so the task's reuse checks see this url as the current one.
        imageViews.put(imageView, url);
        Bitmap bitmap=memoryCache.get(url);
        if(bitmap!=null)
            imageView.setImageBitmap(bitmap);
        else
        {
            queuePhoto(url, imageView);
            // The placeholder stays until a BitmapDisplayer replaces it.
            imageView.setImageResource(R.drawable.no_image);
        }
    }
        
    
    
    private void queuePhoto(String url, ImageView imageView)
    {
        PhotoToLoad p=new PhotoToLoad(this, url, imageView);
        executor.submit(new PhotosLoader(this, p));
    }
    
    Bitmap getBitmap(String url) 
    {
        // The same file serves as the download target when decoding it from disk fails.
        File f=fileCache.getFile(url);
        
        //from SD cache
        Bitmap b = decodeFile(f);
        // Null here covers both a missing file and one that does not decode.
        if(b!=null)
            return b;
        
        //from web
        try {
            URL imageUrl = new URL(url);
            
            HttpURLConnection conn= (HttpURLConnection)imageUrl.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            InputStream is=conn.getInputStream();
            // The body is written to the cache path so later requests for this url can decode from
            // disk.
            OutputStream os = new FileOutputStream(f);
            
            
            NetworkUtils.copyStream(is, os);
            os.close();
            is.close();
            
            // Decoding from the saved file applies the same downscaling as the disk path.
            return decodeFile(f);
        } catch (Exception ex){
           // Any failure, including a connect or read taking longer than 30 seconds, yields null.
           ex.printStackTrace();
           return null;
        }
    }

    //decodes image and scales it to reduce memory consumption
    private Bitmap decodeFile(File f)
    {
        try
        {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Reads only the dimensions into outWidth and outHeight, without allocating pixels.
            o.inJustDecodeBounds = true;
            FileInputStream bounds=new FileInputStream(f);
            BitmapFactory.decodeStream(bounds,null,o);
            bounds.close();
            
            //Find the correct scale value. It should be the power of 2.
            final int REQUIRED_SIZE=150;
            int width_tmp=o.outWidth, height_tmp=o.outHeight;
            int scale=1;
            while(true)
            {
                // Halves while both halves stay at least 150; for example 1200x800 becomes 600x400
                // and then 300x200, and it stops there because 200/2 = 100 < 150, leaving a scale
                // of 4.
                if(width_tmp/2<REQUIRED_SIZE || height_tmp/2<REQUIRED_SIZE)
                    break;
                width_tmp/=2;
                height_tmp/=2;
                scale*=2;
            }
            
            //decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // The decoder skips pixels by this power of two, so the 1200x800 example decodes to
            // about 300x200.
            o2.inSampleSize=scale;
            FileInputStream pixels=new FileInputStream(f);
            Bitmap b=BitmapFactory.decodeStream(pixels, null, o2);
            pixels.close();
            return b;
        }
        catch(IOException e){}
        // Reached when the file is missing or unreadable, which sends getBitmap on to the network.
        return null;
    }

    // true when the view has since been bound to another url
    boolean isImageViewReused(PhotoToLoad photoToLoad) {
        String tag=imageViews.get(photoToLoad.imageView);
        // The tag is null when the view was never recorded or its entry is gone, and it differs
        // when the view was rebound to another url.
        if(tag==null || !tag.equals(photoToLoad.url))
            return true;
        return false;
    }
    
}
