/*
 * Shows a registration form, checks its input and registers the user on a background thread. The
 * email, name, password and sex chosen in onClick are stored in fields, along with THREADTYPE,
 * before registerThread starts. The thread reads those fields, calls UserRegister_data, and on a
 * returned id stores it in MyApplication.USER_ID and saves a token. It then always sends one
 * message to registerHander. init looks views up by id, so onCreate runs it only after
 * setContentView.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.SaveToken_data;
import com.telnorix.youxing.data.UserRegister_data;
import com.telnorix.youxing.data.UserShow_data;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

/**
 * 
 * 		用户注册页面
 *
 */
public class d_register_activity extends BaseActivity {

	// 头部标题控件
	private ImageView topmenumore, topmenuright;
	private TextView topmenutitle;

	// 条款条件控件
	private TextView register_term_service_text;

	// 注册用户中的用户信息控件
	private ImageView cleanRegisterEmail, cleanRegisterName, cleanRegisterPwd;
	private EditText editRegisterEmail, editRegisterName, editRegisterPwd;
	private Button registButton;
	private LinearLayout maleLayout, femaleLayout;

	// 用户注册的一些值
	String userEmail, userName, userPwd, userSex;
	UserRegister_data userData;

	/**
	 * Thread task codes: run switches on the literals 0 and 1, which match these two values.
	 */
	private final int REGISTHREAD = 0, GETUSERINFOTHREAD = 1;
	/**
	 * Message codes put in msg.what by registerThread for registerHander.
	 */
	private final int REGISTRESULT = 0, REGISTERROR = 1, GETUSERRESULT = 2;
	int THREADTYPE;
	/**
	 * Written by the background thread with the result of SaveToken_data.saveToken after a
	 * successful registration.
	 */
	boolean success = false;

	// 注册一项操作的Handler
	Handler registerHander = new RegisterHandler(this);

	/**
	 * Finds and wires every control, with this activity as the click listener for each clickable
	 * one. It starts userSex as "女", matching the female option shown as selected by default.
	 */
	private void init() {
		// 初始化头部控件
		topmenumore = (ImageView) findViewById(R.id.topmenumore);
		topmenuright = (ImageView) findViewById(R.id.topmenuright);
		topmenutitle = (TextView) findViewById(R.id.topmenuTitle);
		topmenumore.setImageResource(R.drawable.topmenu_more_down);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("注册");
		topmenuright.setVisibility(View.INVISIBLE);

		// 初始化服务条框
		register_term_service_text = (TextView) findViewById(R.id.register_term_service_text);
		register_term_service_text.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);
		register_term_service_text.getPaint().setAntiAlias(true);
		register_term_service_text.setOnClickListener(this);

		// 初始化注册框
		cleanRegisterEmail = (ImageView) findViewById(R.id.cleanRegisterEmail);
		cleanRegisterEmail.setOnClickListener(this);
		cleanRegisterName = (ImageView) findViewById(R.id.cleanRegisterName);
		cleanRegisterName.setOnClickListener(this);
		cleanRegisterPwd = (ImageView) findViewById(R.id.cleanRegisterPwd);
		cleanRegisterPwd.setOnClickListener(this);

		editRegisterName = (EditText) findViewById(R.id.editRegisterName);
		editRegisterEmail = (EditText) findViewById(R.id.editRegisterEmail);
		editRegisterPwd = (EditText) findViewById(R.id.editRegisterPwd);

		registButton = (Button) findViewById(R.id.registButton);
		registButton.setOnClickListener(this);

		maleLayout = (LinearLayout) findViewById(R.id.maleLayout);
		maleLayout.setOnClickListener(this);

		femaleLayout = (LinearLayout) findViewById(R.id.femaleLayout);
		femaleLayout.setOnClickListener(this);

