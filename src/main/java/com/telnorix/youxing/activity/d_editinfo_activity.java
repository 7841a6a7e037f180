/*
 * Edit screen for the user's sex, address, phone number and avatar. Initial values come from the
 * "userdata" UserInfoBean in the intent, or otherwise from a UserInfoCallback task keyed by the
 * stored USERID. Clicks collect the edited values into fields, set THREADTYPE and start
 * D_EDIT_Thread, which reads those fields and answers through D_Handler with what codes that match
 * the result constants declared here. A phone number different from the one on record can be saved
 * only after a code was sent to that exact number and checkVecodeOk marks it confirmed.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.model.UserInfoBean;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.fragment.CommonSelectPictureFragment;
import com.telnorix.youxing.data.UserUpdate_data;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

import java.io.File;

public class d_editinfo_activity extends BaseActivity {

	/**
	 * Source of the initial values; its id is sent with the update and its mobile decides whether
	 * a code is needed, so setData and the save path must run only after it is set.
	 */
	UserInfoBean userInfoBean;

	private ImageView userSexIcon;
	private TextView userName;
	private TextView userEmail;
	private EditText editAddress;
	private EditText editPhonenumber;
	private EditText editVercode;
	private ImageView cleanAddress;
	private ImageView cleanPhonenumber;
	private ImageView cleanVercode;
	private Button sendVercode;
	private LinearLayout maleLayout;
	private LinearLayout femaleLayout;

	// top menu
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView topmenutitle;

	// change user icon
	private ImageView editChangeIcon;
	ImageView userIcon;
	private CommonSelectPictureFragment selectPictureFragment;
	public String userSdIconPath;
	/**
	 * Request code passed to the picture fragment when asking for a new avatar.
	 */
	private static final int chooseUserIcon = 1;

	UserUpdate_data user_Update;

	// thread type
	private final int SENDVERCODETHREAD = 0;
	private final int DONEEDITTHREAD = 1;
	private final int CHECKVECODETHREAD = 3;

	/**
	 * Codes the thread puts into message.what for D_Handler to act on.
	 */
	private final int SENDVERCODEOK = 0;
	private final int SENDVERCODEERROR = 1;
	private final int DONEEDITOK = 2;
	private final int DONEEDITVERCODERROR = 3;
	private final int DONEEDITERROR = 4;
	private final int CHECKVECODERESULT = 7;

	private int userIconSize;

	/**
	 * Values the update thread sends: userSex starts from the bean and changes on the sex buttons,
	 * while address and phone are read from the edit boxes when saving.
	 */
	String userSex, userAddress, userPhone;

	TextView vecodeTip;
	String vercode = "";
	/**
	 * 0 means the entered code is not confirmed; it is reset to 0 when a new code is sent, forced
	 * to 1 when the phone is blank or unchanged, and otherwise holds the check thread's result.
	 */
	int checkVecodeOk = 0;
	/** The number the last code was sent to; a changed phone is saved only as this number. */
	String smsPhone;

	/**
	 * Binds the views and routes all their clicks to onClick; the VercodeWatcher on the code box
	 * is attached here.
	 */
	private void init() {

		userSexIcon = (ImageView) findViewById(R.id.d_editinfo_usersex);
		userName = (TextView) findViewById(R.id.d_editinfo_username);
		userEmail = (TextView) findViewById(R.id.d_editinfo_useremail);
		editAddress = (EditText) findViewById(R.id.d_editinfo_address_edit);
		editPhonenumber = (EditText) findViewById(R.id.d_editinfo_phonenumber_edit);
		editVercode = (EditText) findViewById(R.id.d_editinfo_vercode_edit);

		cleanAddress = (ImageView) findViewById(R.id.d_editinfo_address_clean);
		cleanAddress.setOnClickListener(this);
		cleanPhonenumber = (ImageView) findViewById(R.id.d_editinfo_phonenumber_clean);
		cleanPhonenumber.setOnClickListener(this);
		cleanVercode = (ImageView) findViewById(R.id.d_editinfo_vercode_clean);
		cleanVercode.setOnClickListener(this);

		sendVercode = (Button) findViewById(R.id.d_editinfo_vercode_send);
		sendVercode.setOnClickListener(this);

		maleLayout = (LinearLayout) findViewById(R.id.d_editinfo_male);
		maleLayout.setOnClickListener(this);
		femaleLayout = (LinearLayout) findViewById(R.id.d_editinfo_female);
		femaleLayout.setOnClickListener(this);

		userIcon = (ImageView) findViewById(R.id.d_editinfo_usericon);

		topmenumore = (ImageView) findViewById(R.id.topmenu4more);
		topmenuright = (ImageView) findViewById(R.id.topmenu4right);
		topmenutitle = (TextView) findViewById(R.id.topmenu4title);

		topmenumore.setImageResource(R.drawable.ub_menu_more);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("编辑资料");
		topmenuright.setImageResource(R.drawable.topmenu_donebiantu);
		topmenuright.setOnClickListener(this);

		// change user icon
		editChangeIcon = (ImageView) findViewById(R.id.d_editinfo_authtype_editicon);
		editChangeIcon.setOnClickListener(this);

		vecodeTip = (TextView) findViewById(R.id.d_editinfo_vercode_tip);
		editVercode.addTextChangedListener(new VercodeWatcher(this));

	}

	/**
	 * Looks the fragment up by the "selectPicture" tag first, so a recreated activity reuses it
	 * instead of adding a second copy; the listener is set again either way because it must point
	 * at this activity instance.
	 */
	private void initSelectPictureFragment() {
		userIconSize = (int) getResources()
				.getDimension(R.dimen.selectpicture_usericon_size);
		FragmentManager fm = getSupportFragmentManager();
		selectPictureFragment = (CommonSelectPictureFragment) fm
				.findFragmentByTag("selectPicture");
		if (selectPictureFragment == null) {
			selectPictureFragment = CommonSelectPictureFragment.newInstance();
			fm.beginTransaction().add(selectPictureFragment, "selectPicture")
					.commit();
		}
		selectPictureFragment
				.setHandlePictureListener(new PictureHandleListener(
						d_editinfo_activity.this));
	}

	/**
	 * Requires userInfoBean and its sex and email to be non-null. A sex other than "男" or "女"
	 * leaves the sex views unchanged, and an email equal to the text "null" hides the account line
	 * while keeping its space.
	 */
	final void setData() {

		userSex = userInfoBean.sex;

		if (userInfoBean.sex.equals("男")) {
			userSexIcon.setImageResource(R.drawable.male_burnground_green_icon);
			maleLayout.setBackgroundResource(R.drawable.male_choosed);
			femaleLayout.setBackgroundResource(R.drawable.female_selector);
		} else if (userInfoBean.sex.equals("女")) {
			userSexIcon.setImageResource(R.drawable.female_burnground_red_icon);
			maleLayout.setBackgroundResource(R.drawable.male_selector);
			femaleLayout.setBackgroundResource(R.drawable.female_choosed);
		}

		if (!userInfoBean.email.equals("null")) {
			userEmail.setText("帐号:" + userInfoBean.email);
		} else {
			userEmail.setVisibility(View.INVISIBLE);
		}
		userName.setText(userInfoBean.username);
		editAddress.setText(userInfoBean.address);
		editPhonenumber.setText(userInfoBean.mobile);
		setUserIcon(userInfoBean.avatar);
	}

	/**
	 * An empty or null URL skips loading and leaves the current icon in place.
	 */
	private void setUserIcon(String imageUrl) {
		if (!TextUtils.isEmpty(imageUrl)) {
			com.android.volley.cache.c.a().b()
					.get(imageUrl, new IconLoadListener(d_editinfo_activity.this));
		}
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity, so each branch handles exactly one of the views
		// registered in init.
		if (v == maleLayout) {

			maleLayout.setBackgroundResource(R.drawable.male_choosed);
			femaleLayout.setBackgroundResource(R.drawable.female_selector);
			userSex = "男";
		} else if (v == femaleLayout) {

			maleLayout.setBackgroundResource(R.drawable.male_selector);
			femaleLayout.setBackgroundResource(R.drawable.female_choosed);
			userSex = "女";
		} else if (v == cleanAddress) {

			// The clear buttons act only when the trimmed text is non-empty and show a toast
			// otherwise; they also overwrite userAddress, userPhone or vercode with the text they
			// read.
			userAddress = editAddress.getText().toString().trim();
			if (userAddress.length() > 0) {
				editAddress.setText("");
			} else {
				showToast("您还没有输入任何内容！");
			}

		} else if (v == cleanPhonenumber) {

			userPhone = editPhonenumber.getText().toString().trim();
			if (userPhone.length() > 0) {
				editPhonenumber.setText("");
			} else {
				showToast("您还没有输入任何内容！");
			}

		} else if (v == cleanVercode) {

			vercode = editVercode.getText().toString().trim();
			// Clearing the code also clears the tip text next to the code box.
			vecodeTip.setText("");
			if (vercode.length() > 0) {
				editVercode.setText("");
			} else {
				showToast("您还没有输入任何内容！");
			}

		} else if (v == sendVercode) {

			// A code is requested only with a network connection and a phone number that passes
			// Utils.isMobile; smsPhone remembers that number so a later save can check the phone
			// was not changed afterwards.
			userPhone = editPhonenumber.getText().toString().trim();

			if (!SystemUtil.isNetWork(this)) {
				showToast("网络断开，请重新连接网络...");
			} else {

				if (userPhone.length() > 0 && Utils.isMobile(userPhone)) {

					// A new code voids the confirmation of an earlier one.
					checkVecodeOk = 0;
					smsPhone = userPhone;
					THREADTYPE = SENDVERCODETHREAD;

					showProgressDialog();
					new D_EDIT_Thread(this).start();// send vercode

				} else {
					showToast("手机号不能为空或者格式不正确！");
				}
			}
		} else if (v == topmenumore) {// return
			this.finish();

		} else if (v == editChangeIcon) {
			// Asks for a square picture of userIconSize on each side.
			selectPictureFragment.requestPicture(chooseUserIcon, userIconSize,
					userIconSize);
		} else if (v == topmenuright) {// done edit
			if (!SystemUtil.isNetWork(this)) {
				showToast("网络断开，请重新连接网络...");
			} else {

				// The address is sent untrimmed, unlike the phone number and the code.
				userAddress = editAddress.getText().toString();
				userPhone = editPhonenumber.getText().toString().trim();
				vercode = editVercode.getText().toString().trim();

				// A blank phone number passes this check, so a save can leave the phone empty.
				if (!userPhone.equals("") && !Utils.isMobile(userPhone)) {
					showToast("手机号格式不正确");
				} else {
					DebugUtil.DebugLogError("before   checkVecodeOk===>"
							+ checkVecodeOk);

					// Example: the record holds A and the box still shows A, so no code is needed
					// and the flag becomes 1. If the box shows B, a code is required,
					// checkVecodeOk must be non-zero, and smsPhone must be B; a code sent to A and
					// the number edited to B afterwards is refused.
					if (userPhone.equals("")
							|| userPhone.equals(userInfoBean.mobile)) {
						checkVecodeOk = 1;
					} else {
						// A changed phone needs a code sent to this number, and the check thread
						// must already have confirmed it.
						if (vercode.equals("")) {
							showToast("请输入验证码");
							return;
						} else if (!vercode.equals("") && (checkVecodeOk == 0 || !userPhone.equals(smsPhone))) {
							showToast("请输入正确的验证码");
							return;
						}
					}

					DebugUtil.DebugLogError("after   checkVecodeOk===>"
							+ checkVecodeOk);
					if (!userPhone.equals("") && checkVecodeOk == 0) {
						showToast("请输入正确的验证码");
					} else {
						// The update thread reads userSex, userPhone, userAddress and
						// currentImageFile when it runs, so these must be set before start().
						THREADTYPE = DONEEDITTHREAD;

						showProgressDialog();
						new D_EDIT_Thread(this).start();
					}

				}
			}

		}
	}

	/**
	 * Created when the activity object is built, so it already exists before any thread started in
	 * onClick posts to it.
	 */
	public Handler D_Handler = new EditInfoHandler(this);
	/**
	 * The update thread uploads currentImageFile and, after success, passes uploadBitmap on
	 * together with the returned avatar_path.
	 */
	File currentImageFile;
	Bitmap uploadBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.d_editinfo);

		// The bean stays null when there are no extras or no "userdata" entry, and that triggers
		// the fetch below.
		if (getIntent().getExtras() != null) {
			userInfoBean = (UserInfoBean) getIntent().getExtras()
					.getSerializable("userdata");
		}

		init();
		if (userInfoBean != null) {
			setData();
		} else {
			DensityTask task = new UserInfoCallback(this, this);
			// Falls back to 0 when no USERID is stored.
			int userid = (Integer) SharePreferenceManager.query(this, "USERID",
					0);
			task.execute(50, userid);
		}

		// The picture fragment is set up on every create, whichever way the user data arrives.
		initSelectPictureFragment();
	}

}
