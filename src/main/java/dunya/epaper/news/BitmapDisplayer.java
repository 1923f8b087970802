/*
 * Shows a downloaded bitmap in the ImageView of a PhotoToLoad, or the no_image drawable when the
 * bitmap is null.
 */
package dunya.epaper.news;

import android.graphics.Bitmap;

class BitmapDisplayer implements Runnable
{
	final ImageLoader loader;
	Bitmap bitmap;
	PhotoToLoad photoToLoad;
	
	public BitmapDisplayer(ImageLoader loader, Bitmap b, PhotoToLoad p){
		this.loader = loader;
		bitmap=b;photoToLoad=p;}
	
	public void run()
	{
		// Checked again here because the view may be bound to another url between posting this
		// runnable and running it.
		if(loader.isImageViewReused(photoToLoad)) return;
		if(bitmap!=null)
			photoToLoad.imageView.setImageBitmap(bitmap);
		else
			photoToLoad.imageView.setImageResource(R.drawable.no_image);
	}
}
