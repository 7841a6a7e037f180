/*
 * Shows the plan reminder as an alert dialog built from its arguments: the plan title and a start
 * time in seconds, which is turned into the time left. The fragment is its own button listener. It
 * dismisses itself and then forwards each press to the OnButtonClickListener set from outside.
 */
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
	 * A plain field that is not kept in the arguments, so it is null after the fragment is
	 * recreated until it is set again. The null checks in onClick allow for that.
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
		// Arguments must have been set before the dialog is shown. plan_alter_text receives the
		// title and the time left, and Html.fromHtml lets the string carry markup.
		String message = String.format(getString(R.string.plan_alter_text),
				getArguments().getString("title"), timeLeft(getArguments().getLong("complyTime")));
		final Dialog dialog = new AlertDialog.Builder(getActivity())
				.setTitle("计划提醒").setMessage(Html.fromHtml(message))
				.setPositiveButton("计划详情", this).setNegativeButton("取消", this)
				.create();
		return dialog;
	}

	/** The time from now until a start given in seconds, in whole minutes up: 1小时30分钟, 45分钟. */
	private static String timeLeft(long complyTime) {
		// Seconds are turned into milliseconds, a start in the past is clamped to zero, and adding
		// 59999 before dividing rounds up. For example, 45 minutes 10 seconds left is 2,710,000
		// ms, which gives 46.
		long minutes = (Math.max(0L, complyTime * 1000L - System.currentTimeMillis()) + 59999L) / 60000L;
		// Hours appear only at 60 minutes or more, and minutes are left off only for an exact
		// hour. So 90 gives 1小时30分钟, 60 gives 1小时, and 0 gives 0分钟.
		return (minutes >= 60 ? minutes / 60 + "小时" : "")
				+ (minutes < 60 || minutes % 60 > 0 ? minutes % 60 + "分钟" : "");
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
