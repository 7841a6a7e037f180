/*
 * Shows a confirmation screen after a third-party sign-in and creates or logs in the account from
 * the profile passed in by launch. launch packs the profile into intent extras, initData unpacks
 * them into fields and picks the greeting, and generateAccount sends those same fields to the
 * user.platforms call. handleLoginSuccess stores the returned user id globally and in preferences,
 * sets a push alias and closes the screen. A screen started for result with REQUEST_CODE_BIND that
 * returns RESULT_OK also closes it.
 */
package com.telnorix.youxing.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class OtherAccountConfirmActivity extends BaseDefaultBarActivity {

	/**
	 * Request code that onActivityResult matches, together with RESULT_OK, to finish this screen.
	 */
	private static final int REQUEST_CODE_BIND=1;
	//平台类型
	private static final int PLATFORM_TYPE_SINA=1;
	private static final int PLATFORM_TYPE_TENCENT=2;
	
	/**
	 * Platform type from the intent; it is 0 when the extra is missing, and it is sent unchanged
	 * as the type parameter.
	 */
	int type=0;
	
	private TextView tvTips;
	private Button btnRegister;
	private View toBindLayout;
	
	
	private String nickName="";
	String uniqueCode="";
	private String sex="";
	private String userIcon="";
	private String userBg="";
	
	
	/**
	 * The extra keys used here must match the ones initData reads back, or the fields stay null.
	 */
	public static void launch(Context context,String nickName,String uniqueCode,String sex,String userIcon,String userBg,int type){
		Intent intent=new Intent(context, OtherAccountConfirmActivity.class);
		intent.putExtra("nickName", nickName);
		intent.putExtra("uniqueCode", uniqueCode);
		intent.putExtra("sex", sex);
		intent.putExtra("userIcon", userIcon);
		intent.putExtra("userBg", userBg);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_other_account_confirm);
	}
	
	/**
	 * Writes to tvTips and btnRegister, so initView must already have assigned them. Any type
	 * other than PLATFORM_TYPE_SINA gets the QQ wording, including PLATFORM_TYPE_TENCENT and the
	 * default 0.
	 */
	@Override
	protected void initData() {
		nickName=getIntent().getStringExtra("nickName");
		uniqueCode=getIntent().getStringExtra("uniqueCode");
		sex=getIntent().getStringExtra("sex");
		userIcon=getIntent().getStringExtra("userIcon");
		userBg=getIntent().getStringExtra("userBg");
		type=getIntent().getIntExtra("type", 0);
		if(PLATFORM_TYPE_SINA==type){
			tvTips.setText("亲爱的微博用户："+nickName);
			btnRegister.setText("微博账号直接进入");
		}else{
			tvTips.setText("亲爱的QQ用户："+nickName);
			btnRegister.setText("QQ账号直接进入");
		}
	}
	
	@Override
	protected void initListener() {
		btnRegister.setOnClickListener(new OtherAccountGenerateClickListener(this));
		toBindLayout.setOnClickListener(new OtherAccountConfirmClickListener(this));
	}
	
	@Override
	protected void initView() {
		super.initView();
		setTitle(getString(R.string.title_activity_confirm_for_other_account));
		initBack();
		tvTips=(TextView) findViewById(R.id.tv_tips);
		btnRegister=(Button) findViewById(R.id.btn_register);
		toBindLayout=findViewById(R.id.layout_to_bind);
	}


	/**
	 * Not called from within this class. The avatar and background URLs are sent only when
	 * non-empty, so an empty or null userIcon leaves out the avatar parameter entirely.
	 */
	final void generateAccount(){
		final ArrayList<Parameter> params=new ArrayList<Parameter>();
		params.add(new Parameter("unique_code", uniqueCode));
		params.add(new Parameter("unique_name", nickName));
		params.add(new Parameter("type", type));

		params.add(new Parameter("sex", sex));
		
		if(!TextUtils.isEmpty(userIcon)){
			params.add(new Parameter("avatar", userIcon));
		}
		if(!TextUtils.isEmpty(userBg)){
			params.add(new Parameter("pic_url", userBg));
		}
		
		params.add(new Parameter("invoke", "user.platforms"));
		CommonHttpRequest request=new CommonHttpRequest(mContext, params, false);
		request.setOnRequestResultObjectListener1(new OtherAccountLoginListener(OtherAccountConfirmActivity.this));
		request.request("http://api.example/apic?", 1);
	}
	
	/**
	 * A null result, or a user_id that is missing or 0, counts as failure and leaves the screen
	 * open. For user_id 1024 the id is set, saved under "USERID", the push alias becomes
	 * "userId_1024", and the screen finishes.
	 */
	final void handleLoginSuccess(JSONObject result){
		if(null!=result){
			int userId=result.optInt("user_id", 0);
			if(0==userId){
				ToastUtil.show(mContext, "登录失败，稍后再试！");
			}else{
				ToastUtil.show(mContext, "登录成功！");
				// The global is set before saveTag because the alias is built from
				// MyApplication.USER_ID, not from the local userId.
				MyApplication.USER_ID=userId;
				SharePreferenceManager.updata(mContext, "USERID", MyApplication.USER_ID);
				saveTag();
				finish();
			}
		}else{
			ToastUtil.show(mContext, "登录失败，稍后再试！");
		}
	}
	
	private void saveTag(){
        JPushInterface.setAlias(mContext, "userId_"+MyApplication.USER_ID, new TagAliasResultCallback(this));//设置别名
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// Only the bind request finishing with RESULT_OK closes this screen. A cancelled bind
		// leaves it open so the user can still choose.
		if(REQUEST_CODE_BIND==requestCode && Activity.RESULT_OK==resultCode){
			finish();
		}
	}
	
}
