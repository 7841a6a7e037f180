/*
 * Receives a chosen avatar picture, shows it rounded in the icon view and starts an upload task
 * for it.
 */
package com.telnorix.youxing.activity.user;

import android.graphics.Bitmap;

import com.telnorix.youxing.activity.fragment.CommonSelectPictureFragment.HandlePictureListener;
import com.telnorix.youxing.util.ImageUtils;

import java.io.File;

class EditInfoPictureListener implements HandlePictureListener {

	final EditInfoActivity activity;

	EditInfoPictureListener(EditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlePicture(int type, Bitmap bitmap, File picFile) {
		// Both the bitmap and the file are needed; if either is null nothing changes and no upload
		// starts.
		if (bitmap != null && picFile != null) {
			// The task is given only the activity, so the bitmap and file are stored there first.
			activity.uploadBitmap = bitmap;
			activity.currentImageFile = picFile;
            activity.ivIcon.setImageBitmap(ImageUtils.toRoundBitmap(activity.uploadBitmap));

			new AvatarUploadTask(activity).execute();

		}
	}

}
