/*
 * Receives a picture from CommonSelectPictureFragment and stores the bitmap and file on
 * MainPersonalFragment. It then starts an UploadImageTask, where picture type 1 maps to task
 * argument 0 and type 2 maps to 1.
 */
package com.telnorix.youxing.activity.fragment;

import android.graphics.Bitmap;

import java.io.File;

class PictureHandlerListener
    implements CommonSelectPictureFragment.HandlePictureListener
{

    final MainPersonalFragment fragment;

    PictureHandlerListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }

    public void handlePicture(int i, Bitmap bitmap, File file)
    {
        if(bitmap != null && file != null)
        {
            fragment.uploadBitmap = bitmap;
            fragment.currentImageFile = file;
            // Both values are stored before the type check, so any other type keeps them on the
            // fragment but uploads nothing; a null bitmap or file is ignored entirely.
            if(i == 1)
                (new UploadImageTask(fragment, 0)).execute(new Void[0]);
            else
            if(i == 2)
                (new UploadImageTask(fragment, 1)).execute(new Void[0]);
        }
    }
}
