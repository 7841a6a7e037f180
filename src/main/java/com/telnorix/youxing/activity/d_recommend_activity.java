/*
 * Collects a restaurant recommendation, with name, location, phone, video link, reason and an
 * optional photo, and uploads it on a background thread together with the user id and the
 * coordinates read at start. onCreate reads the location and attaches a picture fragment with no
 * view, reusing the tagged instance if one exists, and hands it a RecommendPictureHandleListener
 * built with this activity. The submit button checks the network and the three required fields,
 * sets THREADTYPE and starts D_Recommend_Thread; the handler then adds the new id to the shared
 * recommendation list and closes the screen, or shows a failure toast.
 */
package com.telnorix.youxing.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.fragment.CommonSelectPictureFragment;
import com.telnorix.youxing.activity.fragment.CommonSelectPictureFragment.HandlePictureListener;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.UserRecommend_data;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.util.FileUtils;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

import java.io.File;

/**
 * 推荐餐厅页
 */
public class d_recommend_activity extends BaseActivity {

	private ImageView remmendRestaurantPhoto;
	RelativeLayout recommendPicLayout;
	private Button remmendButton;
	private ImageView topmenumore, topmenuright, cleanRemmendRestaurantName,
			cleanRestaurantPhone, cleanRestaurantVedioUrl;
	ImageView remmendLocationIcon;
	private TextView topmenutitle;
	private EditText editRemmendRestaurantName,
			editRestaurantPhone, editRemmendReason, editRestaurantVedioUrl;
	EditText editRemmendLocation;

	/**
	 * Size passed to the picture fragment for the chosen photo, 600 by 450.
	 */
	private int restaurantImageWidth = 600, restaurantImageHeight = 450;

	private CommonSelectPictureFragment selectPictureFragment;
	/**
	 * Request code passed with every picture request.
	 */
	private final static int chooseUserIcon = 1;
	/**
	 * Passed to the upload as is, so it is null when nothing has set it.
	 */
	File currentImageFile;

	private final int COMMITRECOMMENDTHREAD = 0;

