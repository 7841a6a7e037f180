/*
 * Drives the app's side menu. onCreateView saves the host activity as context, inflates the layout
 * into root and hands off to initPage, while initView and initListener give each menu row a
 * listener object that holds this fragment. The package-private final helpers here open the share
 * dialog, confirm and start a cache clear, or confirm logout. MyApplication.USER_ID is the shared
 * login state: zero hides the avatar and logout rows, and each onResume re-reads it through
 * refrush so that logins and logouts on other screens show up here.
 */
package com.telnorix.youxing.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.fragment.base.BaseFragment;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.DialogUtil;

public class MainLeftMenuFragment extends BaseFragment{
	
	/**
	 * Host activity, assigned in onCreateView; every dialog, toast and preference read here uses
	 * it, so none of them can run before the view is created.
	 */
	Context context;
	/**文艺问答*/
	private TextView tvQuestionAndAnswer;
	/**在线调研*/
	private TextView tvOnlineSurvey;
	/**分享即得*/
	private TextView tvShareSetting;
	/**使用帮助*/
	private TextView tvAbout;
	/**意见反馈*/
	private TextView tvFeedback;
	/**分享 游行 */
	private TextView tvShareApp;
	/**清除缓存*/
	private TextView tvClearCache;
	/**检测更新*/
	private TextView tvCheckVersion;
	/**退出登录*/
	private TextView tvExitLogin;
	
	ImageView ivLogo;
	
	/**
	 * Rows shown only for a logged-in user; refrush and setImageNo always toggle both together.
	 */
	private View logoLayout,exitLoginLayout;

	public static MainLeftMenuFragment newInstance() {
		return new MainLeftMenuFragment();
	}	
	
	@Override
	protected void initData() {
		
	}
	
	@Override
	protected void initListener() {
		tvQuestionAndAnswer.setOnClickListener(new OpenPageClickListener(this));
		tvOnlineSurvey.setOnClickListener(new UserCenterClickListener(this));
		tvShareSetting.setOnClickListener(new OpenSettingsClickListener(this));
		tvAbout.setOnClickListener(new OpenHelpClickListener(this));
		tvFeedback.setOnClickListener(new OpenAboutClickListener(this));
		tvShareApp.setOnClickListener(new ShareDialogClickListener(this));
		tvCheckVersion.setOnClickListener(new CheckVersionClickListener(this));
		tvClearCache.setOnClickListener(new ClearCacheClickListener(this));
		tvExitLogin.setOnClickListener(new ExitTipsClickListener(this));
	}
	
	/**
	 * Delegates to DialogUtil, passing a ShareExecutor that holds this fragment.
	 */
	final void showShareDialog(){
		DialogUtil.showDialog(context,
				0, new ShareExecutor(this));
	}

	@Override
	protected void initView() {
		logoLayout = root.findViewById(R.id.logo_layout);
		ivLogo = (ImageView) root.findViewById(R.id.iv_logo);
		exitLoginLayout = root.findViewById(R.id.exit_login_layout);
		tvQuestionAndAnswer = (TextView) root.findViewById(R.id.tv_question_answers);
		tvOnlineSurvey = (TextView) root.findViewById(R.id.tv_online_survey);
		tvShareSetting = (TextView) root.findViewById(R.id.tv_sharetogain);
		tvAbout = (TextView) root.findViewById(R.id.tv_about);
		tvFeedback = (TextView) root.findViewById(R.id.tv_feedback);
		tvShareApp = (TextView) root.findViewById(R.id.tv_share_app);
		tvClearCache = (TextView) root.findViewById(R.id.tv_clear_cache);
		tvCheckVersion = (TextView) root.findViewById(R.id.tv_check_version);
		tvExitLogin = (TextView) root.findViewById(R.id.tv_exit_login);
	}
	
	/**
	 * 弹出清除缓存对话框
	 */
	final void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getString(R.string.clear_cache_confirm));
		builder.setTitle(R.string.clear_cache_tishi);
		builder.setPositiveButton(context.getString(R.string.ok), new ClearCacheConfirmListener(this));
		builder.setNegativeButton(context.getString(R.string.cancel), new DismissDialogListener(this));
		builder.create().show();

	}
	
	/**
	 * 清空缓存
	 * */
	final void clearCache() {
		// Each call builds and starts a new CacheClearThread holding this fragment; nothing here
		// waits for it, so the method returns at once.
		CacheClearThread cacheTask = new CacheClearThread(this);
		cacheTask.start();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// context is set before inflating so that anything initPage sets up can already use it.
		context = getActivity();
		root = inflater.inflate(R.layout.fragment_main_left_menu, container,false);
		initPage();
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-checks login state on every resume, since logging in or out happens on other screens.
		refrush();
	}

    public void refrush() {
		// USER_ID 0 means no logged-in user; showExitTips uses the same test.
		if(MyApplication.USER_ID==0){
			logoLayout.setVisibility(View.GONE);
			exitLoginLayout.setVisibility(View.GONE);
		}else{
			logoLayout.setVisibility(View.VISIBLE);
			exitLoginLayout.setVisibility(View.VISIBLE);
			setImageLogo();
		}
	}
	public void setImageLogo(){																			// 设置头像
		// Reads the avatar URL saved under USERICONPATHURL, defaulting to an empty string, and
		// overwrites the shared static Constants.USER_ICON_URL_PATH with it; MainPersonalFragment
		// writes the same key after loading the profile.
		Constants.USER_ICON_URL_PATH = (String) SharePreferenceManager.query(context, "USERICONPATHURL","");
		// With no saved URL no request is made and ivLogo keeps whatever image it had; otherwise
		// the result goes to a LogoImageListener holding this fragment.
		if(!android.text.TextUtils.isEmpty(Constants.USER_ICON_URL_PATH)){
			com.android.volley.cache.c.a().b().get(Constants.USER_ICON_URL_PATH, new LogoImageListener(this));
		}
	}

	/**
	 * Overload that only shows an already loaded bitmap in the avatar view.
	 */
	public void setImageLogo(Bitmap bitmap){
		ivLogo.setImageBitmap(bitmap);
	}

	final void showExitTips(){
		// Only a non-zero USER_ID counts as logged in: then the confirm dialog is built; otherwise
		// a short toast says the user is not logged in.
		boolean islogin = false;
		if(MyApplication.USER_ID!=0){
			islogin = true;
		}
		if (islogin) {
			new AlertDialog.Builder(context)
			.setTitle("提示")
			.setMessage("确定是否退出登录?")
			.setPositiveButton("确定",new  LogoutConfirmListener(this))
			.setNegativeButton("取消", new EmptyDialogListener(this))
			.create().show();
		} else {
			Toast.makeText(context, "您还未登录，亲!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Hides the same rows as the logged-out branch of refrush, but leaves USER_ID unchanged.
	 */
	final void setImageNo(){
		logoLayout.setVisibility(View.GONE);
		exitLoginLayout.setVisibility(View.GONE);
	}
	

}
