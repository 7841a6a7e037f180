package com.telnorix.youxing.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 系统相关工具：网络、存储路径、电话、相机与相册
 */
public class SystemUtil {

	public static boolean isNetWork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 数据保存目录，以分隔符结尾：有外部存储时在外部存储，否则在应用目录
	 */
	public static String getDataSavePath(Context context) {
		File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? context.getExternalFilesDir(null) : null;
		if (dir == null) {
			dir = context.getFilesDir();
		}
		return dir.getAbsolutePath() + File.separator;
	}

	public static void callPhone(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 多个电话时选择一个拨打
	 */
	public static void showSelectTelDialog(Context context, String[] tels) {
		new AlertDialog.Builder(context).setTitle("拨打电话")
				.setItems(tels, new PhoneDialogClickListener(context, tels)).show();
	}

	public static boolean hasCameraApp(Context context) {
		return hasActivity(context, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
	}

	public static boolean hasGalleryApp(Context context) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		return hasActivity(context, intent);
	}

	private static boolean hasActivity(Context context, Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}

	/**
	 * 应用的其他界面是否还在（本界面不是任务栈底）
	 */
	public static boolean isActiveActivity(Activity activity) {
		return !activity.isTaskRoot();
	}
}
