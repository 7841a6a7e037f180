/*
 * Handles the version-check response. When the result is usable and Utils.compareVerson reports a
 * newer version, it builds an HTML message and shows an upgrade dialog whose buttons go to
 * UpdateClickListener and CancelClickListener. Every other outcome, meaning a failed request, a
 * null object or no newer version, ends in a toast, and only when notifyOnFailure is set.
 */
package com.telnorix.youxing.provider;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;

import com.telnorix.youxing.R;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

import org.json.JSONObject;

class VersionCheckListener implements CommonHttpRequest.OnRequestResultObjectListener {

    final SystemProvider provider;
    /**
     * Copied unchanged from the constructor's reverse argument; it controls only the toasts and
     * never the upgrade dialog.
     */
    private final boolean notifyOnFailure;

    VersionCheckListener(SystemProvider provider, boolean reverse) {
        this.provider = provider;
        this.notifyOnFailure = reverse;
    }

    @Override
    public void requestFailure(String errorMsg) {
        if (notifyOnFailure) {
            ToastUtil.show(provider.context, "检查版本出错，稍后再试！");
        }
    }

    @Override
    public void requestSuccess(JSONObject obj) {
        if (obj != null) {
            final String currentVersion = Utils.getVersion(provider.context);
            // optString returns an empty string for a missing key, so the isEmpty checks below
            // reject any response that lacks version or url.
            String newVersion = obj.optString("version");
            final String url = obj.optString("url");
            String content = obj.optString("content");
            if (!TextUtils.isEmpty(newVersion) && !TextUtils.isEmpty(url)
                    && Utils.compareVerson(currentVersion, newVersion)) {
                StringBuilder sb = new StringBuilder("新版本：示例应用 v");
                sb.append(newVersion);

                // Html.fromHtml turns the two breaks into a blank line. For version 2.1 with
                // content "fixes", the message shows the version line, then a gap, then "fixes".
                if (!TextUtils.isEmpty(content)) {
                    sb.append("<br/><br/>");
                    sb.append(content);
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(
                        provider.context);
                dialog.setMessage(Html.fromHtml(sb.toString()));
                dialog.setTitle(R.string.app_name);
                dialog.setPositiveButton(provider.context.getString(R.string.upgrade), new UpdateClickListener(this, url));
                dialog.setNegativeButton(provider.context.getString(R.string.upgrade_later), new CancelClickListener(this));

                final Dialog upgradeDialog = dialog.create();
                // Touching outside the dialog does not close it.
                upgradeDialog.setCanceledOnTouchOutside(false);
                upgradeDialog.show();
            } else if (notifyOnFailure) {
                ToastUtil.show(provider.context, "当前已经是最新版本，无需更新！");
            }
        } else {
            if (notifyOnFailure) {
                ToastUtil.show(provider.context, "检查版本出错，稍后再试！");
            }
        }
    }
    
}
