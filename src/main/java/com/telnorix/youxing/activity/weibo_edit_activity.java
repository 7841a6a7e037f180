/*
 * Lets the user edit a Weibo post and send it. The text is prefilled from the "weibo_text" extra,
 * and the image URL from "imageUrl" goes to WeiboUtils.sendWeiboByURL. A TextWatcher keeps
 * last_num as MAX_NUM minus the current length and shows it. Sending is refused while that count
 * is negative. The @ button opens weibo_contact_activity for a result, and a returned name is
 * appended as "@name". Closing clears the contact lists cached in Constants, so the next contact
 * screen requests friends again.
 */
package com.telnorix.youxing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.util.WeiboUtils;

/**
 * 新浪微博分享
 */
public class weibo_edit_activity extends BaseActivity implements TextWatcher
{

	private TextView	title;
	private ImageView	back;
	private ImageView	send;
	private EditText	share_data;
	private String		shareimage_url;
	private String		share_text;
	private ImageButton	aite;
	private TextView	weibotext_surplus;
	public static final int	MAX_NUM	= 140;
	/**
	 * Stays 0 until the first text change. Because the watcher is added before any prefilled text
	 * is set, that text updates the count too.
	 */
	private int		last_num = 0;
	
	private void getData()
	{
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null)
		{
			shareimage_url = bundle.getString("imageUrl");
			share_text = bundle.getString("weibo_text");
		}
	}

	private void initView()
	{
		title = (TextView) findViewById(R.id.share_to_weibo_title);
		title.setTextColor(Color.parseColor("#14D5E4"));
		title.setText("分享");

		back = (ImageView) findViewById(R.id.share_to_weibo_close);
		back.setBackgroundResource(R.drawable.stroke_btn_selector);

		send = (ImageView) findViewById(R.id.share_to_weibo_send_btn);
		send.setBackgroundResource(R.drawable.send_btn_selector);

		share_data = (EditText) findViewById(R.id.weibo_edit_edittext);
		
		aite = (ImageButton) findViewById(R.id.aite_contact);
		
		weibotext_surplus = (TextView) findViewById(R.id.weibo_text_surplus);
		
		share_data.addTextChangedListener(this);

		if (!TextUtils.isEmpty(share_text)) share_data.setText(share_text);

		back.setOnClickListener(this);
		send.setOnClickListener(this);
		aite.setOnClickListener(this);
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Example: 150 characters give 140 - 150 = -10, which is shown and blocks sending.
		last_num = MAX_NUM - s.length();
		weibotext_surplus.setText(last_num + "");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any result with this code is handled, whatever its request code, and data is read
		// without a null check.
		if (weibo_contact_activity.WEIBO_CONTACT_RESULTCODE == resultCode)
		{
			Bundle bundle = data.getExtras();
			String contact_name = bundle.getString("contact_name");
			if (share_data.getText().length() + contact_name.length() > 140)
			{
				Toast.makeText(mContext, "字数超过限制了亲!", Toast.LENGTH_SHORT).show();
			}else if (share_data.getText().toString().trim().contains("@" + contact_name))
			{
				Toast.makeText(mContext, "@过了亲!", Toast.LENGTH_SHORT).show();
			}else
			{
				// The text is trimmed before the name is appended, so trailing spaces are dropped
				// and "@name" follows the last character directly.
				String text = share_data.getText().toString().trim() + "@" + contact_name;
				share_data.setText(text);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// Back goes through the close button, so the cached contact lists are cleared as well.
		back.performClick();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.share_to_weibo_close:
				if (Constants.contacts != null)
				{
					Constants.contacts.clear();
					Constants.contacts = null;
				}
				if (Constants.pinyin_contacts != null)
				{
					Constants.pinyin_contacts.clear();
					Constants.pinyin_contacts = null;
				}
				finish();
				break;
			case R.id.share_to_weibo_send_btn:
				// Exactly 140 characters leaves last_num at 0, which is still allowed.
				if (last_num < 0)
				{
					Toast.makeText(mContext, "字数超过限制了！", Toast.LENGTH_SHORT).show();
				}else
				{
					// A new Handler is created on each send and passed to sendWeiboByURL.
					final Handler handler = new Handler();
					WeiboUtils.sendWeiboByURL(handler, mContext, share_data.getText().toString().trim(),
							shareimage_url);
				}
				break;
			case R.id.aite_contact:
				// Request code 100; onActivityResult checks only the result code.
				startActivityForResult(new Intent(this, weibo_contact_activity.class), 100);
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_to_weibo);
		getData();
		initView();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{	
		
	}

}
