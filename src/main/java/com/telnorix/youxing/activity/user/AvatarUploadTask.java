/*
 * Uploads the activity's currentImageFile as the user's avatar on a background thread and reports
 * the outcome on the UI thread. onPreExecute shows the progress dialog. doInBackground builds
 * signed form fields and posts them with the file through HttpManager.postFile. onPostExecute
 * hides the dialog and parses the reply. On success the returned URL is stored with the activity's
 * uploadBitmap, in Constants.USER_ICON_URL_PATH and in preferences.
 */
package com.telnorix.youxing.activity.user;

import android.os.AsyncTask;

import com.android.volley.cache.c;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.HttpManager;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.SignUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadTask extends AsyncTask<Void, Void, String> {

    final EditInfoActivity activity;

    AvatarUploadTask(EditInfoActivity activity) {
        this.activity = activity;
    }

    protected String uploadAvatar(Void... params) {
        // The sign is computed from this Parameter list, so the same five keys and values must
        // also appear in params2 below; changing one without the other makes the sent fields
        // differ from what was signed.
        ArrayList<Parameter> parameters = new ArrayList<Parameter>();
        parameters.add(new Parameter("user_id", MyApplication.USER_ID));
        parameters.add(new Parameter("type", 0));
        parameters.add(new Parameter("invoke", "user.upload_img"));
        parameters.add(new Parameter("identifier", MyApplication.DEVICEID));
        parameters.add(new Parameter("device", 2));
        // sign
        String sign = SignUtil.getSign(parameters);
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("user_id", String.valueOf(MyApplication.USER_ID));
        params2.put("type", "0");
        params2.put("invoke", "user.upload_img");
        params2.put("identifier", MyApplication.DEVICEID);
        params2.put("device", String.valueOf(2));
        // sign goes only into the sent map, not into the signed list, because it is derived from
        // the other fields.
        params2.put("sign", sign);
        Map<String, File> files = new HashMap<String, File>();
        // The image travels under the multipart field name upfile, so activity.currentImageFile
        // must be set before the task is executed.
        files.put("upfile", activity.currentImageFile);

        String result = HttpManager.postFile("http://v125.api.example/apic?", params2, files);
        return result;
    }

    protected void handleUploadResult(String result) {
        activity.stopProgressDialog();
        try {
            // optJSONObject yields null when "results" is absent or not an object, which is
            // treated as a failed upload; text that is not JSON raises JSONException, handled
            // below.
            JSONObject itemJSON = new JSONObject(result).optJSONObject("results");
            if (itemJSON == null) {
                ToastUtil.show(activity.mContext, "上传失败！");
                return;
            }
            // returnCode 0 means success; optInt also yields 0 when the key is missing.
            int code = itemJSON.optInt("returnCode");
            if (code == 0) {
                ToastUtil.show(activity.mContext, "上传成功！");
                // An absent url becomes an empty string, which is then stored and saved as is.
                String url = itemJSON.optString("url", "");
                c.a().a(url, activity.uploadBitmap);
                Constants.USER_ICON_URL_PATH = url;
                // 保存用户头像
                SharePreferenceManager.updata(activity.mContext, "USERICONPATHURL", Constants.USER_ICON_URL_PATH);
            } else {
                ToastUtil.show(activity.mContext, "上传失败！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(activity.mContext, "上传失败！");
        }
    }

    @Override
    protected void onPreExecute() {
        activity.showProgressDialog();
    }

    @Override
    protected void onPostExecute(String result) {
        handleUploadResult(result);
    }

    @Override
    protected String doInBackground(Void... params) {
        return uploadAvatar(params);
    }
}
