/*
 * Builds and shows the app's dialogs on a translucent, title-less window. getDialog creates the
 * window and loads a layout, and each show method then looks up its views and attaches listener
 * objects before showing it. showDialog picks which share buttons appear and which listeners they
 * get from its type argument. Each share listener receives the close button, the caller's
 * Executable and the dialog. showLoadingDialog reads the shared Constants.infoText_data for a tip,
 * starts two rotating images and returns the dialog so the caller can dismiss it later.
 */
package com.telnorix.youxing.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;

import java.util.Random;

/**
 * 工具类。提供产生各种Dialog的方法
 */
public class DialogUtil {
	/**
	 * THREE and SIX are the only type values showDialog handles; any other value still shows the
	 * dialog, but no button gets a listener.
	 */
	public static final int THREE = 0;
	public static final int SIX = 1;
	public static final int TAOZUISHANGHAI = 100;
	public static final int ZHAOTAOZUI = 200;
	public static final int JIEMUYUGAO = 300;

	/**
	 * 提供创建Dialog，没有默认的Layout.
	 * 
	 * @param context
	 * @param layoutId
	 *            Dialog的Layout
	 * @return Dialog
	 */
	public static Dialog getDialog(Context context, int layoutId) {
		// The translucent theme lets whatever is behind the dialog show through around the
		// layout's own content.
		Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

		// This must come before setContentView, because Android refuses window features requested
		// after content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(layoutId);

		return dialog;
	}

	/**
	 * 显示分享对话框.
	 * 
	 * @param context
	 *            一般为Activity
	 * @param type
	 *            分享类型，THREE为短分享，SIX为弹出四个选项的长分享，让用户选择分享给什么第三方
	 * @param executable
	 *            分享到第三方时执行的代码
	 */
	public static void showDialog(final Context context, int type, Executable executable) {
		Dialog dialog = getDialog(context, R.layout.dlg_bottom);

		RelativeLayout dlg_bottomLayout = (RelativeLayout) dialog.findViewById(R.id.rl_share);
		// The share block is made visible in code, so both share modes depend on this call.
		dlg_bottomLayout.setVisibility(View.VISIBLE);
		TextView txtTips = (TextView) dialog.findViewById(R.id.txt_share_shortdesc);
		Button btn_share_platform3 = (Button) dialog.findViewById(R.id.btn_share_platform3);
		Button btn_share_platform6 = (Button) dialog.findViewById(R.id.btn_share_platform6);
		Button btn_share_platform2 = (Button) dialog.findViewById(R.id.btn_share_platform2);
		Button btn_share_sina = (Button) dialog.findViewById(R.id.btn_share_sina);
		Button btn_share_platform4 = (Button) dialog.findViewById(R.id.btn_share_platform4);
		Button btn_share_close = (Button) dialog.findViewById(R.id.btn_share_close);

		// THREE mode shows the tip text and hides platform buttons 3, 6 and 2, leaving sina and
		// platform4 wired. Its close button gets DialogDismissClickListener, while SIX mode uses
		// DialogCloseClickListener.
		if (type == THREE) {
			txtTips.setVisibility(View.VISIBLE);
			btn_share_platform3.setVisibility(View.GONE);
			btn_share_platform6.setVisibility(View.GONE);
			btn_share_platform2.setVisibility(View.GONE);

			btn_share_sina.setOnClickListener(new SinaShareClickListener(btn_share_close, executable, dialog));
			btn_share_platform4.setOnClickListener(new ShareWeixinFriendClickListener(btn_share_close, executable, dialog));
			btn_share_close.setOnClickListener(new DialogDismissClickListener(btn_share_close, dialog));
		} else if (type == SIX) {
			// INVISIBLE rather than GONE keeps the tip's space in the layout, so the buttons below
			// it don't shift up.
			txtTips.setVisibility(View.INVISIBLE);
			btn_share_platform3.setOnClickListener(new ShareWeixinClickListener(btn_share_close, executable, dialog));
			btn_share_platform2.setOnClickListener(new ShareQQClickListener(btn_share_close, executable, dialog));
			btn_share_platform6.setOnClickListener(new ShareSmsClickListener(btn_share_close, executable, dialog));
			btn_share_sina.setOnClickListener(new ShareSinaClickListener(btn_share_close, executable, dialog));
			// SIX mode wires four targets and hides platform4, which is the opposite of THREE
			// mode.
			btn_share_platform4.setVisibility(View.GONE);

			btn_share_close.setOnClickListener(new DialogCloseClickListener(btn_share_close, dialog));
		}

		dialog.show();
	}

	/**
	 * 显示载入界面的Dialog.
	 * 
	 * @param context
	 *            一般为Activity
	 * @return 创建的Dialog
	 */
	public static Dialog showLoadingDialog(final Context context) {
		Dialog dialog = getDialog(context, R.layout.layout_rotate_loading);

		TextView tv_tip = (TextView) dialog.findViewById(R.id.tv_tip);
		// The tip list must be non-null and non-empty, because nextInt(0) throws. For example,
		// with five tips nextInt(5) yields an index from 0 to 4.
		if (Constants.infoText_data != null && Constants.infoText_data.sys_tips != null && Constants.infoText_data.sys_tips.size() > 0) {
			Random random = new Random();
			String msg = Constants.infoText_data.sys_tips.get(random
					.nextInt(Constants.infoText_data.sys_tips.size()));
			tv_tip.setText(msg);
		} else {
			// No tip is set in this branch, so tv_tip keeps its layout text for this dialog. The
			// loader is handed the context so later dialogs can find data.
			InfoTextLoader loader = new InfoTextLoader(context);
			loader.setShowDialog(false);
			loader.execute(37);
		}
		ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv1);
		ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv2);

		// Both images start rotating at once, and both are handed to the dismiss listener below.
		startAnim(iv1);
		startAnim(iv2);

		dialog.setOnDismissListener(new AnimationClearListener(iv1, iv2));
		dialog.show();
		// The caller owns the returned dialog and must dismiss it, which triggers the listener on
		// the two images.
		return dialog;
	}

	/**
	 * 显示完善信息完成之后的Dialog.
	 * 
	 * @param context
	 *            一般为Activity
	 * @param executable
	 *            点击Dialog中的完成按钮要执行的代码
	 * @return 创建的Dialog
	 */
	public static Dialog showWanshanDialog(final Context context, final MyExecutable executable) {
		Dialog dialog = DialogUtil.getDialog(context, R.layout.layout_register_done);

		Button btnGoBuy = (Button) dialog.findViewById(R.id.btnGoBuy);
		// The done button gets both the executable and the dialog. This method takes a
		// MyExecutable, not the Executable used for sharing.
		btnGoBuy.setOnClickListener(new ExecutableClickListener(executable, dialog));

		dialog.show();
		return dialog;
	}

	/**
	 * 开始播放旋转动画.
	 * 
	 * @param iv
	 */
	private static void startAnim(ImageView iv) {
		// post queues the runnable on the view's UI message queue instead of running it now, so it
		// runs after the current layout pass.
		iv.post(new RotateRunnable(iv));
	}
}
