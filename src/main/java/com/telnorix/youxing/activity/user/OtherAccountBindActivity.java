/*
 * Binds a third-party account, given by the uniqueCode and platform type passed through
 * launchForResult, to an existing account given by login name and password. handleBind sends this
 * through the user.socket_binding action, and the reply goes to OtherAccountBindRequestListener.
 * saveTag registers the push alias for MyApplication.USER_ID. The screen is started with
 * startActivityForResult under the request code the caller supplied.
 */
package com.telnorix.youxing.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherAccountBindActivity extends BaseDefaultBarActivity{

    EditText etLoginName;
    EditText etPassword;
    private Button btnBind;
    //用户绑定信息
    String loginName = "";
    /**
     * handleBind sends these fields, not the EditText text, so they must be filled before it runs.
     */
    String password = "";
    /**
     * initData overwrites this with the intent extra, which is null if the caller did not supply
     * one.
     */
    private String uniqueCode = "";
    //登录账号类型(微博，腾讯)
    private int type;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_other_account_bind);
    }

    @Override
    protected void initData() {
        uniqueCode = getIntent().getStringExtra("uniqueCode");
        // A missing type extra gives 0, which is neither of LoginActivity's platform codes (1
        // Sina, 2 Tencent).
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initListener() {
        btnBind.setOnClickListener(new OtherAccountBindClickListener(this));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getString(R.string.activity_bind_other_account));
        initBack();
        etLoginName = (EditText) findViewById(R.id.et_login_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnBind = (Button) findViewById(R.id.btn_bind);
    }

    final void handleBind(){
        if(SystemUtil.isNetWork(mContext)){
            ArrayList<Parameter> paramList = new ArrayList<Parameter>();
            paramList.add(new Parameter("username", loginName));
            paramList.add(new Parameter("password", password));
            paramList.add(new Parameter("unique_code", uniqueCode));
            paramList.add(new Parameter("type", type));
            paramList.add(new Parameter("invoke", "user.socket_binding"));
            CommonHttpRequest request = new CommonHttpRequest(mContext, paramList);
            request.setOnRequestResultObjectListener1(new OtherAccountBindRequestListener(this));
            request.request("http://api.example/apic?", 1);
        }else{
            ToastUtil.show(mContext, "绑定失败，请打开网络！");
        }
    }

    public static void launchForResult(Activity activity, String uniqueCode, int type, int requestCode){
        Intent intent = new Intent(activity, OtherAccountBindActivity.class);
        intent.putExtra("uniqueCode", uniqueCode);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    final void saveTag(){
        // Reads MyApplication.USER_ID, so it must run after the bound user's id is stored; e.g. id
        // 7 gives the alias "userId_7".
        String tagAlias = "userId_" + MyApplication.USER_ID;
        JPushInterface.setAlias(mContext, tagAlias, new OtherAccountTagAliasCallback(this));
    }
    
}
