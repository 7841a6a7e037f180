/*
 * Lets the signed-in user view and edit profile details: avatar, nickname, sex and birthday. It
 * also links to phone binding, other accounts and password change, and offers logout. The profile
 * arrives as a JSON string in the launch intent; initData parses it and fills the text views that
 * initView found. Each row's click goes through onClick to a dialog, the picture fragment or
 * another screen. Nickname, sex and birthday edits end in submitUserInfo, which sends the changed
 * field with the user id.
 */
package com.telnorix.youxing.activity.user;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.activity.fragment.CommonSelectPictureFragment;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑基本信息页面
 */
public class EditInfoActivity extends BaseDefaultBarActivity implements
		View.OnClickListener {

	/**
	 * Request code passed to the picture fragment, so its result can be told apart as the avatar
	 * choice.
	 */
	private static final int chooseUserIcon = 1;

	private View userIconLayout;
	private View usernameLayout;
	private View sexLayout;
	private View birthdayLayout;
	private View telephoneLayout;
	private View otherAccountLayout;
	private View updatePasswordLayout;
	private Button btnLogout;

	TextView tvUsername, tvSex, tvBirthday;
	private TextView tvTelephone;
	ImageView ivIcon;

	/**
	 * Pixel size read from the user_icon_size dimension; it is used as both width and height of
	 * the requested picture.
	 */
	private int userIconSize;
	File currentImageFile;
	private CommonSelectPictureFragment selectPictureFragment;

	String[] sexArray;
	String sexValue;
	JSONObject userInfo;
	Bitmap uploadBitmap;

	public static void launch(Context context, JSONObject userInfo) {
		Intent intent = new Intent(context, EditInfoActivity.class);
		// A JSONObject cannot go into an Intent directly, so it travels as its string form and
		// initData parses it back.
		intent.putExtra("userInfo", userInfo.toString());
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_edit_info);
	}

	@Override
	protected void initData() {
		sexArray = getResources().getStringArray(R.array.sex_array);
		try {
			// Writes into views set by initView, so initView must have run first. A missing key
			// shows an empty field through the "" default instead of throwing.
			userInfo = new JSONObject(getIntent().getStringExtra("userInfo"));
			tvUsername.setText(userInfo.optString("username", ""));
			tvSex.setText(userInfo.optString("sex", ""));
			tvBirthday.setText(userInfo.optString("birthday", ""));
			String userIcon = userInfo.optString("avatar", "");
			setUserIcon(userIcon);

			// The phone-binding row is shown only when the profile has no mobile number, that is,
			// a missing or empty "mobile" key.
			if (TextUtils.isEmpty(userInfo.optString("mobile", ""))) {
				telephoneLayout.setVisibility(View.VISIBLE);
			} else {
				telephoneLayout.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			// A parse failure is only logged, which leaves userInfo null and the fields blank.
			e.printStackTrace();
		}
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.edit_base_info);
		initBack();

		userIconLayout = findViewById(R.id.item_user_icon);
		usernameLayout = findViewById(R.id.item_username);
		sexLayout = findViewById(R.id.item_sex);
		birthdayLayout = findViewById(R.id.item_birthday);
		telephoneLayout = findViewById(R.id.item_telephone);
		otherAccountLayout = findViewById(R.id.item_other_account);
		updatePasswordLayout = findViewById(R.id.item_update_password);

		tvUsername = (TextView) findViewById(R.id.tv_username);
		tvSex = (TextView) findViewById(R.id.tv_sex);
		tvBirthday = (TextView) findViewById(R.id.tv_birthday);
		tvTelephone = (TextView) findViewById(R.id.tv_telephone);

		btnLogout = (Button) findViewById(R.id.btn_logout);
		ivIcon = (ImageView) findViewById(R.id.iv_icon);
		initSelectPictureFragment();
	}

	@Override
	protected void initListener() {
		userIconLayout.setOnClickListener(this);
		usernameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		telephoneLayout.setOnClickListener(this);
		otherAccountLayout.setOnClickListener(this);
		updatePasswordLayout.setOnClickListener(this);
		btnLogout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_user_icon:
			// Asks for a square image of userIconSize by userIconSize, tagged with chooseUserIcon.
			selectPictureFragment.requestPicture(chooseUserIcon, userIconSize,
					userIconSize);
			break;

		case R.id.item_username:
			showEditUsernameDialog();
			break;

		case R.id.item_sex:
			showEditSexDialog();
			break;

		case R.id.item_birthday:
			showEditBirthdayDialog();
			break;

		case R.id.item_telephone:
			BindPhoneActivity.launch(mContext);
			break;

		case R.id.item_other_account:
			JumpActivity.jumpActivity(mContext,
					505);
			break;

		case R.id.item_update_password:
			UpdatePasswordActivity.launch(mContext);
			break;

		case R.id.btn_logout:
			showExitTips();
			break;
		}
	}

	private void initSelectPictureFragment() {
		userIconSize = (int) getResources().getDimension(
				R.dimen.user_icon_size);

		FragmentManager fm = getSupportFragmentManager();
		// Looks for an instance already in the fragment manager under the tag, so a recreated
		// activity reuses it instead of adding a second one.
		selectPictureFragment = (CommonSelectPictureFragment) fm
				.findFragmentByTag("selectPicture");
		if (selectPictureFragment == null) {
			selectPictureFragment = CommonSelectPictureFragment.newInstance();
			// commitAllowingStateLoss lets the add go through even after state has been saved,
			// where commit would throw.
			fm.beginTransaction()
					.add(selectPictureFragment, "selectPicture")
					.commitAllowingStateLoss();
		}
		// The listener is set on every call, whether the fragment was found or new, so it points
		// at this activity instance.
		selectPictureFragment
				.setHandlePictureListener(new EditInfoPictureListener(this));
	}

	/**
	 * 设置用户头像
	 */
	private void setUserIcon(String userIcon) {
		// An empty or missing avatar URL skips the load and leaves the current image.
		if (!TextUtils.isEmpty(userIcon)) {
			com.android.volley.cache.c
					.a()
					.b()
					.get(userIcon, new AvatarImageListener(
							EditInfoActivity.this));
		}
	}

	/** 编辑生日信息 */
	private void showEditBirthdayDialog() {
		// Defaults used when no birthday is shown: year 1980, month index 0, day 1.
		int year = 1980, month = 0, day = 1;
		String birthday = tvBirthday.getText().toString();
		if (!TextUtils.isEmpty(birthday)) {
			String[] childs = birthday.split("-");
			// Only text with exactly three dash-separated parts is parsed. Parts a-b-c give year
			// a, month index b minus 1 and day c, because DatePickerDialog counts months from 0; a
			// middle part of 7 opens month index 6.
			if (childs != null && childs.length == 3) {
				year = Integer.parseInt(childs[0]);
				month = Integer.parseInt(childs[1]) - 1;
				day = Integer.parseInt(childs[2]);
			}
		}

		DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
				new BirthdayDateSetListener(this), year, month, day);
		datePickerDialog.show();
	}

	/**
	 * 校验生日是否合法
	 * 
	 * @param year
	 *            年
	 * @param monthOfYear
	 *            月
	 * @param dayOfMonth
	 *            日
	 * @return true 合法; false 非法
	 */
	final boolean validateBirthday(int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear uses the same 0-based scale as Calendar.MONTH. A date passes when it is on
		// or before today: any earlier year passes, and in the current year an earlier month
		// passes. The current month passes only up to today's day. With current month index 5 and
		// day 10, (current year, 5, 10) passes, while (current year, 5, 11) and (current year, 6,
		// 1) fail.
		boolean valid = false;
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

		if (year <= currentYear) {
			if (year == currentYear) {
				if (monthOfYear <= currentMonth) {
					if (monthOfYear == currentMonth) {
						if (dayOfMonth <= currentDay) {
							valid = true;
						}
					} else {
						valid = true;
					}
				}
			} else {
				valid = true;
			}
		}

		return valid;
	}

	/**
	 * 修改性别信息
	 */
	private void showEditSexDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择性别");
		// The shown text is kept in sexValue before the dialog opens.
		sexValue = tvSex.getText().toString();
		// Preselects item 1 only when the shown text is exactly "女"; any other text, including
		// empty, preselects item 0.
		builder.setSingleChoiceItems(R.array.sex_array, "女".equals(sexValue) ? 1
				: 0, new SexSelectListener(this));

		builder.setPositiveButton(getString(R.string.sure),
				new SexConfirmListener(this));

		builder.setNegativeButton(getString(R.string.cancel),
				new CloseDialogListener(this));
		Dialog dialog = builder.create();
		// A touch outside does not dismiss the dialog; only its buttons close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 提交用户信息
	 * 
	 * @param index
	 *            待修改的项目索引(0 昵称、1 性别、2 生日)
	 * @param value
	 *            待修改的值
	 */
	final void submitUserInfo(final int index, final String value) {
		// Without a signed-in user (id 0 or below), the login screen opens and no request is sent.
		if (MyApplication.USER_ID <= 0) {
			LoginActivity.launch(mContext);
			return;
		}

		ArrayList<Parameter> listName = new ArrayList<Parameter>();
		listName.add(new Parameter("user_id", MyApplication.USER_ID));
		// Only the field named by index is added; an index other than 0, 1 or 2 sends just user_id
		// and invoke.
		switch (index) {
		case 0:
			listName.add(new Parameter("username", value));
			break;

		case 1:
			listName.add(new Parameter("sex", value));
			break;

		case 2:
			listName.add(new Parameter("birthday", value));
			break;
		}
		listName.add(new Parameter("invoke", "user.info_edit"));
		CommonHttpRequest mCommonHttpRequest = new CommonHttpRequest(mContext,
				listName, true);
		// The listener keeps index and value, so the result handler knows which field and value
		// were sent.
		mCommonHttpRequest
				.setOnRequestResultObjectListener(new EditInfoSubmitListener(
						this, index, value));
		mCommonHttpRequest.request("http://v125.api.example/apic?",
				1);
	}

	/**
	 * 修改用户昵称
	 */
	private void showEditUsernameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("修改昵称");
		final EditText editText = new EditText(mContext);
		// Prefills from the parsed profile rather than the text view, with all text selected on
		// focus so typing replaces it.
		editText.setText(userInfo.optString("username", ""));
		editText.setSelectAllOnFocus(true);
		builder.setView(editText);
		builder.setPositiveButton(getString(R.string.sure),
				new NicknameConfirmListener(this, editText));
		builder.setNegativeButton(getString(R.string.cancel),
				new DismissDialogListener(this));
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Logout is confirmed first; the positive button's listener carries it out and the negative
	 * one is given a no-op listener.
	 */
	private void showExitTips() {
		AlertDialog alertDialog = new AlertDialog.Builder(mContext)
				.setTitle("提示").setMessage("确定是否退出登录?")
				.setPositiveButton("确定", new LogoutClickListener(this))
				.setNegativeButton("取消", new NoopClickListener(this)).create();
		alertDialog.show();
	}
}
