/*
 * Pairs a requested url with the ImageView it is meant for; ImageLoader compares the pair against
 * the latest url recorded for that view.
 */
package dunya.epaper.news;

import android.widget.ImageView;

class PhotoToLoad
{
    public String url;
    public ImageView imageView;
    final ImageLoader loader;
    
    public PhotoToLoad(ImageLoader loader, String u, ImageView i){
    	this.loader = loader;
        url=u; 
        imageView=i;
    }
}
