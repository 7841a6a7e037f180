package com.telnorix.youxing.util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 文件与图片文件工具
 */
public class FileUtils {

	/**
	 * 目录不存在时创建
	 */
	public static File createDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 缩放到指定宽高，recycle 为 true 时回收原图
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean recycle) {
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (recycle && scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}
}
