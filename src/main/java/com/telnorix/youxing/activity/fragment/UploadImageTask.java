/*
 * Uploads the fragment's current image file as the avatar (type 0) or as the background (any other
 * type) and applies the result. onPreExecute shows a loading dialog, doInBackground sends a signed
 * multipart POST with the user id, type, device id and a fixed invoke name, and onPostExecute
 * passes the server's text to handleUploadResult. That method closes the dialog, deletes the local
 * file and, when the reply's returnCode is 0, puts the uploaded bitmap into the avatar or
 * background view.
 */
package com.telnorix.youxing.activity.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.ImageUtils;
import com.telnorix.youxing.util.SignUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头像或背景图片上传
 */
class UploadImageTask extends AsyncTask {

	/**
	 * Supplies the image file, the uploaded bitmap, the user info and the views that the task
	 * reads and updates.
	 */
	final MainPersonalFragment fragment;
	private Dialog loadingDialog = null;
	/**
	 * 0 selects the avatar path in handleUploadResult; every other value takes the background
	 * path.
	 */
	private int type;
	
	public UploadImageTask(MainPersonalFragment fragment, int type){
		this.fragment = fragment;
		this.type = type;
	}

	private void showLoadingDialog() {
		loadingDialog = DialogUtil.showLoadingDialog(fragment.getActivity());
		// The back key can close the dialog, but a touch outside it cannot.
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	private void dismissLoadingDialog() {
		// Does nothing when no dialog is showing; the field is cleared afterwards, so a second
		// call also does nothing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	protected String uploadImage(Void... params) {
		List<Parameter> parameterList = new ArrayList<Parameter>();
		parameterList.add(new Parameter("user_id", MyApplication.USER_ID));
		parameterList.add(new Parameter("type", type));
		parameterList.add(new Parameter("invoke", "user.upload_img"));
		parameterList.add(new Parameter("identifier", MyApplication.DEVICEID));
		parameterList.add(new Parameter("device", 2));
		// The sign covers the same five parameters sent as text fields below, so the two lists
		// must change together.
		String sign = SignUtil.getSign(parameterList);

		Map<String, String> textParas = new HashMap<String, String>();
		textParas.put("user_id", String.valueOf(MyApplication.USER_ID));
		textParas.put("type", String.valueOf(type));
		textParas.put("invoke", "user.upload_img");
		textParas.put("identifier", MyApplication.DEVICEID);
		textParas.put("device", String.valueOf(2));
		textParas.put("sign", sign);
		Map<String, File> fileParas = new HashMap<String, File>();
		fileParas.put("upfile", fragment.currentImageFile);
		// Runs on the background thread, so the blocking HTTP call stays off the UI thread;
		// handleUploadResult also copes with a null result.
		return HttpManager.postFile("http://v125.service.example/apic?", textParas, fileParas);
	}

	protected void handleUploadResult(String result) {
		dismissLoadingDialog();

		// The local file is deleted on every outcome, success or failure.
		if (fragment.currentImageFile != null) {
			fragment.currentImageFile.delete();
		}

		try {
			// A null result is parsed as an empty string, which throws JSONException and ends in
			// the failure toast below.
			JSONObject rootObj = new JSONObject(result == null ? "" : result);
			JSONObject obj = rootObj.getJSONObject("results");
			// A missing returnCode reads as optInt's default of 0 and so counts as success.
			int returnCode = obj.optInt("returnCode");
			if (returnCode == 0) {
				String imagePath = obj.optString("url", "");
				if (type == 0) {
					com.android.volley.cache.c.a().a(imagePath, fragment.uploadBitmap);
					Constants.USER_ICON_URL_PATH = imagePath;
					
					try {
						// A JSONException here is only logged; the icon path is still saved and
						// the view still updated.
						fragment.userInfo.put("avatar", imagePath);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// save the update avatar's address to local.
					SharePreferenceManager.updata(fragment.context,"USERICONPATHURL", Constants.USER_ICON_URL_PATH);

					// The round avatar is drawn from the bitmap already in memory instead of
					// loading it again from the url.
					fragment.userIcon.setImageBitmap(ImageUtils.toRoundBitmap(fragment.uploadBitmap));
					if (fragment.onUserIconChangeListener != null) {
						fragment.onUserIconChangeListener.onUserIconChange(fragment.uploadBitmap);
					}
					ToastUtil.show(fragment.context, "头像上传成功！");
				} else {
					com.android.volley.cache.c.a().a(imagePath, fragment.uploadBitmap);
					// The background is set straight from the uploaded bitmap; unlike the avatar,
					// its url is not saved to preferences or user info.
					fragment.userLayout.setBackgroundDrawable(new BitmapDrawable(fragment.getResources(), fragment.uploadBitmap));
					ToastUtil.show(fragment.context, "背景上传成功！");
				}

			} else if (type == 0) {
				ToastUtil.show(fragment.context, "头像上传失败！");
			} else {
				ToastUtil.show(fragment.getActivity(), "背景上传失败！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (type == 0) {
				ToastUtil.show(fragment.context, "头像上传失败！");
			} else {
				ToastUtil.show(fragment.getActivity(), "背景上传失败！");
			}
		}
	}

	@Override
	protected void onPreExecute() {
		showLoadingDialog();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return uploadImage((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread, which the dialog, view and toast work in handleUploadResult
		// needs.
		handleUploadResult((String) result);
	}
	
}
