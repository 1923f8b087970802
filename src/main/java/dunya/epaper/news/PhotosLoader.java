/*
 * Pool task that fetches one image through ImageLoader.getBitmap, caches it in memory and posts a
 * BitmapDisplayer to the UI thread. It returns early whenever the view has been bound to another
 * url.
 */
package dunya.epaper.news;

import android.app.Activity;
import android.graphics.Bitmap;

class PhotosLoader implements Runnable {
	final ImageLoader loader;
	PhotoToLoad photoToLoad;
	
	PhotosLoader(ImageLoader loader, PhotoToLoad photoToLoad){
		this.loader = loader;
		this.photoToLoad=photoToLoad;
	}

	public void run() {
		if(loader.isImageViewReused(photoToLoad))
			return;
		Bitmap bmp=loader.getBitmap(photoToLoad.url);
		// A null result is cached as a reference to null, so a later displayImage for this url
		// finds no bitmap and queues the download again.
		loader.memoryCache.put(photoToLoad.url, bmp);
		if(loader.isImageViewReused(photoToLoad))
			return;
		BitmapDisplayer bd=new BitmapDisplayer(loader, bmp, photoToLoad);
		// The view's context must be an Activity for this cast to succeed.
		Activity a=(Activity)photoToLoad.imageView.getContext();
		a.runOnUiThread(bd);
	}

}
