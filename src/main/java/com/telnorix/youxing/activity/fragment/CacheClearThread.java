/*
 * Clears cached images off the UI thread once the thread is started. AsyncImageLoader.clearAll
 * runs first, then the chained call on the next line. After that, only when external storage is
 * not in the "mounted" state, each top-level entry of the fragment context's internal cache
 * directory is deleted.
 */
package com.telnorix.youxing.activity.fragment;

import android.os.Environment;

import com.telnorix.youxing.util.AsyncImageLoader;

import java.io.File;

class CacheClearThread extends Thread
{

    final MainLeftMenuFragment fragment;

    public void run()
    {
        AsyncImageLoader.clearAll();
        com.android.volley.cache.c.a().c();
        // without external storage the files live in the internal cache directory
        if(!Environment.getExternalStorageState().equals("mounted"))
        {
            // listFiles returns null when the path is not a directory or an I/O error occurs,
            // which is why null is checked before the length.
            File files[] = (new File(fragment.context.getCacheDir().getAbsolutePath())).listFiles();
            if(files != null && files.length > 0)
            {
                int count = files.length;
                for(int index = 0; index < count; index++)
                {
                    File file = files[index];
                    file.delete();
                }

            }
        }
    }

    CacheClearThread(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }
}