		// 默认选项刚开始系统默认选择”女“项目
		userSex = "女";
	}

	// 获取一个字符串长度，汉字记为2个字符
	private int getLength(String s) {
		// Sums per-character weights: a character Utils.isChinese accepts counts 2 and any other
		// counts 1, so "ab中" gives 1 + 1 + 2 = 4.
		int valueLength = 0;

		char[] temp = s.toCharArray();
		for (int i = 0; i < temp.length; i++) {
			if (Utils.isChinese(temp[i]))
				valueLength += 2;
			else
				valueLength += 1;
		}
		return valueLength;
	}

	/*
	 * 先隐藏键盘
	 */
	private void hidenInputMethodManager() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard using each input field's window token in turn, so it closes whichever
		// field it was opened for.
		imm.hideSoftInputFromWindow(editRegisterEmail.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(editRegisterName.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(editRegisterPwd.getWindowToken(), 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if (v == cleanRegisterEmail) {
			// Each clear button reads the trimmed text first. It empties the field only when
			// something is there, otherwise it shows a hint; the field read here is re-read when
			// registering.
			userEmail = editRegisterEmail.getText().toString().trim();
			if (userEmail.length() > 0) {
				editRegisterEmail.setText("");
			} else {
				Toast.makeText(d_register_activity.this, "您还没有输入任何内容呢！", 0)
						.show();
			}

		} else if (v == cleanRegisterName) {
			userName = editRegisterName.getText().toString().trim();
			if (userName.length() > 0) {
				editRegisterName.setText("");
			} else {
				Toast.makeText(d_register_activity.this, "您还没有输入任何内容呢！", 0)
						.show();
			}

		} else if (v == cleanRegisterPwd) {
			userPwd = editRegisterPwd.getText().toString().trim();
			if (userPwd.length() > 0) {
				editRegisterPwd.setText("");
			} else {
				Toast.makeText(d_register_activity.this, "您还没有输入任何内容呢！", 0)
						.show();
			}

		} else if (v == registButton) {

			hidenInputMethodManager();

			// The network check comes before any input is read, so with no connection nothing is
			// validated or sent.
			if (!SystemUtil.isNetWork(this)) {
				Toast.makeText(d_register_activity.this, "网络断开，请重新连接网络...", 0)
						.show();
				return;
			}

			// 获取用户相关信息
			userEmail = editRegisterEmail.getText().toString().trim();
			userName = editRegisterName.getText().toString().trim();
			userPwd = editRegisterPwd.getText().toString().trim();

			// 检测输入的信息是符合规范
			if (userEmail.length() > 0 && Utils.isEmail(userEmail)) {
				if (userName.length() > 0 && getLength(userName) <= 20) {
					if (userPwd.length() > 0 && userPwd.length() <= 16) {

						// 开启注册用户线程
						THREADTYPE = REGISTHREAD;
						showProgressDialog();
						new registerThread().start();

					} else {
						Toast.makeText(d_register_activity.this,
								"您输入的密码为空或长度大于16个字！", 0).show();
					}
				} else {
					Toast.makeText(d_register_activity.this,
							"您输入的用户名为空或中文大于10个字、英文大于20个字！", 0)
							.show();
				}
			} else {
				Toast.makeText(d_register_activity.this, "您输入的邮箱为空或邮箱格式不正确！", 0)
						.show();
			}

		} else if (v == maleLayout) {

			hidenInputMethodManager();

			// Switches both backgrounds and sets userSex, the value later sent with the
			// registration.
			maleLayout.setBackgroundResource(R.drawable.male_selece);
			femaleLayout.setBackgroundResource(R.drawable.registerform_middle);
			userSex = "男";

		} else if (v == femaleLayout) {

			hidenInputMethodManager();

			maleLayout.setBackgroundResource(R.drawable.rightbutton_off);
			femaleLayout.setBackgroundResource(R.drawable.female_selece);
			userSex = "女";

		} else if (v == topmenumore) {
			hidenInputMethodManager();
			finish();
		} else if (v == register_term_service_text) {
			JumpActivity.jumpActivity(d_register_activity.this, 507);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, or its findViewById calls would return no views.
		setContentView(R.layout.account_register);
		init();
	}

	/**
	 * 
	 * 注册绑定服务器线程
	 * 
	 */
	public class registerThread extends Thread {

		@Override
		public void run() {

			// The message comes from registerHander, so sendMessage at the end delivers it to that
			// handler's thread.
			Message msg = registerHander.obtainMessage();
			switch (THREADTYPE) {
			case 0:
				userData = UserRegister_data.getUserRegisterResult(
						userName, userPwd, userEmail, userSex);
				if (userData != null) {
					// A null result and a result with no id both end as REGISTERROR.
					if (userData.id != null) {
						// 新注册用户加载Token
						MyApplication.USER_ID = userData.id;
						success = SaveToken_data.saveToken();
						msg.what = REGISTRESULT;
					} else {
						msg.what = REGISTERROR;
					}
				} else {
					msg.what = REGISTERROR;
				}
				break;
			case 1:
				// This branch discards the fetched result and only reports GETUSERRESULT.
				UserShow_data.getUserShow_dataResult(MyApplication.USER_ID);
				msg.what = GETUSERRESULT;
				break;
			}
			registerHander.sendMessage(msg);
		}
	}

}
