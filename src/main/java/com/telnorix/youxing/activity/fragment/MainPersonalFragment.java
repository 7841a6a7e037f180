/*
 * Runs the personal page. A logged-in user's profile, counters, avatar and background come from a
 * user.show request made on each resume, while a logged-out user sees zeroed counters and a login
 * button. onResume calls loadData, which, once onCreateView has set hasInit, requests the profile
 * when USER_ID is non-zero and refreshes the login/logout button; initUserInfo fills the views
 * from userInfo and saves id, mobile and avatar URL to shared preferences. Row taps go through
 * onClick, which sends logged-out users to login and otherwise opens the matching screen. Picking
 * a new avatar or background is handed to a headless CommonSelectPictureFragment kept under the
 * tag selectPicture.
 */
package com.telnorix.youxing.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.fragment.base.BaseMainFragment;
import com.telnorix.youxing.activity.plan.MyPlanListActivity;
import com.telnorix.youxing.activity.user.CollectionListActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.activity.user.MyGroupBuyCouponActivity;
import com.telnorix.youxing.activity.user.MyOrderListActivity;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainPersonalFragment extends BaseMainFragment implements View.OnClickListener{

	public static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	public static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	public static final int PHOTO_REQUEST_CUT = 3;// 结果
	/**选择用户头像*/
	private static final int chooseUserIcon = 1;
	/**选择用户背景*/
	private static final int chooseUserBg = 2;

	/**
	 * Host activity, taken in onAttach, so it is ready before any view callback runs.
	 */
	Context context;

	Bitmap uploadBitmap;// 上传头像
	File currentImageFile;
	/**
	 * Passed to CommonHttpRequest by getUserInfo; it is false until onActivityCreated sets it to
	 * true, which happens before the first onResume.
	 */
	boolean showDialog;// 是否显示进度框
	/**
	 * Set from the host activity in onAttach when it implements the interface, or through the
	 * setter; otherwise it stays null.
	 */
	OnUserIconChangeListener onUserIconChangeListener;
	/**
	 * Profile JSON read by initUserInfo; it is dereferenced whenever USER_ID is non-zero, so it
	 * must be assigned before that call.
	 */
	JSONObject userInfo;

	/** 头像的大小 */
	int userIconSize;

	private Button favoriteNum, planNum, messageNum, orderNum,
			groupBuyCouponNum;
	private TextView userName, tvEditinfo, tvNewmessage;
	RelativeLayout userLayout;
	private RelativeLayout favoriteLayout, planLayout, selfSettingLayout,
			remmandLayout, myOrderlayout, myGroupBuyCouponLayout;
	/**登录/退出*/
	private Button btnRight;
	ImageView userIcon;
	private ImageView changeHeaderBg;

	
	public static MainPersonalFragment newInstance() {
		return new MainPersonalFragment();
	}
	
	
	
	/**
	 * Becomes true in onCreateView; until then loadData does nothing, because the views it touches
	 * have not been found yet.
	 */
	private boolean hasInit = false;

	// 设置个人背景
	private void setUserBackground(String pathUrl) {
		// The result goes to a UserBackgroundLoadListener holding this fragment.
		com.android.volley.cache.c.a().b().get(pathUrl, new UserBackgroundLoadListener(this));
	}

	private void setUserIcon(String pathUrl) {									//设置用户头像
		// An empty URL makes no request, so userIcon keeps its current image.
		if (TextUtils.isEmpty(pathUrl) == false) {
			com.android.volley.cache.c.a().b().get(pathUrl, new UserIconLoadListener(this));
		}
	}

	/**
	 * 获取用户相关信息
	 * */
	private void getUserInfo() {
		// When offline, a toast is shown and the values already on screen stay.
		if (!SystemUtil.isNetWork(getActivity())) {
			ToastUtil.show(getActivity(), "当前没有网络，请检测网络是否已打开！");
			return;
		}
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		// Sends user_id plus invoke=user.show; the JSON object reply goes to a
		// UserInfoRequestListener holding this fragment.
		Parameter userId = new Parameter("user_id", MyApplication.USER_ID);
		params.add(userId);
		Parameter invoke = new Parameter("invoke", "user.show");
		params.add(invoke);
		CommonHttpRequest commonHttpRequest = new CommonHttpRequest(
				getActivity(), params, showDialog);
		commonHttpRequest
				.setOnRequestResultObjectListener(new UserInfoRequestListener(this));
		commonHttpRequest.request(
		 "http://v125.api.example/apic?", 0);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = getActivity();

		try {
			// The cast fails for hosts that do not implement OnUserIconChangeListener; the
			// exception is only printed and the field keeps its previous value.
			onUserIconChangeListener = (OnUserIconChangeListener) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Override
	protected void initData() {
		super.initData();
		// getDimension returns pixels as a float, and the cast drops the fraction, e.g. 72.5
		// becomes 72.
		userIconSize = (int) getResources().getDimension(R.dimen.user_icon_size);
	}
	
	
	/**选取照片的 Fragment */
	CommonSelectPictureFragment selectPictureFragment;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {					//管理照片的获取
		super.onActivityCreated(savedInstanceState);
		showDialog = true;
		FragmentManager fragmentManager = getFragmentManager();
		// Looking the picker up by tag first means a re-created fragment reuses the one the
		// FragmentManager restored, instead of adding a second.
		selectPictureFragment = (CommonSelectPictureFragment) fragmentManager
				.findFragmentByTag("selectPicture");
		if (selectPictureFragment == null) {
			selectPictureFragment = CommonSelectPictureFragment.newInstance();
			// This fragment becomes the target, and commitAllowingStateLoss lets the add go
			// through even after state has been saved, at the cost of it not being restored.
			selectPictureFragment.setTargetFragment(this, 0);
			fragmentManager.beginTransaction()
					.add(selectPictureFragment, "selectPicture")
					.commitAllowingStateLoss();
		}

		// 设置图片处理监听器，用以获取处理后的图片
		selectPictureFragment
				.setHandlePictureListener(new PictureHandlerListener(this));

	}

	final void initUserInfo() {	
		// The button text is updated first so it matches USER_ID in both branches.
		initTopBar();
		if (MyApplication.USER_ID != 0) {
			// Saves the profile's id, mobile and avatar URL to preferences; MainLeftMenuFragment
			// reads the avatar URL back under the same key.
			SharePreferenceManager.updata(context, "USERID",userInfo.optInt("id"));
			SharePreferenceManager.updata(context, "USERMOBILE", userInfo.optString("mobile", ""));
			String sex = userInfo.optString("sex");
			// 0 means no drawable: "男" gives men_icon, "女" gives woment_icon, and any other value,
			// including a missing sex field, leaves the name without an icon.
			int id = 0;
			if (sex.equals("男")) {
				id = R.drawable.men_icon;
			} else if (sex.equals("女")) {
				id = R.drawable.woment_icon;
			} 
			userName.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
			Constants.USER_ICON_URL_PATH = userInfo.optString("avatar", "");
			SharePreferenceManager.updata(context, "USERICONPATHURL",Constants.USER_ICON_URL_PATH);
			userName.setText(userInfo.optString("username"));
			// Counts are appended to an empty string because setText(int) would treat the number
			// as a string resource id; a missing field shows 0, and message_total 5 shows "5".
			messageNum.setText(userInfo.optInt("message_total", 0) + "");
			orderNum.setText(userInfo.optInt("order_total", 0) + "");
			groupBuyCouponNum.setText(userInfo.optInt("group_buy_total", 0)+ "");
			favoriteNum
					.setText(userInfo.optInt("favorite_total", 0) + "");
			planNum.setText(userInfo.optInt("plan_total", 0) + "");
			setUserIcon(Constants.USER_ICON_URL_PATH);													//设置头像路径
			setUserBackground(userInfo.optString("pic_url", ""));
		} else {
			// Logged out: clears the name and its icon, zeroes every counter and restores the
			// default avatar and header background.
			userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			userName.setText("");
			favoriteNum.setText("0");
			planNum.setText("0");
			messageNum.setText("0");
			orderNum.setText("0");
			groupBuyCouponNum.setText("0");
			userIcon.setImageResource(R.drawable.setting_icon_userdefine);
			userLayout.setBackgroundResource(R.drawable.bg_tab_mine);
		}
	}

	
	@Override
	protected void initListener() {
		super.initListener();
		btnRight.setOnClickListener(new PersonalExitClickListener(this));	//退出 或 登陆
		userIcon.setOnClickListener(new UserIconPickClickListener(this));									//头像栏 
		changeHeaderBg.setOnClickListener(new UserBackgroundPickClickListener(this));
		tvNewmessage.setOnClickListener(new MessageListClickListener(this));
		tvEditinfo.setOnClickListener(new PersonalAvatarClickListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		btnRight = (Button) root.findViewById(R.id.btn_right);
		userIcon = (ImageView) root.findViewById(R.id.iv_userico);
		changeHeaderBg = (ImageView) root.findViewById(R.id.iv_changebg);
		userName = (TextView) root.findViewById(R.id.tv_username);
		favoriteNum = (Button) root.findViewById(R.id.btn_attention);
		messageNum = (Button) root.findViewById(R.id.btn_notice);
		planNum = (Button) root.findViewById(R.id.btn_plan);
		orderNum = (Button) root.findViewById(R.id.btn_order);
		groupBuyCouponNum = (Button) root.findViewById(R.id.btn_group_buy_coupon);
		userLayout = (RelativeLayout) root.findViewById(R.id.userlayout);
		tvNewmessage = (TextView) root.findViewById(R.id.tv_newmessage);
		tvEditinfo = (TextView) root.findViewById(R.id.tv_editinfo);
		// 收藏
		favoriteLayout = (RelativeLayout) root
				.findViewById(R.id.favorite_layout);
		// These rows use the fragment itself as their listener; onClick tells them apart by view
		// identity.
		favoriteLayout.setOnClickListener(this);

		// 计划
		planLayout = (RelativeLayout) root.findViewById(R.id.plan_layout);
		planLayout.setOnClickListener(this);

		// 自定义
		selfSettingLayout = (RelativeLayout) root
				.findViewById(R.id.self_setting_layout);
		selfSettingLayout.setOnClickListener(this);

		// 游行提醒
		remmandLayout = (RelativeLayout) root
				.findViewById(R.id.remmand_layout);
		remmandLayout.setOnClickListener(this);

		// 我的订单
		myOrderlayout = (RelativeLayout) root
				.findViewById(R.id.my_order_layout);
		myOrderlayout.setOnClickListener(this);
		
		//我的团购券
		myGroupBuyCouponLayout = (RelativeLayout)root.findViewById(R.id.my_group_buy_coupon_layout);
		myGroupBuyCouponLayout.setOnClickListener(this);

	}
	
	/**
	 * 显示退出提示框
	 * */
	final void showExitTips() {
		new AlertDialog.Builder(context).setTitle("提示")
				.setMessage("确定是否退出登录?")
				.setPositiveButton("确定", new PersonalLogoutConfirmListener(this))
				.setNegativeButton("取消", new CancelDialogListener(this)).create()
				.show();
	}
	
	/**
	 * 初始化头部 登陆/退出
	 */
	private void initTopBar() {
		if (MyApplication.USER_ID == 0) {
			btnRight.setText("登录");
		} else {
			btnRight.setText("退出");
		}
	
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set before inflating; onResume always follows onCreateView, so the first loadData finds
		// it true.
		hasInit = true;
		root = inflater.inflate(R.layout.activity_main_personal, container, false);
		initPage();
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

	public void loadData() {															//获取用户信息
		// Calls before onCreateView are ignored because there are no views to fill; a logged-out
		// user still gets the button text updated.
		if (hasInit) {
			if (MyApplication.USER_ID != 0) {
				getUserInfo();
			}
			initTopBar();
		}
	}


	@Override
	public void onClick(View v) {

		// Any row tapped while logged out opens the login screen instead of its own target.
		if (MyApplication.USER_ID == 0) {
			LoginActivity.launch(context);
		} else {
			// For a logged-in user, most rows log an analytics event before launching; the
			// reminder row only jumps.
			if (v == favoriteLayout) {// 收藏
				collectionEvent();
				CollectionListActivity.launch(context);
			} else if (v == planLayout) {// 记划
				planEvent();
				MyPlanListActivity.launch(context);
			} else if (v == selfSettingLayout) {// 自定义
				customizeEvent();
				 JumpActivity.jumpActivity(context, 410);
			} else if (v == remmandLayout) {// 游行提醒
				 JumpActivity.jumpActivity(context, 408);
			} else if (v == myOrderlayout) {// 我的订单
				myOrderEvent();
				MyOrderListActivity.launch(context, 0);
			}else if(v == myGroupBuyCouponLayout){//我的团购券
				myGroupBuyCouponEvent();
				MyGroupBuyCouponActivity.launch(context);
			}
		}
	}

	/**
	 * Replaces the listener taken from the host in onAttach.
	 */
	public void setOnUserIconChangeListener(
			OnUserIconChangeListener onUserIconChangeListener) {
		this.onUserIconChangeListener = onUserIconChangeListener;
	}
	
	
	/**
	 * 收藏事件
	 */
	private void collectionEvent() {
		// Analytics event ids; each helper below sends one fixed id with no extra attributes.
		com.umeng.analytics.MobclickAgent.onEvent(context, "user_collection");
	}
	
	/**
	 * 行程计划事件
	 */
	private void planEvent() {
		com.umeng.analytics.MobclickAgent.onEvent(context, "user_plan");
	}

	/**
	 * 自定义事件
	 */
	private void customizeEvent() {
		com.umeng.analytics.MobclickAgent.onEvent(context, "user_customize");
	}
	
	/**
	 * 我的订单事件
	 */
	private void myOrderEvent(){
		com.umeng.analytics.MobclickAgent.onEvent(context, "user_order");
	}
	
	/**
	 * 我的团购券事件
	 */
	private void myGroupBuyCouponEvent(){
		com.umeng.analytics.MobclickAgent.onEvent(context, "user_group_buy_coupon");
	}

	/**
	 * The host activity is expected to implement this, because onAttach casts the activity to it.
	 */
	public interface OnUserIconChangeListener {

		/** 改变用户头像 */
		public void onUserIconChange(Bitmap bitmap);
		/**退出登录处理监听器*/
		public void onLogout();
		
	}
}
