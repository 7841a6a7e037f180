/*
 * Runs a single-dish price guess limited to three attempts. The dish arrives as one DetailHolder
 * in the launching intent, and its count field holds the target price. A keypad builds the guess,
 * and each press of the next button uses up an attempt: the guess is compared, then either a
 * higher/lower dialog is shown or it is submitted. The third attempt is submitted whatever its
 * value. The attempt count is saved to shared preferences in onPause and restored in onCreate, so
 * leaving the screen does not reset it.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.model.DetailHolder;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.AsyncImageLoader;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b_channel_gameplaylimit_activity extends BaseActivity {

	private ImageButton weixin_help;
	private ImageView topmenuright,cleanPrice,topmenumore;
	private TextView editPrice,topmenutitle,gamedish_name;
	private TextView restaurant_name,restaurant_address;
	private StringBuffer sb;
	private Button nextTi;
	private Button pricebtn00,pricebtn01,pricebtn02,pricebtn03,pricebtn04,pricebtn05,
		pricebtn06,pricebtn07,pricebtn08,pricebtn09;
	/**
	 * Attempts used so far, from 0 to Total; restored from preferences in onCreate, so this
	 * initial 0 holds only when nothing is stored.
	 */
	private int current_Num = 0;
	/**
	 * Allowed attempts; the remaining count shown to the user is Total-current_Num.
	 */
	private int Total = 3;
	ImageView gameplaydish_img;
	
	/**
	 * Result codes of comperaPrice. onClick compares against the literals 0, 1 and 2, and
	 * showWarnDialog against 1 and 2, so these values must stay as they are.
	 */
	public static final int PRICERIGHT = 0;
	public static final int PRICELOWER = 1;
	public static final int PRICEHIGH = 2;
	
	/**
	 * The dish being guessed; getCount is the target price, and getStatus is sent with the
	 * submitted price.
	 */
	public DetailHolder guess_PriceBean;
	/**
	 * Static, so the last shown dish and restaurant names outlive the activity instance; both are
	 * set in changeView.
	 */
	static String foodName;
	static String restuatantName;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_limitgamepay);
		
		sb = new StringBuffer();
		init();
		guess_PriceBean = (DetailHolder) getIntent().getExtras().getSerializable("guess_pricelimit_data");
		if (guess_PriceBean==null) {
	    	this.finish();
	    	return;
	    }
		// Read only after the null check, so a finished activity restores nothing; the dish never
		// changes, so changeView fills the views once here.
		current_Num = (Integer) SharePreferenceManager.query(this, Constants.GAMECURRENTTERMUSECHANGE,0);
		changeView();
		nextTi.setBackgroundResource(R.drawable.btn_commit_ti_selector_two);
	}
	
	private void init() {
		topmenumore = (ImageView)findViewById(R.id.topmenubutton);
		topmenuright = (ImageView)findViewById(R.id.topmenubutton_right);
		topmenutitle = (TextView)findViewById(R.id.tv_title);
		topmenutitle.setTextColor(Color.parseColor("#FFF26DAF"));
		topmenumore.setImageResource(R.drawable.btn_back_round);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("互动");
		topmenutitle.setTextSize(25.0f);
		topmenuright.setVisibility(View.INVISIBLE);
		
		weixin_help = (ImageButton)findViewById(R.id.weixin_help);
		weixin_help.setOnClickListener(this);
        editPrice = (TextView)findViewById(R.id.editprice);
        editPrice.setText(sb.toString());
        cleanPrice = (ImageView)findViewById(R.id.cleanprice);
        cleanPrice.setOnClickListener(this);
		
		pricebtn00 = (Button)findViewById(R.id.pricebtn00);
		pricebtn00.setOnClickListener(this);
		pricebtn01 = (Button)findViewById(R.id.pricebtn01);
		pricebtn01.setOnClickListener(this);
		pricebtn02 = (Button)findViewById(R.id.pricebtn02);
		pricebtn02.setOnClickListener(this);
		pricebtn03 = (Button)findViewById(R.id.pricebtn03);
		pricebtn03.setOnClickListener(this);
		pricebtn04 = (Button)findViewById(R.id.pricebtn04);
		pricebtn04.setOnClickListener(this);
		pricebtn05 = (Button)findViewById(R.id.pricebtn05);
		pricebtn05.setOnClickListener(this);
		pricebtn06 = (Button)findViewById(R.id.pricebtn06);
		pricebtn06.setOnClickListener(this);
		pricebtn07 = (Button)findViewById(R.id.pricebtn07);
		pricebtn07.setOnClickListener(this);
		pricebtn08 = (Button)findViewById(R.id.pricebtn08);
		pricebtn08.setOnClickListener(this);
		pricebtn09 = (Button)findViewById(R.id.pricebtn09);
		pricebtn09.setOnClickListener(this);
		nextTi = (Button)findViewById(R.id.guesspricenexttiyim_btn);
		nextTi.setOnClickListener(this);
       
		restaurant_name = (TextView)findViewById(R.id.restaurant_name);
		restaurant_address  = (TextView)findViewById(R.id.restaurant_address);
		
		gameplaydish_img = (ImageView)findViewById(R.id.gameplaydish_img);
		gamedish_name = (TextView)findViewById(R.id.gamedish_edit);
	}

	private void changeView(){
		downloadFoodImage(guess_PriceBean.getDescription());
		restuatantName = guess_PriceBean.getTitle();
		foodName = guess_PriceBean.getAuthor();
		restaurant_address.setText(guess_PriceBean.getSubtitle());
		restaurant_name.setText(restuatantName);
		gamedish_name.setText(foodName);
	}
	
	
	/**
	 * Empty URLs leave the image unchanged. The bitmap returned by the call is set immediately,
	 * and DefaultDishImageCallback is passed along.
	 */
	private void downloadFoodImage(String url){
		if (!TextUtils.isEmpty(url)){
			Bitmap cachedImage = AsyncImageLoader.getInstance().loadDrawable(this,url, 
					new DefaultDishImageCallback(this), false);
			gameplaydish_img.setImageBitmap(cachedImage);
		}
	}
	
	@Override
	public void onClick(View v) {
		if (weixin_help==v) {
			showHelpDialog(this);
		}else if (cleanPrice==v) {
			sb = new StringBuffer();
			editPrice.setText(sb.toString());
		}else if(topmenumore == v){
			finish();
		}else if (pricebtn00==v) {
			setPrice(0);
		}else if (pricebtn01==v) {
			setPrice(1);
		}else if (pricebtn02==v) {
			setPrice(2);
		}else if (pricebtn03==v) {
			setPrice(3);
		}else if (pricebtn04==v) {
			setPrice(4);
		}else if (pricebtn05==v) {
			setPrice(5);
		}else if (pricebtn06==v) {
			setPrice(6);
		}else if (pricebtn07==v) {
			setPrice(7);
		}else if (pricebtn08==v) {
			setPrice(8);
		}else if (pricebtn09==v) {
			setPrice(9);
		}else if (nextTi==v) {
			if (!editPrice.getText().toString().trim().equals("")) {
				// The count stops at 3, so a restored 3 sends every later press down the submit
				// path. Trace: presses one and two raise it to 1 and 2 and compare the guess;
				// press three raises it to 3, Total-current_Num becomes 0, and the guess is
				// submitted without comparing.
				if (current_Num<=2) {
					++current_Num;
				}
				int subPrice =Integer.valueOf(editPrice.getText().toString().trim());
				if (Total-current_Num == 0) {
					subMitResult(editPrice.getText().toString().trim());
				}else{
					int result = comperaPrice(subPrice);
					if (result==2) {
						showWarnDialog(PRICEHIGH);
					}else if (result==1) {
						showWarnDialog(PRICELOWER);
					}else if (result==0){
						subMitResult(editPrice.getText().toString().trim());
					}
				}
			}else{
				showToast("竞猜价格不能为空...");
			}
		}
	}
	/**
	 * 显示提示框
	 * @param stateCode
	 */
	private void showWarnDialog(int stateCode){
		// Clears both sb and the display, so the next attempt starts empty. A random tip comes
		// from the high or low list. The remaining count uses current_Num after onClick's
		// increment, so it reads 2 after a first wrong guess.
		sb = new StringBuffer();
		editPrice.setText("");
		String tip = "";
		String messages = "";
		if (stateCode==2) {
			messages = Utils.getRandomString(Constants.PRICEHIGHTIPS);
			tip = "你猜的价格 高 了";
		}else if (stateCode==1) {
			messages = Utils.getRandomString(Constants.PRICELOWTIPS);
			tip = "你猜的价格 低 了";
		}
		Dialog dialog = DialogUtil.getDialog(this, R.layout.layout_dialg_price);
		TextView countContent = (TextView)dialog.findViewById(R.id.play_count_content);
		TextView messageTitle = (TextView)dialog.findViewById(R.id.play_count_title);
		TextView messageTip = (TextView)dialog.findViewById(R.id.play_count_tip);
		Button submitBtn = (Button)dialog.findViewById(R.id.play_submit_price);
		countContent.setText("(剩余"+(Total-current_Num)+"次"+")");
		messageTip.setText(messages);
		// Tip text size steps with mDensity: below 1.5 gives 14, from 1.5 up to 2 gives 15, and 2
		// or more gives 16.
		if (mDensity < 1.5) {
			messageTip.setTextSize(14);
		} else if (mDensity >= 1.5 && mDensity < 2) {
			messageTip.setTextSize(15);
		} else {
			messageTip.setTextSize(16);
		}
		messageTitle.setText(tip);
		// Passes the title to render, whose pattern matches the high or low character in it so
		// that character is styled.
		render(messageTitle, messageTitle.getText().toString().trim(), "[高低]+");
		submitBtn.setOnClickListener(new LimitDialogDismissClickListener(this,dialog));
		dialog.show();
	}
	/**
	 * Compares against the target in getCount: above gives PRICEHIGH, below gives PRICELOWER,
	 * equal gives PRICERIGHT; with target 58 a guess of 60 gives 2.
	 */
	private int comperaPrice(int subPrice){
		return (subPrice>guess_PriceBean.getCount())?PRICEHIGH:(subPrice<guess_PriceBean.getCount())?PRICELOWER:PRICERIGHT;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Saving the attempt count here keeps used attempts counted after the screen is left and
		// reopened.
		SharePreferenceManager.updata(this, Constants.GAMECURRENTTERMUSECHANGE, current_Num);
	}
	
	/**
	 * Without a network only a toast is shown, and the attempt onClick already counted is not
	 * given back. Otherwise the value 39, the user id, the dish status and the price string are
	 * passed to execute, and GuessFeedbackCallback also receives the price.
	 */
	private void subMitResult(String priceValue){
		if (!SystemUtil.isNetWork(b_channel_gameplaylimit_activity.this)) {
			showToast("当前网络无法连接，请稍后再试！");
		}else{
			new GuessFeedbackCallback(this, this, priceValue).execute(39,MyApplication.USER_ID,guess_PriceBean.getStatus(),priceValue);
		}
	}
	
	/**
	 * Past nine characters the display keeps eight digits, dropping a leading zero first, which
	 * keeps Integer.valueOf within int range; sb is left untrimmed.
	 */
	private void setPrice(int price){
		sb.append(price);
		String str = sb.toString();
		if (str.length()>9) {
			if (str.startsWith("0")) {
				str = str.substring(1, 9);
			}else{
				str = str.substring(0, 8);
			}
		}
		editPrice.setText(""+Integer.valueOf(str));
	}
	/**
	 * Each match of REGEX in input gets a gold colour and 1.5x size; SPAN_EXCLUSIVE_EXCLUSIVE
	 * keeps the spans from growing when text is inserted at their edges. Input with no match is
	 * set without styling.
	 */
	private void render(TextView priceText, String input, String REGEX) {
		Matcher match = Pattern.compile(REGEX).matcher(input);
		SpannableString spanString = new SpannableString(input);
		while (match.find()) {
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffffd700);
			RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
			spanString.setSpan(colorSpan, match.start(), match.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(sizeSpan, match.start(), match.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		priceText.setText(spanString);
	}
	/**
	 * Shows the share dialog with the first panel visible and the second greyed; the two share
	 * entries get listeners built with both the context and the dialog.
	 */
	public static void showHelpDialog(Context context) {
		Dialog dialog = DialogUtil.getDialog(context, R.layout.layout_dialog_share);
		RelativeLayout sharerelay = (RelativeLayout)dialog.findViewById(R.id.sharerelay);
		sharerelay.setVisibility(View.VISIBLE);
		RelativeLayout sharerelay2 = (RelativeLayout)dialog.findViewById(R.id.sharerelay2);
		sharerelay2.setBackgroundColor(Color.GRAY);
		LinearLayout weixin_timeline = (LinearLayout)dialog.findViewById(R.id.weixin_timeline);
		LinearLayout weixin_friend = (LinearLayout)dialog.findViewById(R.id.weixin_friend);
		Button shareindialogbtn = (Button)dialog.findViewById(R.id.share_notizhu);
		weixin_timeline.setOnClickListener(new ShareWeixinTimelineClickListener(context,dialog));
		weixin_friend.setOnClickListener(new ShareWeixinFriendClickListener(context,dialog));
		shareindialogbtn.setOnClickListener(new GamePlayLimitDismissListener(dialog));
		dialog.show();
	}
}
