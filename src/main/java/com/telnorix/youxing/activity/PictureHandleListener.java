/*
 * Takes the picture chosen in CommonSelectPictureFragment, keeps the bitmap and file on
 * d_editinfo_activity for a later upload, and shows a round copy in userIcon.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;

import com.telnorix.youxing.activity.fragment.CommonSelectPictureFragment.HandlePictureListener;
import com.telnorix.youxing.util.ImageUtils;

import java.io.File;

/**
 * 图片处理后的返回接口
 */
class PictureHandleListener implements HandlePictureListener
{

	final d_editinfo_activity activity;

	PictureHandleListener(d_editinfo_activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handlePicture(int code, Bitmap bitmap, File imageFile)
	{
		// If either is null, the earlier bitmap and file stay in place.
		if (bitmap != null && imageFile != null)
		{
			activity.uploadBitmap = bitmap;
			activity.currentImageFile = imageFile;
			activity.userIcon.setImageBitmap(ImageUtils.toRoundBitmap(activity.uploadBitmap));// 返回圆形头像
		}
	}

}
