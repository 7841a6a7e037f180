package com.telnorix.youxing.activity.fragment;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Receives the cropped picture. bitmap is null when the crop file could not be opened.
 */
public interface CommonSelectPictureFragment$HandlePictureListener {

	/**
	 * @param requestId 请求id
	 * @param bitmap 图片对象
	 * @param cropPictureTempFile 截取的临时文件
	 */
	void handlePicture(int requestId, Bitmap bitmap, File cropPictureTempFile);

}
