/*
 * Runs the screen for setting up a group dinner invitation: the restaurant comes from intent
 * extras, the date and time from a dialog with two wheel pickers, and an optional theme from a
 * single-select image grid plus free text. The grid items come from the shared
 * Constants.STYLES_BOX. When it is null, a StylesLoaderThread starts behind a progress dialog;
 * otherwise the grid is filled at once in onCreate. Tapping send checks that a restaurant is set
 * and the time is valid, builds the invitation text and hands it to DialogUtil's share dialog.
 * Sharing to QQ creates a Tencent instance, logs in first if needed, and then sends the bundle.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.adapter.ImageGridAdapter;
import com.telnorix.adapter.ItemHolder;
import com.telnorix.adapter.MyGridView;
import com.telnorix.model.ContactInfo;
import com.telnorix.model.ListBean;
import com.telnorix.model.StyleChild;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.wheelview.WheelMain;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class a_chihuo_groupdinner_activity extends BaseActivity{
	private TextView date;
	private TextView restaurant_name;
	private TextView restaurant_address;
	private TextView tvOperateTips;
	private EditText themeEdit;
	private ImageView send;
	private String diningname,diningaddress;
	private String theme,diningtime;
	private int mYear,mMonth,mDay;
	private int mHour,mMinute;
	/**
	 * Points to the live screen from onCreate until onDestroy, and is null the rest of the time,
	 * so code outside the class can tell whether the screen exists.
	 */
	public static a_chihuo_groupdinner_activity instance = null;
	private LinearLayout setdate;
	private Button btnSelectRestaurant;
	MyGridView groupGridView ;
	/**
	 * Items shown in the theme grid; getChildsData replaces this list with the one held by the
	 * shared styles data.
	 */
	List childs = new ArrayList();
	private TextView title;
    private ImageView back;
	/**
	 * When true, the next onResume closes the screen at once.
	 */
	private boolean flag = false;
	/**
	 * One entry per grid item, parallel to childs, where true means selected; it is sized by
	 * getChildsData.
	 */
	private boolean[] typeSelector_checked;
	ImageGridAdapter grouDinner_adapter;
	private Dialog dialog;
	private Button buttonsure,buttoncancle;
	private View timePicker1,timePicker2;
	private WheelMain wheelDateMain,wheelTimeMain;
	private Tencent mTencent;
	String share_url;
	ContactInfo images;
	Handler GroupDinner_Handler = new GroupDinnerHandler(this);

	public static void launch(Context pContext){
		Intent intent = new Intent(pContext, a_chihuo_groupdinner_activity.class);
		pContext.startActivity(intent);
	}
	
	public static void launch(Context pContext,Bundle pBundle){
		Intent intent = new Intent(pContext, a_chihuo_groupdinner_activity.class);
		intent.putExtras(pBundle);
		pContext.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_chihuo_groupdinner_page);
		instance = this;
		initView();
		
		// In this branch no adapter is set here, so the grid stays empty until the loaded data is
		// applied elsewhere.
		if(Constants.STYLES_BOX == null){//若为null则需重新加载数据
			showProgressDialog();
			StylesLoaderThread t = new StylesLoaderThread(this);
			t.start();
		}else{//若不为null，则不需要加载
			// With results still null, the grid is left without an adapter.
			if(Constants.STYLES_BOX.results != null){
				getChildsData();
				grouDinner_adapter = new ImageGridAdapter(this,childs,Constants.THEME_RGBS,groupGridView);
				groupGridView.setAdapter(grouDinner_adapter);
			}
		}

		setData(getIntent());
		setDateTime();
	}
	
	/**
	 * 初始化所需数据
	 */
	final void getChildsData(){
		// If no item is named 摇一摇, this fresh placeholder is what the later remove call receives.
		StyleChild othersChild = new StyleChild();
		//主题风格
		for(ListBean parent : (ArrayList<ListBean>) Constants.STYLES_BOX.results){
			if(parent.name.equals("就餐主题")){
				for(StyleChild child : (ArrayList<StyleChild>) parent.items){
					if(child.name.equals("摇一摇")){
						othersChild = child;
					}
				}
				// childs now refers to parent.items itself, so the removal also changes the list
				// held in Constants.STYLES_BOX, and later calls find that item already gone.
				childs = parent.items;
				childs.remove(othersChild);
			}
		}
		// If no parent is named 就餐主题, childs keeps its previous list (empty at first), and the
		// array matches that size.
		typeSelector_checked = new boolean[childs.size()];
	}
	
	/**
	 * 初始化控件及组件
	 */
	private void initView() {
		title = (TextView)this.findViewById(R.id.movie_title);
		title.setTextColor(Color.parseColor("#8DEEEE"));
		title.setText("组饭局");
		tvOperateTips = (TextView)this.findViewById(R.id.tv_operate_tips);
		btnSelectRestaurant = (Button)this.findViewById(R.id.btn_select_restaurant);
		btnSelectRestaurant.setText(Html.fromHtml(getString(R.string.hr_ticketregular)));
		btnSelectRestaurant.setOnClickListener(new SearchLaunchClickListener(this));
		send = (ImageView)this.findViewById(R.id.reight_arrow);
		send.setBackgroundResource(R.drawable.public_title_rightbtn_send_selector);
		back = (ImageView)this.findViewById(R.id.left_arrow);
		back.setBackgroundResource(R.drawable.public_indicate_prev);
		back.setOnClickListener(this);
		send.setOnClickListener(this);
		
		themeEdit = (EditText)this.findViewById(R.id.et_set_theme);
		restaurant_name = (TextView)this.findViewById(R.id.tv_hotel_name);
		restaurant_address = (TextView)this.findViewById(R.id.tv_hotel_address);
		date = (TextView) this.findViewById(R.id.tv_set_day);
		setdate = (LinearLayout)this.findViewById(R.id.ll_choose_date_and_time);
		setdate.setOnClickListener(this);
		
		groupGridView = (MyGridView)findViewById(R.id.gridview);
		groupGridView.setOnItemClickListener(new GroupDinnerItemClickListener(this));
		
		//日期时间弹出框
		dialog = new Dialog(a_chihuo_groupdinner_activity.this,R.style.Dialog_Fullscreen);
		dialog.setContentView(R.layout.timeselect_part);
		dialog.setCanceledOnTouchOutside(false);
		buttonsure = (Button)dialog.findViewById(R.id.timeselect_sure_btn);
		buttonsure.setOnClickListener(this);
		buttoncancle = (Button)dialog.findViewById(R.id.timeselect_cancle_btn);
		buttoncancle.setOnClickListener(this);
		timePicker1 =(View)dialog.findViewById(R.id.dlg_timepicker1);
		timePicker2 =(View)dialog.findViewById(R.id.dlg_timepicker2);
		wheelDateMain = new WheelMain(mDensity,timePicker1);
		wheelTimeMain = new WheelMain(mDensity,timePicker2);
		wheelDateMain.initDatePicker();
		wheelTimeMain.initTimePicker();
		
	}

	/**
	 * 填充当前日期时间
	 */
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);
		// Calendar.MONTH starts at zero, hence the +1; month and day are padded to two digits but
		// the hour is not, so 9:07 shows as "9:07". The send button later reads and validates this
		// text.
		date.setText(new StringBuilder()
		.append(mYear).append("-")
		.append((mMonth + 1)<10 ? "0"+(mMonth + 1) : (mMonth + 1)).append("-")
		.append((mDay < 10) ? "0" + mDay : mDay).append(" ")
		.append(mHour).append(":")
		.append((mMinute < 10) ? "0" + mMinute : mMinute));
	}
	
	/**设置初始组饭局信息
	 * @params intent
	 */
	private void setData(Intent intent) {
		Bundle mBundle = intent.getExtras();
		// Without extras the tips stay visible and diningname keeps its old value (null at first),
		// which blocks send.
		if (mBundle != null) {
			diningname =  mBundle.getString("groupdinnerhotelname");
			diningaddress = mBundle.getString("groupdinnerhoteladdress");	
			share_url = mBundle.getString("share_url");
			// Falls back to a fixed site address when the extra is missing or empty.
			if(TextUtils.isEmpty(share_url)){
				share_url = "http://m.foodguide.example/";
			}
			images = (ContactInfo) mBundle.getSerializable("images");
			restaurant_name.setText(diningname);
			restaurant_address.setText(diningaddress);
			tvOperateTips.setVisibility(View.GONE);
		}else{
			tvOperateTips.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent with extras replaces the restaurant; one without extras only shows the tips
		// again and keeps the previous restaurant.
		setData(intent);
	}
	
	@Override
	public void onClick(View v) {
		if(v == setdate){
			dialog.show();
		}else if(v==buttonsure){
			// Replaces the start-time text with the picked date and clock time; send reads this
			// text back.
			date.setText(wheelDateMain.getDateTime()+" "+wheelTimeMain.getClockTime());
			dialog.dismiss();
			dialog.cancel();
		}else if (v==buttoncancle) {
			dialog.dismiss();
			dialog.cancel();
		}else if (v == back) {
			finish();
		}else if (v == send) {
			// A restaurant is required before any time check.
			if(TextUtils.isEmpty(diningname)){
				ToastUtil.show(mContext, "请先选择餐厅！");
				return;
			}
			diningtime = date.getText().toString();
			// A false result shows the toast saying the time must be later than now.
			boolean isTimeOk = Utils.isDataOk(diningtime, null);//检查日期是否有效
			if(isTimeOk){
				// The theme is trimmed, and an empty theme drops the theme clause from the
				// message.
				theme = themeEdit.getText().toString().trim();
				
				showShareDialog();
			}else{
				ToastUtil.show(mContext, "设置的时间需大于当前时间！");
			}
		}
	}
	
	/**发出饭局邀请
	 * 
	 */
	private void showShareDialog(){
		// Shared flag marking this share as a group dinner invitation; the restaurant detail
		// screen sets it back to false before its own share.
		Constants.FROM_GROUPDINNER = true;
		
		final StringBuilder mContent = new StringBuilder();//分享的内容
		mContent.append("亲爱的小伙伴，有空吗？我发起了一次饭局，");
		if(!TextUtils.isEmpty(theme)){
			mContent.append("主题为：").append(theme).append("；");
		}
		// The place comes from the displayed name and address texts, not from diningname and
		// diningaddress.
		mContent.append("时间:").append(date.getText()).append("；")
		.append(("地点："))
		.append(restaurant_name.getText().toString()).append("(")
		.append(restaurant_address.getText().toString()).append(")；")
		.append(("希望大家一起来！"))
		.append("【服务提供：食客指南app】");

		// Type 1 of DialogUtil's dialog; ShareExecutor receives the built message.
		DialogUtil.showDialog(this,1,new ShareExecutor(this, mContent));
	}
	
	/**分享功能
	 * @params mBundle
	 */
	final void loginAndShare(final Bundle mBundle) {
		// A new Tencent instance is created on every call, and shareToQQ relies on the one made
		// here.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);
		// If MyApplication.mQQAuth.b() is true, the bundle is sent straight away; otherwise
		// mTencent.a runs with scope "all" and ShareLoginListener holds the bundle.
		if(MyApplication.mQQAuth.b()){
			shareToQQ(mBundle);
		}else {
			mTencent.a(this, "all", new ShareLoginListener(this,mBundle));
		}
	}
	
	/**分享到QQ
	 *@params mBundle
	 */
	final void shareToQQ(final Bundle mBundle) {
		// mTencent must already have been created by loginAndShare.
		mTencent.a(this, mBundle, new SendResultListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Keeps the soft keyboard hidden each time the screen resumes, even with the theme field
		// present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		if(flag){
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		instance = null;
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes results on to the Tencent SDK, which needs them to finish its login and share
		// flows.
		mTencent.onActivityResult(requestCode, resultCode, data);	
	}
	
	/**
	 * 根据点击的位置更改图标
	 * 
	 * @param index
	 */
	final void refreshGridView(AdapterView<?> parent,int index,boolean isFirst) {
		//暂只可单选
		if(isFirst){
			// Clearing the other visible items first keeps the grid to one selection.
			refreshGridOtherItem(parent,index);
		}
 		// index serves both as the child position among the grid's current views and as the index
 		// into typeSelector_checked.
 		View rootView = parent.getChildAt(index);
		ItemHolder holder = (ItemHolder)rootView.getTag();
		boolean isChecked = typeSelector_checked[index];
		// Tapping a selected item clears it, so zero items may end up selected.
		if (isChecked) {
			typeSelector_checked[index] = false;
			holder.iconView.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
		}else{
			holder.iconView.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
			typeSelector_checked[index] = true;
		}
	}
	
	/**
	 * 取消GridView中其它项的选中状态
	 */
	private void refreshGridOtherItem(AdapterView<?> parent,int index) {
		int visibleChildCount = parent.getChildCount();
		// Only views currently attached to the grid are visited.
		for(int i = 0; i< visibleChildCount; i++) {
			if (i != index) {
 				View rootView = parent.getChildAt(i);
				ItemHolder holder = (ItemHolder)rootView.getTag();
				holder.iconView.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.VISIBLE);
				typeSelector_checked[i] = false;
			}
		}
	
	}

}
