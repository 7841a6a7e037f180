/*
 * Handles the two-item picture-source dialog for CommonSelectPictureFragment. Item 0 launches an
 * image-capture intent that writes to a fresh temp file, and item 1 launches a picker over
 * external image content. Each branch first checks that a suitable app exists, and shows a toast
 * and returns if none does.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

class CameraGalleryClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final CommonSelectPictureFragment fragment;

    CameraGalleryClickListener(CommonSelectPictureFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent;
        // Indices other than 0 and 1 match no case, so they do nothing.
        switch(i)
        {
        case 0: // '\0'
            if(!SystemUtil.hasCameraApp(fragment.activity))
            {
                ToastUtil.show(fragment.activity, R.string.no_camera_app);
                return;
            } else
            {
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Kept on the fragment because the capture is written to this file through the
                // "output" extra, and nothing else here records its path.
                fragment.takePictureTempFile = fragment.getPictureTempFile();
                intent.putExtra("output", Uri.fromFile(fragment.takePictureTempFile));
                // Request code 1 marks a camera result when it comes back to the fragment; the
                // gallery branch uses 2.
                fragment.startActivityForResult(intent, 1);
                return;
            }

        case 1: // '\001'
            if(!SystemUtil.hasGalleryApp(fragment.activity))
            {
                ToastUtil.show(fragment.activity, R.string.no_gallery_app);
                return;
            } else
            {
                Intent intent1 = new Intent("android.intent.action.PICK", null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                fragment.startActivityForResult(intent1, 2);
                return;
            }
        }
    }
}
