/*
 * Lets a screen obtain a cropped picture from the camera or gallery. requestPicture stores the
 * output size and the reduced aspect ratio, then shows a chooser dialog. Camera and gallery
 * results arrive in onActivityResult, and both are sent to the system crop activity, which writes
 * into a fresh temp file. When cropping returns OK, that file is decoded and passed with the
 * request id to the registered listener, and the camera temp file is removed. The fragment must be
 * attached first, because the dialog and the temp path both use the stored activity.
 */
package com.telnorix.youxing.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CommonSelectPictureFragment extends Fragment {
	/**
	 * TAKE_PICTURE 0 and CHOOSE_PICTURE 1 line up with the positions of the camera and album items
	 * in selectPicture's dialog.
	 */
	private static final int CHOOSE_PICTURE = 1;
	Activity activity;
	private HandlePictureListener handlePictureListener;
	File takePictureTempFile;
	private File cropPictureTempFile;
	private static final int TAKE_PICTURE = 0;
	private int requestId;
	private int outputX;
	private int outputY;
	private int aspectX;
	private int aspectY;
	/**
	 * Request codes that onActivityResult switches on.
	 */
	private static final int REQUEST_TAKE_PICTURE = 1;
	private static final int REQUEST_CHOOSE_PICTURE = 2;
	private static final int REQUEST_CROP_PICTURE = 3;

	/**
	 * Creates the temp directory under the app's data save path when it is missing, then returns a
	 * new File in it named by Utils.getPhotoFileName. The file itself is not created on disk here.
	 */
	final File getPictureTempFile(){
		File tempDirectory = new File(SystemUtil.getDataSavePath(activity)+ File.separator + "temp" + File.separator);
		if (!tempDirectory.exists()) {
			tempDirectory.mkdirs();
		}
		File file = new File(tempDirectory, Utils.getPhotoFileName());
		return file;
	}
	private void handleChoosePicture(Intent intent) {
		Uri mUri = intent.getData();
		startCropImageActivity(mUri);
	}
	/**
	 * Reads the crop output from cropPictureTempFile instead of the result Intent, because
	 * startCropImageActivity sets return-data to false. If the file cannot be opened, the listener
	 * still runs, with a null bitmap.
	 */
	private void handleCropPicture(Intent intent) {
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try{
			Uri takePhotoUri = Uri.fromFile(cropPictureTempFile);
			inputStream = activity.getContentResolver().openInputStream(takePhotoUri);
			bitmap = BitmapFactory.decodeStream(inputStream); 
		}catch (FileNotFoundException e){
			e.printStackTrace(); 
		}finally{
			if(inputStream != null){
				try{
					inputStream.close();
				}catch (IOException e){
					e.printStackTrace();
				}
			}
		}
		if(handlePictureListener != null){
			handlePictureListener.handlePicture(requestId, bitmap, cropPictureTempFile);
		}
		// The camera capture is needed only as input to the crop, so once cropping finishes it is
		// deleted and the field is cleared.
		if(takePictureTempFile != null){
			takePictureTempFile.delete();
			takePictureTempFile = null;
		}
	}
	/**
	 * The camera writes to takePictureTempFile, so the result Intent is not read.
	 */
	private void handleTakePicture(Intent intent) {
		startCropImageActivity(Uri.fromFile(takePictureTempFile));
	}
	public static CommonSelectPictureFragment newInstance() {
		CommonSelectPictureFragment fragment = new CommonSelectPictureFragment();
		return fragment;
	}
	private void selectPicture() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("图片来源");   
		builder.setNegativeButton("取消", null);   
		builder.setItems(new String[] {"拍照", "相册"}, new CameraGalleryClickListener(this));
		builder.create().show();
	}

	/**
	 * Each call creates a new crop output file and replaces cropPictureTempFile. aspectX/aspectY
	 * fix the crop box ratio, and outputX/outputY fix the final pixel size.
	 */
	private void startCropImageActivity(Uri uri) {
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		cropPictureTempFile = getPictureTempFile();
		intent.putExtra("output", Uri.fromFile(cropPictureTempFile));  
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", true);// 取消人脸识别
		intent.putExtra("return-data", false);
		startActivityForResult(intent, REQUEST_CROP_PICTURE);
	}

	@Override  
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		// Any result other than RESULT_OK, such as a cancel, is ignored, and temp files created so
		// far remain.
		if(resultCode==Activity.RESULT_OK){  
			switch (requestCode){
			case REQUEST_TAKE_PICTURE:
				handleTakePicture(data);
				break;
			case REQUEST_CHOOSE_PICTURE:
				handleChoosePicture(data);
				break;
			case REQUEST_CROP_PICTURE:
				handleCropPicture(data);
				break;
			} 
		}    
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	/**
	 * The output size is reduced by its gcd to get the crop ratio. Example: 600 by 400 has gcd
	 * 200, which gives an aspect of 3:2. Returns this so a caller can chain
	 * setHandlePictureListener.
	 */
	public CommonSelectPictureFragment requestPicture(int requestId, int outputX, int outputY){
		this.requestId = requestId;
		int gcd = Utils.getGcd(outputX, outputY);
		this.aspectX = outputX / gcd;
		this.aspectY = outputY / gcd;
		this.outputX = outputX;
		this.outputY = outputY;
		selectPicture();

		return this;
	}
	public void setHandlePictureListener(HandlePictureListener handlePictureListener){
		this.handlePictureListener = handlePictureListener;
	}

	public interface HandlePictureListener {

		/**
		 * @param requestId 请求id
		 * @param bitmap 图片对象
		 * @param cropPictureTempFile 截取的临时文件
		 */
		void handlePicture(int requestId, Bitmap bitmap, File cropPictureTempFile);

	}
}
