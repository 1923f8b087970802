/*
 * Picks a directory for downloaded image files, using LazyList on external storage when that
 * storage is mounted and the app cache directory otherwise, and maps each url to a file inside it.
 */
package dunya.epaper.news;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache {

    private File cacheDir;

    public FileCache(Context context){
        // Use external storage when mounted, otherwise the app cache directory
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir=new File(Environment.getExternalStorageDirectory(), "LazyList");
        else
            cacheDir = context.getCacheDir();
        if(!cacheDir.exists())
            cacheDir.mkdirs();
    }
    
    public File getFile(String url){
        // The name is url.hashCode() in decimal, which can begin with a minus sign; the file is
        // not created here, so callers must cope with it not existing yet.
        String filename=String.valueOf(url.hashCode());
        return new File(cacheDir, filename);
        
    }

}
