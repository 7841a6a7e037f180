/*
 * Signs a user in either with a name and password or through a QQ or Sina Weibo account. On
 * success it stores the user id in MyApplication.USER_ID and in shared preferences, registers a
 * push alias for that id and closes the screen. Click listeners built with this activity call into
 * its package-visible methods. Password login sends the user.login request from handleLogin, with
 * the reply going to LoginRequestListener. For third-party login, handleTencentLogin and
 * handleSinaLogin start the platform's authorization, and checkIsBinding asks the server, by
 * uniqueCode and platform type, whether that account is bound.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends BaseDefaultBarActivity{
    /**
     * Platform type codes, 1 for Sina and 2 for Tencent, matching the numbering documented on
     * handleOpenPlatformLogin.
     */
    private static final int PLATFORM_TYPE_SINA = 1;
    private static final int PLATFORM_TYPE_TENCENT = 2;

    EditText etLoginName;
    EditText etPassword;
    private Button btnLogin;
    private Button btnForgotPassword;
    private Button btnRegister;
    private ImageView ivLoginByTencent;
    private ImageView ivLoginBySina;

    //用户登录信息
    String loginName = "";
    /**
     * handleLogin sends these fields as they stand, not the EditText text, so they must be filled
     * before it is called; loginName is also what handleLoginSuccess stores under USEREMAIL.
     */
    String password = "";
    String nickName;
    String sex;
    String userIcon = "";
    String userBg = "";
    //第三方登录唯一码
    String uniqueCode;//用户唯一标识(微博新浪、腾讯等)id

    Tencent mTencent;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        //腾讯QQ登录授权接口
        mTencent = Tencent.a("YOUR_TENCENT_APP_ID", this);
        // Pre-fills the name saved under USEREMAIL by the last password login; a third-party login
        // clears that key to an empty string, so the field is then left blank. etLoginName must
        // already be bound when this runs.
        String name = (String) SharePreferenceManager.query(LoginActivity.this, "USEREMAIL", "");
        if(!TextUtils.isEmpty(name)){
            etLoginName.setText(name);
        }
    }

    @Override
    protected void initListener() {
        btnLogin.setOnClickListener(new LoginClickListener(this));
        btnForgotPassword.setOnClickListener(new LoginForgetPasswordClickListener(this));
        btnRegister.setOnClickListener(new LoginRegisterClickListener(this));
        ivLoginByTencent.setOnClickListener(new LoginTencentClickListener(this));
        ivLoginBySina.setOnClickListener(new LoginSinaClickListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        initBack();
        setTitle(R.string.title_login);
        etLoginName = (EditText) findViewById(R.id.et_login_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnForgotPassword = (Button) findViewById(R.id.btn_forgot_password);
        btnRegister = (Button) findViewById(R.id.btn_register);
        ivLoginByTencent = (ImageView) findViewById(R.id.iv_login_by_tencent);
        ivLoginBySina = (ImageView) findViewById(R.id.iv_login_by_sina);
    }

    public static void launch(Context context){
        Intent intent = new Intent(context,LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 隐藏输入法
     */
    final void hidenInputMethodManager(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etLoginName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
    }

    /**
     * 处理用户登录
     */
    final void handleLogin(){
        // The keyboard is hidden before the network check, so it also goes away when the offline
        // toast is shown.
        hidenInputMethodManager();
        if(SystemUtil.isNetWork(mContext)){
            ArrayList<Parameter> paramList=new ArrayList<Parameter>();
            // The request carries the login name, the password and the server action user.login;
            // the reply goes to LoginRequestListener, built with this activity.
            paramList.add(new Parameter("username", loginName));
            paramList.add(new Parameter("password", password));
            paramList.add(new Parameter("invoke", "user.login"));
            CommonHttpRequest request = new CommonHttpRequest(mContext, paramList);
            request.setOnRequestResultObjectListener1(new LoginRequestListener(this));
            request.request("http://api.example/apic?",1);
        }else{
            ToastUtil.show(mContext, "登录失败，请打开网络！");
        }
    }

    /**
     * 处理登录成功
     * @param result
     */
    final void handleLoginSuccess(JSONObject result){
        // A null reply and a reply whose user_id is missing or 0 both count as failure; optInt's
        // default of 0 is what makes a missing key fail.
        if(result == null){
            ToastUtil.show(mContext, "登录失败，稍后再试！");
        }else{
            int userId = result.optInt("user_id", 0);
            if(userId == 0){
                ToastUtil.show(mContext, "登录失败，稍后再试！");
            }else{
                ToastUtil.show(mContext, "登录成功！");
                // USER_ID is set before saveTag runs, because saveTag builds the push alias from
                // it; the stored password key is then overwritten with an empty string.
                MyApplication.USER_ID = userId;
                SharePreferenceManager.updata(mContext,
                        "USEREMAIL", loginName);
                SharePreferenceManager.updata(mContext,
                        "USERKEYPWD", "");
                SharePreferenceManager.updata(mContext,
                        "USERID", userId);
                //设置用户tag
                saveTag();
                // The screen closes only on success; on failure the user stays here to retry.
                finish();
            }
        }
    }

    /**
     * 请求第三方平台登录(新浪、腾讯)
     * @param type(1.新浪 2.腾讯)
     */
    final void handleOpenPlatformLogin(int type){
        // runOnUiThread lets this be called from any thread, while LoginCheckBindingRunnable
        // itself runs on the UI thread.
        runOnUiThread(new LoginCheckBindingRunnable(this, type));
    }

    private void handleOpenPlatformLoginSuccess(JSONObject result){
        if(result == null){
            ToastUtil.show(mContext, "登录失败，稍后再试！");
        }else{
            // Third-party replies carry the id under "id", not "user_id"; a missing or 0 id fails,
            // as in handleLoginSuccess.
            int userId = result.optInt("id", 0);
            if(userId == 0){
                ToastUtil.show(mContext, "登录失败，稍后再试！");
            }else{
                ToastUtil.show(mContext, "登录成功！");
                MyApplication.USER_ID = userId;
                // USEREMAIL is cleared because this user signed in without a name, so initData
                // won't pre-fill an old one next time.
                SharePreferenceManager.updata(mContext,
                        "USEREMAIL", "");
                SharePreferenceManager.updata(mContext,
                        "USERKEYPWD", "");
                SharePreferenceManager.updata(mContext,"USERID", userId);
                //设置用户tag
                saveTag();
                finish();
            }
        }
    }

    private void saveTag(){
        // The alias is "userId_" plus the current id, e.g. id 42 gives "userId_42"; the outcome
        // goes to LoginTagAliasCallback.
        String tagAlias = "userId_" + MyApplication.USER_ID;
        JPushInterface.setAlias(mContext, tagAlias, new LoginTagAliasCallback(this));
    }

    final void getTencentUserInfo(){
        UserInfo info = new UserInfo(this, MyApplication.mQQAuth.a());
        info.a(new TencentUserInfoListener(this));
    }

    final void checkIsBinding(int type){
        ArrayList<Parameter> paramList = new ArrayList<Parameter>();
        // uniqueCode must already hold the platform account's identifier; the reply goes to
        // CheckBindingRequestListener together with the same platform type.
        paramList.add(new Parameter("unique_code", uniqueCode));
        paramList.add(new Parameter("type", type));
        paramList.add(new Parameter("invoke", "user.socket"));
        CommonHttpRequest request = new CommonHttpRequest(mContext,paramList, false);
        request.setOnRequestResultObjectListener1(new CheckBindingRequestListener(this, type));
        request.request("http://api.example/apic?");
    }

    final void handleTencentLogin(){
        // When MyApplication.mQQAuth.b() is false, the mTencent call runs with "all" and
        // TencentLoginListener; otherwise it goes straight to getTencentUserInfo.
        if(!MyApplication.mQQAuth.b()){
            mTencent.a(this, "all", new TencentLoginListener(this));
        }else{
            getTencentUserInfo();
        }
    }

    final void handleSinaLogin(){
        hidenInputMethodManager();
        if(SystemUtil.isNetWork(mContext)){
            // Starts Sina Weibo OAuth authorization with the app key and redirect address, and the
            // result goes to WeiboAuthListener; unlike the QQ path, this one checks the network
            // first.
            com.weibo.sdk.android.Weibo.getInstance("YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html").authorize(this, new WeiboAuthListener(this));
        }else{
            ToastUtil.show(mContext, "登录失败，请打开网络！");
        }
    }
    
}
