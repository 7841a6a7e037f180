/*
 * Shows the sharing and push settings: a push toggle stored under push_status, and the bind state
 * for Weibo and QQ. onCreate reads each stored session, shows the nickname or a not-bound text,
 * and attaches the click listener that matches that state. Nicknames not yet cached are fetched by
 * GetSinaName and getQQNickName through listener classes that receive this activity.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telnorix.util.oauth.QqSessionStore;
import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

public class e_share_activity extends BaseActivity
{

	ImageButton btnBindSinaWeibo;
	TextView txtSinaWeibo;

	ImageButton btnBindTencentQq;
	TextView txtTencentQq;

	/**
	 * Static, so every instance and the listeners share one token; each onCreate reloads it from
	 * WeiboSessionStore.
	 */
	public static com.weibo.sdk.android.AccessToken accessToken;

	Tencent mTencent;
	private static final String SCOPE = "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,list_album,"
			+ "upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo";
	/**
	 * Created in onCreate, so it is bound to the main thread's looper.
	 */
	Handler UIHander;
	com.weibo.sdk.android.Weibo mWeibo;

	private ToggleButton tbPush;

	final void getQQNickName()
	{
		UserInfo info = new UserInfo(this, MyApplication.mQQAuth.a());

		info.a(new QQNickNameListener(this));
	}

	public void GetSinaName()
	{
		// The show request is built now with the same token and handed to the uid listener along
		// with this activity.
		com.weibo.sdk.android.api.UidRequest uid = new com.weibo.sdk.android.api.UidRequest(accessToken);

		com.weibo.sdk.android.api.UserShowRequest uReq = new com.weibo.sdk.android.api.UserShowRequest(accessToken);

		uid.requestUid(new SinaUidRequestListener(this, uReq));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		UIHander = new Handler();

		this.setContentView(R.layout.e_share_activity);

		tbPush = (ToggleButton) findViewById(R.id.e_share_toggle_push);

		tbPush.setOnCheckedChangeListener(new PushToggleListener(this));

		// The stored flag defaults to true. The listener is attached first, so setChecked here
		// calls PushToggleListener whenever it changes the toggle's state.
		boolean isPushing = (Boolean) SharePreferenceManager.query(mContext, "push_status", true);
		tbPush.setChecked(isPushing);

		Button btnBack = (Button) this.findViewById(R.id.e_topbar_btn_back);
		btnBindSinaWeibo = (ImageButton) this.findViewById(R.id.e_share_ib_bind_sina);
		txtSinaWeibo = (TextView) this.findViewById(R.id.e_share_txtSinaWeiboInfo);

		btnBack.setOnClickListener(new ShareFinishListener(this));

		btnBindTencentQq = (ImageButton) this.findViewById(R.id.e_share_ib_bind_tencent);
		txtTencentQq = (TextView) this.findViewById(R.id.e_share_txtQqInfo);

		// 新浪微博
		mWeibo = com.weibo.sdk.android.Weibo.getInstance("YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html");

		accessToken = WeiboSessionStore.loadSession(this);

		if (accessToken.isSessionValid())
		{
			com.weibo.sdk.android.Weibo.accessToken = com.weibo.sdk.android.keep.AccessTokenKeeper.readAccessToken(this);
			try
			{
				Class.forName("com.weibo.sdk.android.a.e");
			}
			catch (ClassNotFoundException e1)
			{
			}
			// A nickname cached in the sina preferences is shown directly; only an empty one
			// triggers the network lookup.
			SharedPreferences name = mContext.getSharedPreferences("sina", Context.MODE_APPEND);
			String nickname = name.getString("sina", "");
			if (!nickname.equals(""))
			{
				txtSinaWeibo.setText(name.getString("sina", "").toString());
			}
			else
			{
				GetSinaName();
			}

			btnBindSinaWeibo.setImageResource(R.drawable.bind_cancel);
			btnBindSinaWeibo.setOnClickListener(new SinaBindClickListener(this));
		}
		else
		{
			txtSinaWeibo.setText(R.string.bind_not);
			btnBindSinaWeibo.setImageResource(R.drawable.icon_sinaweibo);
			btnBindSinaWeibo.setOnClickListener(new SinaAuthClickListener(this));
		}

		// 腾讯QQ
		mTencent = Tencent.a("YOUR_QQ_APP_ID", this);

		String[] qqInfos = QqSessionStore.loadToken(this);
		// An empty first entry means no stored token; otherwise entries 0 to 2 must all be
		// present.
		if (!qqInfos[0].equals(""))
		{
			MyApplication.mQQAuth.a(getApplicationContext(), qqInfos[2]);
			MyApplication.mQQAuth.a(qqInfos[0], qqInfos[1]);
		}

		if (MyApplication.mQQAuth.b())
		{
			btnBindTencentQq.setImageResource(R.drawable.bind_cancel);

			getQQNickName();
		}
		else
		{
			btnBindTencentQq.setImageResource(R.drawable.icon_sinaweibo);
			txtTencentQq.setText(R.string.bind_not_qq);
		}

		// Unlike the Weibo button, the QQ button gets the same listener in both states.
		btnBindTencentQq.setOnClickListener(new QQBindClickListener(this));
	}
}
