/*
 * AsyncTask base that, when showDialog is set, shows a loading dialog and raises
 * Constants.isLoading before the work. It dismisses the dialog afterwards. The dialog's key and
 * dismiss listeners record a back-key cancel and clear the flag. Subclasses supply the work and
 * receive the outcome through onResult.
 */
package com.telnorix.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.util.DialogUtil;

public abstract class LoadingTask extends AsyncTask {

	protected boolean loaded = false;
	protected Context context;
	/**
	 * Must be set before execute, because onPreExecute reads it only once.
	 */
	protected boolean showDialog = true;
	public Dialog loadingDialog;
	protected boolean enabled = true;
	/**
	 * Set by LoadingKeyListener and read by subclasses when choosing the onResult id.
	 */
	protected boolean canceled = false;

	public LoadingTask(Context context) {
		this.context = context;
	}

	protected abstract void onResult(Object result, int id);

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	protected void onPostExecute(Object result) {
		// Dismissing fires LoadingDismissListener, which clears Constants.isLoading.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();

		}
	}

	@SuppressWarnings("deprecation")
	protected void onPreExecute() {
		// With showDialog false there is no dialog, isLoading is untouched, and canceled can never
		// become true.
		if (showDialog) {
			Constants.isLoading = true;
			loadingDialog = DialogUtil.showLoadingDialog(context);

			loadingDialog.setOnKeyListener(new LoadingKeyListener(this));
			loadingDialog
					.setOnDismissListener(new LoadingDismissListener(this));
		}
	}

}
