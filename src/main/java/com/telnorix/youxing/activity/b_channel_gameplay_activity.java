/*
 * Runs a multi-question price-guessing game. A list of dish entries arrives in the launching
 * intent, a keypad builds a price for the entry on screen, and previous and next buttons step
 * through the list. Each accepted price is written through SQLiteManager, and changeView reads it
 * back when that entry is shown again, so earlier answers reappear. The current index and the game
 * start time are kept in shared preferences, so onResume restores the position and restarts the
 * elapsed-time timer after the screen is left. onResume must run before any click, because it
 * fills guess_PriceBeans; on the last entry the next button opens a commit dialog, and upLoadData
 * collects the stored answers with their elapsed time for AnswerSubmitCallback.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.telnorix.youxing.data.GuessPriceAll_Data;
import com.telnorix.youxing.tools.SQLiteManager;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.AsyncImageLoader;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class b_channel_gameplay_activity extends BaseActivity{

	private Button lastTi,nextTi;
	private Button pricebtn00,pricebtn01,pricebtn02,pricebtn03,pricebtn04,pricebtn05,pricebtn06,pricebtn07,pricebtn08,pricebtn09;
	private ImageButton weixin_help;
	private ImageView topmenuright,cleanPrice,topmenumore;
	private TextView editPrice,topmenutitle,gamedish_name;
	private TextView restaurant_name,restaurant_address;
	/**
	 * Raw list of DetailHolder entries, filled in onResume; every access casts the element, and it
	 * stays null until onResume has run.
	 */
	private List guess_PriceBeans;
    public Handler myHandler;  
    private GuessPriceAll_Data guessPriceAll_Data;
	private SQLiteManager manager;
	/**
	 * Raw keypad digits for the price being typed. It can hold more digits than are shown, because
	 * setPrice trims only the displayed value. It is replaced by an empty buffer on clear and
	 * before the click handlers change the shown entry.
	 */
	private StringBuffer sb;
	private Timer timer;
	private TimerTask task;
	/**
	 * Index into guess_PriceBeans of the entry on screen, from 0 to Total-1; saved to preferences
	 * in onPause and read back in onResume.
	 */
	int current_Num;
	private int Total;
	TextView gameTime;
	ImageView gameplaydish_img;
	/**
	 * Epoch milliseconds when the game began, persisted as a string under USERSTARTGAMETIME so the
	 * elapsed time keeps counting across visits; getAnswers turns it into seconds.
	 */
	long userStartTimer;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guesspriceactivity_layout);
		sb = new StringBuffer();
		
		// Store for typed answers; every call this class makes on it passes 1 as the last
		// argument, so reads, writes and deletes all address the same table.
		manager = new SQLiteManager(this);
		
		init();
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

		gameTime = (TextView)findViewById(R.id.gameplaytime_edit);
		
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
		lastTi = (Button)findViewById(R.id.guesspricelasttiyim_btn);
		lastTi.setOnClickListener(this);
		nextTi = (Button)findViewById(R.id.guesspricenexttiyim_btn);
		nextTi.setOnClickListener(this);
       
		restaurant_name = (TextView)findViewById(R.id.restaurant_name);
		restaurant_address  = (TextView)findViewById(R.id.restaurant_address);
		
		gameplaydish_img = (ImageView)findViewById(R.id.gameplaydish_img);
		gamedish_name = (TextView)findViewById(R.id.gamedish_edit);
	}

	/**
	 * Looks up a saved answer by the entry's page and status and shows its count, otherwise shows
	 * sb, which the click handlers empty first so an unanswered entry shows a blank price. The
	 * saved price is only displayed and is not put into sb, so the first digit pressed afterwards
	 * starts a new number. The remaining fields read current_Num, which every caller passes as
	 * number.
	 */
	private void changeView(int number){
		DetailHolder gHolder = (DetailHolder)manager.queryById(((DetailHolder)guess_PriceBeans.get(number)).getPage(), ((DetailHolder)guess_PriceBeans.get(number)).getStatus(), 1);
		if (gHolder!=null) {
			editPrice.setText(gHolder.getCount()+"");
		}else{
			editPrice.setText(sb.toString());
		}
		downloadFoodImage(((DetailHolder)guess_PriceBeans.get(current_Num)).getDescription());
		restaurant_address.setText(((DetailHolder)guess_PriceBeans.get(current_Num)).getSubtitle());
		restaurant_name.setText(((DetailHolder)guess_PriceBeans.get(current_Num)).getTitle());
		gamedish_name.setText(((DetailHolder)guess_PriceBeans.get(current_Num)).getAuthor());
	}
	
	
	/**
	 * Null or empty URLs leave the image unchanged. The bitmap returned by the loader call is set
	 * on the view right away, and DishImageCallback is passed to that same call.
	 */
	private void downloadFoodImage(String url){
		if (!TextUtils.isEmpty(url)){
			Bitmap cachedImage = AsyncImageLoader.getInstance().loadDrawable(this,url, 
					new DishImageCallback(this), false);
			gameplaydish_img.setImageBitmap(cachedImage);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches by identity against the stored views; each of the ten digit buttons calls
		// setPrice with its own digit.
		if (weixin_help==v) {
			showHelpDialog(this);
		}else if (cleanPrice==v) {
			sb = new StringBuffer();
			editPrice.setText(sb.toString());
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
		}else if (lastTi==v) {
			// At the first entry the previous button is disabled and only a toast is shown; a
			// press on next enables it again.
			if (current_Num==0) {
				lastTi.setBackgroundResource(R.drawable.icon_last_ti_img_unenable);
				lastTi.setEnabled(false);
				nextTi.setBackgroundResource(R.drawable.icon_next_ti_img);
				showToast("当前已经是第一题了...");
			}else{
				current_Num--;
				lastTi.setEnabled(true);
				lastTi.setBackgroundResource(R.drawable.btn_last_ti_selector);
				nextTi.setBackgroundResource(R.drawable.icon_next_ti_img);
				sb = new StringBuffer();
				changeView(current_Num);
			}
		}else if (nextTi==v) {
			lastTi.setEnabled(true);
			// An empty display blocks moving forward, so every entry left with next has a saved
			// answer. saveDatas runs before the index changes, so the answer is stored under the
			// entry just answered.
			if (!editPrice.getText().toString().equals("")) {
				saveDatas(current_Num);
				// On the last entry (index Total-1) the answer is saved and the commit dialog
				// opens instead of advancing. With Total 3, a press at index 1 moves to 2 and
				// switches next to the commit look.
				if (current_Num == Total-1) {
					showCommitDialog(this);
				}else{
					current_Num++;
					if (current_Num == Total-1) {
						lastTi.setBackgroundResource(R.drawable.btn_last_ti_selector);
						nextTi.setBackgroundResource(R.drawable.btn_commit_ti_selector);
					}else{
						lastTi.setBackgroundResource(R.drawable.btn_last_ti_selector);
						nextTi.setBackgroundResource(R.drawable.icon_next_ti_img);
					}
					sb = new StringBuffer();
					changeView(current_Num);
				}
			}else{
				showToast("竞猜价格不能为空...");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Storing the index here lets onResume reopen the same entry; the timer is cancelled
		// because onResume builds a new one.
		SharePreferenceManager.updata(this, Constants.GAMECURRENTTERMNUM, current_Num);
		if (timer != null) {
			timer.cancel();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The entry list is reloaded from the intent on every resume, not only on create; a
		// missing extra ends the activity.
		guessPriceAll_Data = (GuessPriceAll_Data)getIntent().getExtras().getSerializable("guesspriceall_data");
	    if (guessPriceAll_Data==null) {
	    	this.finish();
	    	return;
	    }
		guess_PriceBeans = guessPriceAll_Data.guess_price_alls;
		
		// Starts an image load for every entry up front, passing each entry's index along with its
		// URL.
		for (int i = 0; i < guess_PriceBeans.size(); i++) {
			AsyncImageLoader.getInstance().loadFoodDrawable(this,((DetailHolder)guess_PriceBeans.get(i)).getDescription(), i,
					new FoodImageLoadCallback(this), false);
		}
		
		Total = guess_PriceBeans.size();
		current_Num = (Integer)SharePreferenceManager.query(this,Constants.GAMECURRENTTERMNUM,0);
		
		// A start time is written only when none is stored, so the first resume fixes it and later
		// resumes reuse it; the stored string must parse as a long.
		String startTime = (String)SharePreferenceManager.query(this, "USERSTARTGAMETIME","");
		if (!startTime.equals("")) {
			userStartTimer = Long.valueOf(startTime);
		}else{
			userStartTimer = System.currentTimeMillis();
			SharePreferenceManager.updata(this, "USERSTARTGAMETIME",userStartTimer+"");
		}
		if (userStartTimer!=0) {
	        // Timer(true) runs its thread as a daemon, so it does not keep the process alive;
	        // GameTimerTask runs every 1000 ms after a 1000 ms delay.
	        timer = new Timer(true);
			task = new GameTimerTask(this);
			timer.schedule(task,1000,1000);
	        myHandler = new GameTimeHandler(this);  
		}
        changeView(current_Num);
		// Button looks follow the restored index: first entry, last entry, or in between. With a
		// single entry, index 0 takes the first branch, so the commit look is not applied.
		if(current_Num==0){
			lastTi.setBackgroundResource(R.drawable.icon_last_ti_img_unenable);
			nextTi.setBackgroundResource(R.drawable.icon_next_ti_img);
		}else if(current_Num == Total-1){
			lastTi.setBackgroundResource(R.drawable.btn_last_ti_selector);
			nextTi.setBackgroundResource(R.drawable.btn_commit_ti_selector);
		}else{
			lastTi.setBackgroundResource(R.drawable.btn_last_ti_selector);
			nextTi.setBackgroundResource(R.drawable.icon_next_ti_img);
		}
	}
	
	/**
	 * 最后一题确定竞猜价格对话框
	 * @param context
	 */
	public void showCommitDialog(Context context){
		Dialog dialog = DialogUtil.getDialog(context, R.layout.layout_dialog_gameplay);
		Button exitbtn = (Button)dialog.findViewById(R.id.gamecommitbtn);
		Button donotbtn = (Button)dialog.findViewById(R.id.gamehatbtn);
		exitbtn.setOnClickListener(new ConfirmExitClickListener(this, dialog));
		donotbtn.setOnClickListener(new GameplayDismissClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * Appends the digit and shows the buffer as an int, which drops leading zeros. Past nine
	 * characters only eight digits are shown: "1234567890" shows 12345678, and "0123456789" drops
	 * the zero and shows 12345678. Nine digits at most keeps Integer.valueOf below 2147483647,
	 * while sb itself is never trimmed.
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
	 * Builds the share dialog with its first panel made visible and the second greyed; each of the
	 * three controls gets a listener built with the dialog.
	 */
	public static void showHelpDialog(Context context){
		Dialog dialog = DialogUtil.getDialog(context, R.layout.layout_dialog_share);
		
		RelativeLayout sharerelay = (RelativeLayout)dialog.findViewById(R.id.sharerelay);
		sharerelay.setVisibility(View.VISIBLE);
		RelativeLayout sharerelay2 = (RelativeLayout)dialog.findViewById(R.id.sharerelay2);
		
		sharerelay2.setBackgroundColor(Color.GRAY);
		LinearLayout weixin_timeline = (LinearLayout)dialog.findViewById(R.id.weixin_timeline);
		LinearLayout weixin_friend = (LinearLayout)dialog.findViewById(R.id.weixin_friend);
		Button shareindialogbtn = (Button)dialog.findViewById(R.id.share_notizhu);
		
		weixin_timeline.setOnClickListener(new CloseDialogClickListener(dialog));
		weixin_friend.setOnClickListener(new DismissDialogClickListener(dialog));
		shareindialogbtn.setOnClickListener(new ClosePopupClickListener(dialog));
		
		dialog.show();
	}
	
	 /**
	  * 保存用户数据
	  * @param current_Num
	 */
	private void saveDatas(int current_Num) {
		 DetailHolder holder = null;
		 // Copies the entry's fields into a new DetailHolder with count set to the displayed price
		 // and writes it with the same last argument, 1, that changeView reads with, so the answer
		 // shows again when the entry returns. Nothing is written when the display is empty.
		 String editprice = editPrice.getText().toString();
			holder = (DetailHolder)guess_PriceBeans.get(current_Num);
			if (!editprice.equals("")) {
				DetailHolder data = new DetailHolder();
				data.setPage(holder.getPage());
				data.setCount(Integer.valueOf(editprice));
				data.setAuthor(holder.getAuthor());
				data.setStatus(holder.getStatus());
				data.setSubtitle(holder.getSubtitle());
				data.setTitle(holder.getTitle());
				data.setDescription(holder.getDescription());
				manager.UpdateTableDate(data, 1);
			}
	    }
	
	/**
	 * 提交答案
	 */
	final void upLoadData() {
		// Without a network only a toast is shown. Otherwise the value 35, the user id and the
		// answers for the current entry's status go to AnswerSubmitCallback; getAnswers deletes
		// those rows from the store while building the list, before the request runs.
		if (!SystemUtil.isNetWork(b_channel_gameplay_activity.this)) {
			showToast("当前网络无法连接，请稍后再试！");
		}else{
			 new AnswerSubmitCallback(b_channel_gameplay_activity.this,this).execute(35,MyApplication.USER_ID,getAnswers(((DetailHolder)guess_PriceBeans.get(current_Num)).getStatus()));
		}
	}

	private List getAnswers(int currentId) {
		// Parses the Utils.getTime result as colon-separated hours, minutes and seconds;
		// "01:02:03" gives 3723, which is stamped on every stored row for currentId.
		String time = Utils.getTime(userStartTimer);
		int hour = Integer.valueOf(time.split(":")[0]);
		int minute = Integer.valueOf(time.split(":")[1]);
		int second = Integer.valueOf(time.split(":")[2]);
		
		// Rows are copied into a new list before stamping and deletion, and that list is returned,
		// so the caller still holds them after they leave the store.
		List<DetailHolder> tempBeans = new ArrayList<DetailHolder>();
		List<DetailHolder> holderBeans = (List<DetailHolder>) manager.queryObjects(currentId, 1);
		for (DetailHolder holderBean : holderBeans) {
			tempBeans.add(holderBean);
		}
		// elapsed game time in seconds
		for (DetailHolder holderBean : tempBeans) {
			holderBean.setTimestamp((long) (hour * 3600 + minute * 60 + second));
		}
		for (DetailHolder holderBean : tempBeans) {
			manager.DeleteTableDates(holderBean, 1);
		}
		return tempBeans;
	}
}
