package com.telnorix.youxing.activity.plan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;

import com.telnorix.youxing.R;

public class PlanAlterDialogFragment extends DialogFragment implements
		DialogInterface.OnClickListener {

	/**
	 * Not saved with the fragment. After recreation it stays null until set again, so clicks then
	 * only dismiss.
	 */
	private OnButtonClickListener onButtonClickListener;

	public static PlanAlterDialogFragment newInstance() {
		PlanAlterDialogFragment dialogFragment = new PlanAlterDialogFragment();
		return dialogFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button other than negative counts as positive. The dialog is dismissed before the
		// listener runs.
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			dismiss();
			if (onButtonClickListener != null) {
				onButtonClickListener.onNegativeClick();
			}
		} else {
			dismiss();
			if (onButtonClickListener != null) {
				onButtonClickListener.onPositiveClick();
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String message = String.format(getString(R.string.plan_alter_text), "计划主题",
				"1小时");
		final Dialog dialog = new AlertDialog.Builder(getActivity())
				.setTitle("计划提醒").setMessage(Html.fromHtml(message))
				.setPositiveButton("计划详情", this).setNegativeButton("取消", this)
				.create();
		return dialog;
	}

	public void setOnButtonClickListener(
			OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	public interface OnButtonClickListener {
		public void onPositiveClick();
		
		public void onNegativeClick();
	}

}
