/*
 * Shrinks an image file in place. compressImage chooses one of two paths by SdkConfig.highQuality.
 * scaleAndSave samples by powers of two to about twice the target side, then draws the bitmap
 * scaled to the exact limit. sampleAndSave relies on sampling alone. Both read the bounds first,
 * decode through decodeBitmap, which retries on OutOfMemoryError, and write the result back to the
 * same path.
 */
package com.weibo.sdk.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.weibo.sdk.android.SdkConfig;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用于压缩Bitmap的类
 */
public final class BitmapCompressor {
	/**
	 * 从指定文件中根据设置的参数读取Bitmap，并处理了内存不足时的异常
	 * 
	 * @param filePath
	 * @param opt
	 * @return
	 */
	private static Bitmap decodeBitmap(String filePath, BitmapFactory.Options opt) {
		// Makes up to five decode attempts. A missing file stops at once, and null is returned if
		// no attempt succeeds. When opt is given, sampleOpt is the same object, so doubling
		// inSampleSize after an OutOfMemoryError halves the width and height of the next attempt.
		Bitmap bitmap = null;
		BitmapFactory.Options sampleOpt = opt;
		if (sampleOpt == null) {
			sampleOpt = new BitmapFactory.Options();
			sampleOpt.inSampleSize = 1;
		}
		FileInputStream fis = null;
		for (int i = 0; i < 5; i++) {
			try {
				fis = new FileInputStream(filePath);
				bitmap = BitmapFactory.decodeStream(fis, null, opt);
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			} catch (FileNotFoundException e1) {
				/** 找不到文件的时候不需要重试 **/
				break;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				sampleOpt.inSampleSize *= 2;
				try {
					fis.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * 对图片进行缩放,处理压缩,超大图片进行缩小，并压缩保存
	 * 
	 * @param filename
	 * @param size
	 *            ：图片边长最大值,必须大于0
	 * @param quality
	 *            ：图片质量
	 * @throws IOException
	 */
	private static void scaleAndSave(String filename, int size, int quality) throws IOException {
		Bitmap bmp = null;
		if (size <= 0) {
			throw new IllegalArgumentException("size must be greater than 0!");
		}
		if (!FileUtils2.exists(filename)) {
			throw new FileNotFoundException(filename == null ? "null" : filename);
		}
		if (!ImageChecker.isImage(filename)) {
			throw new IOException("");
		}
		int realsize = size * 2;
		// 使用BitmapFactory.Options的inSampleSize参数来实现对图片的压缩
		FileInputStream fin = new FileInputStream(filename);
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(fin, null, opt);

		try {
			fin.close();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		int bili = 0;
		// Finds the smallest power of two that brings both sides within realsize. The loop ends
		// because repeated shifts of a non-negative size reach 0. Example: 5000x3000 with size
		// 1600 (realsize 3200) fails at shift 0 and passes at shift 1 (2500x1500), so inSampleSize
		// is 2.
		while (true) {
			if ((opt.outWidth >> bili) <= realsize && (opt.outHeight >> bili) <= realsize) {
				break;
			}
			bili++;
		}
		opt.inSampleSize = (int) Math.pow(2.0D, bili);
		opt.inJustDecodeBounds = false;
		bmp = decodeBitmap(filename, opt);
		// The source path goes to FileUtils2.deleteFile and scanFile only after a successful
		// decode. From then until the write below, the decoded bitmap is the only copy of the
		// image.
		if (bmp == null) {
			throw new IOException("Bitmap decode error!");
		} else {
			/** 删除原文件, **/
			FileUtils2.deleteFile(filename);
			FileUtils2.scanFile(filename);
		}
		int maxside = bmp.getWidth() > bmp.getHeight() ? bmp.getWidth() : bmp.getHeight();
		// Continuing the example, a 2500x1500 decode gives a ratio of 1600/2500 = 0.64 and a
		// 1600x960 result. A ratio of 1 or more is saved unscaled.
		float ratio = (float) size / maxside;
		if (ratio < 1) {
			Bitmap tmpbmp = null;
			// 内存不足时逐步减小缩放比例重试
			while (true) {
				try {
					tmpbmp = Bitmap.createBitmap((int) (bmp.getWidth() * ratio),
							(int) (bmp.getHeight() * ratio), Bitmap.Config.ARGB_8888);
					break;
				} catch (OutOfMemoryError e) {
					System.gc();
					// Each OutOfMemoryError shrinks the target by a further 20% and retries, so
					// the final size can fall below the limit.
					ratio *= 0.8;
				}
			}
			if (tmpbmp == null) {
				bmp.recycle();
			}
			Canvas canvas = new Canvas(tmpbmp);
			Matrix matrix = new Matrix();
			matrix.setScale(ratio, ratio);
			canvas.drawBitmap(bmp, matrix, new Paint());
			bmp.recycle();
			bmp = tmpbmp;
		}
		// 保存文件到原路径
		FileOutputStream fos = new FileOutputStream(filename);
		// outMimeType comes from the bounds-only decode. PNG sources stay PNG, and everything else
		// is written as JPEG.
		if (opt != null && opt.outMimeType != null && opt.outMimeType.contains("png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, quality, fos);
		} else {
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
		}
		try {
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		bmp.recycle();
	}

	/**
	 * 对图片进行压缩保存。SdkConfig.highQuality为true时使用缩放方法，否则使用采样方法。
	 * 
	 * @param filename
	 *            图片路径
	 * @return 是否压缩成功
	 */
	public static boolean compressImage(String filename) {
		try {
			if (SdkConfig.highQuality) {
				// Both sizes here are fixed and positive, so the size check never throws. Only an
				// IOException is turned into false.
				scaleAndSave(filename, 1600, 75);
			} else {
				sampleAndSave(filename, 1024, 75);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 对图片进行采样压缩并保存
	 * 
	 * @param filename
	 *            ：图片名
	 * @param size
	 *            ：图片边长最大值
	 * @param quality
	 *            ：图片质量
	 * @throws IOException
	 */
	private static void sampleAndSave(String filename, int size, int quality) throws IOException {
		Bitmap bmp = null;
		if (size <= 0) {
			throw new IllegalArgumentException("size must be greater than 0!");
		}
		if (!FileUtils2.exists(filename)) {
			throw new FileNotFoundException(filename == null ? "null" : filename);
		}
		if (!ImageChecker.isImage(filename)) {
			throw new IOException("");
		}
		// 使用BitmapFactory.Options的inSampleSize参数来实现对图片的压缩
		FileInputStream fin = new FileInputStream(filename);
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(fin, null, opt);
		try {
			fin.close();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		int bili = 0;
		while (true) {
			// Here sampling alone must meet the limit. For 3000x2000 with size 1024, shift 2 is
			// needed (750x500), so inSampleSize is 4 and the saved image can be well under 1024
			// per side.
			if ((opt.outWidth >> bili) <= size && (opt.outHeight >> bili) <= size) {
				break;
			}
			bili++;
		}
		opt.inSampleSize = (int) Math.pow(2.0D, bili);
		opt.inJustDecodeBounds = false;
		bmp = decodeBitmap(filename, opt);
		if (bmp == null) {
			throw new IOException("Bitmap decode error!");
		} else {
			/** 删除原文件, **/
			FileUtils2.deleteFile(filename);
			FileUtils2.scanFile(filename);
		}

		// 保存文件到原路径
		FileOutputStream fos = new FileOutputStream(filename);
		if (opt != null && opt.outMimeType != null && opt.outMimeType.contains("png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, quality, fos);
		} else {
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
		}
		try {
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		bmp.recycle();
	}

}