	/**
	 * Result codes for the handler, matched to the thread type above.
	 */
	private final int COMMITRECOMMENDRESULT = 0, COMMITRECOMMENDERROR = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_recommend);
		// These coordinates are the ones sent on submit.
		location = LocationManager.getInstance(getApplicationContext())
				.getLocation();
		init();
		initSelectPictureFragment();
	}

	private void initSelectPictureFragment() {
		FragmentManager fm = getSupportFragmentManager();
		selectPictureFragment = (CommonSelectPictureFragment) fm
				.findFragmentByTag("selectPicture");
		// After a configuration change the fragment manager already holds the tagged fragment, so
		// a new one is only added when none is found; the listener is set again either way so it
		// refers to this activity.
		if (selectPictureFragment == null) {
			selectPictureFragment = CommonSelectPictureFragment.newInstance();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(selectPictureFragment, "selectPicture").commit();
		}

		selectPictureFragment
				.setHandlePictureListener(new RecommendPictureHandleListener(this));
	}

	// 餐厅名
	String restaurantName;
	// 餐厅地址
	String restaurantLocation;
	// 定位信息
	LocationManager.Location location;
	// 餐厅电话
	String restaurantPhone;
	// 餐厅vedio
	String restaurantVedioUrl;
	// 推荐理由
	String remmendReason;
	// 用户推荐餐厅
	UserRecommend_data recommend_data;

	/** 初始化控件 */
	@SuppressLint("NewApi")
	public void init() {
		topmenumore = (ImageView) findViewById(R.id.topmenumore);
		topmenuright = (ImageView) findViewById(R.id.topmenuright);
		topmenutitle = (TextView) findViewById(R.id.topmenutitle);
		topmenumore.setImageResource(R.drawable.top_back);

		topmenumore.setOnClickListener(this);
		topmenutitle.setText("我来推荐");
		// The right icon has no use on this screen, so it is hidden and given no listener.
		topmenuright.setVisibility(View.INVISIBLE);

		recommendPicLayout = (RelativeLayout) findViewById(R.id.recommendPicLayout);

		remmendButton = (Button) findViewById(R.id.remmendButton);
		remmendButton.setOnClickListener(this);
		editRemmendRestaurantName = (EditText) findViewById(R.id.editRemmendRestaurantName);
		editRemmendLocation = (EditText) findViewById(R.id.editRemmendLocation);
		editRestaurantPhone = (EditText) findViewById(R.id.editRestaurantPhone);
		editRestaurantVedioUrl = (EditText) findViewById(R.id.editRestaurantVedioUrl);
		editRemmendReason = (EditText) findViewById(R.id.editRemmendReason);

		remmendRestaurantPhoto = (ImageView) findViewById(R.id.remmendRestaurantPhoto);
		remmendRestaurantPhoto.setOnClickListener(this);
		cleanRemmendRestaurantName = (ImageView) findViewById(R.id.cleanRemmendRestaurantName);
		cleanRemmendRestaurantName.setOnClickListener(this);
		remmendLocationIcon = (ImageView) findViewById(R.id.remmendLocationIcon);
		remmendLocationIcon.setOnClickListener(this);
		cleanRestaurantPhone = (ImageView) findViewById(R.id.cleanRestaurantPhone);
		cleanRestaurantPhone.setOnClickListener(this);
		cleanRestaurantVedioUrl = (ImageView) findViewById(R.id.cleanRestaurantVedioUrl);
		cleanRestaurantVedioUrl.setOnClickListener(this);
	}

	/** Http请求-线程 **/
	class D_Recommend_Thread extends Thread {
		@Override
		public void run() {
			Message msg = D_Recommend_Handler.obtainMessage();
			// Reads the form values that onClick copied into fields on the UI thread before
			// starting this thread.
			switch (THREADTYPE) {

			case COMMITRECOMMENDTHREAD:
				recommend_data = UserRecommend_data.getUserRecommendResult(
						MyApplication.USER_ID, restaurantName, String.valueOf(location.getLongitude()),
						String.valueOf(location.getLatitude()), restaurantLocation, remmendReason,
						restaurantPhone, restaurantVedioUrl, currentImageFile);
				// Any non-null result counts as success.
				if (recommend_data != null) {

					msg.what = COMMITRECOMMENDRESULT;

				} else {
					msg.what = COMMITRECOMMENDERROR;
				}
				break;
			default:
				break;
			}
			D_Recommend_Handler.sendMessage(msg);

		}
	}

	/** Handler-响应Http **/
	Handler D_Recommend_Handler = new Handler() {
		public void handleMessage(Message msg) {
			closeProgressDialog();
			switch (msg.what) {

			case COMMITRECOMMENDRESULT:
				// The new id goes into the shared list held in Constants; the screen then closes.
				Constants.USER_REMMEND_BOX.userRecommendResults
						.add(recommend_data.id);
				finish();
				break;

			case COMMITRECOMMENDERROR:
				showToast("推荐失败, 请重新尝试...");
				break;
			}
		};
	};

	/** 点击响应 **/
	@Override
	public void onClick(View view) {
		if (view == topmenumore) {
			finish();
		} else if (view == remmendButton) {
			if (!SystemUtil.isNetWork(this)) {
				showToast("网络断开，请重新连接网络...");
				return;
			}
			// Trimmed values go into the fields the thread reads, so whitespace-only input counts
			// as empty.
			restaurantName = editRemmendRestaurantName.getText().toString()
					.trim();
			restaurantPhone = editRestaurantPhone.getText().toString().trim();
			remmendReason = editRemmendReason.getText().toString().trim();
			restaurantLocation = editRemmendLocation.getText().toString()
					.trim();
			restaurantVedioUrl = editRestaurantVedioUrl.getText().toString()
					.trim();

			// Required fields are checked in order name, location, reason, and only the first
			// missing one is reported; phone and video link may stay empty.
			if (restaurantName.length() <= 0) {
				showToast("请填写餐厅名...");
			} else if (restaurantLocation.length() <= 0) {
				showToast("请填写餐厅地点/商圈位置...");
			} else if (remmendReason.length() <= 0) {
				showToast("请填写推荐理由...");
			} else {
				THREADTYPE = COMMITRECOMMENDTHREAD;
				showProgressDialog();
				new D_Recommend_Thread().start();
			}
		} else if (view == remmendRestaurantPhoto) {
			// The result comes back through the listener set in initSelectPictureFragment.
			selectPictureFragment.requestPicture(chooseUserIcon,
					restaurantImageWidth, restaurantImageHeight);
		} else if (view == cleanRemmendRestaurantName) {
			// Each clear icon toasts instead of clearing when its field is already empty.
			restaurantName = editRemmendRestaurantName.getText().toString()
					.trim();
			if (restaurantName.length() > 0) {
				editRemmendRestaurantName.setText("");
			} else {
				showToast("您还没有输入任何内容呢！");
			}
		} else if (view == remmendLocationIcon) {
			// 请求定位服务
			showProgressDialog();
			// The progress dialog stays until the callback, which is given this activity, handles
			// the answer.
			LocationManager.getInstance(getApplicationContext()).requestLocation(
					new RecommendLocationCallback(this));
		} else if (view == cleanRestaurantPhone) {
			restaurantPhone = editRestaurantPhone.getText().toString().trim();
			if (restaurantPhone.length() > 0) {
				editRestaurantPhone.setText("");
			} else {
				showToast("您还没有输入任何内容呢！");
			}
		} else if (view == cleanRestaurantVedioUrl) {
			restaurantVedioUrl = editRestaurantVedioUrl.getText().toString()
					.trim();
			// The video clear icon only clears a link that passes Utils.isURL; an invalid link is
			// reported and kept.
			if (restaurantVedioUrl.length() > 0
					&& !Utils.isURL(restaurantVedioUrl)) {
				showToast("输入的URL地址不合法...");
			} else if (restaurantVedioUrl.length() > 0) {
				editRestaurantVedioUrl.setText("");
			} else {
				showToast("您还没有输入任何内容呢！");
			}
		}
	}

}
