/*
 * Shows one restaurant's details: name, address, phone row, favorite count, distance from the last
 * saved location, and a grid of recommended restaurants. The data comes from a serialized
 * RestaurantDetail_data in the intent; without one, it is fetched by restaurant_id through
 * RestaurantDetailCallback. Clicks are handled by separate listener classes built with this
 * activity, which is why many fields and methods are package-visible. Adding or removing a
 * favorite needs a non-zero stored user ID; otherwise a please-log-in toast appears and
 * JumpActivity is called with code 404.
 */
package com.telnorix.youxing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.adapter.MyGridView;
import com.telnorix.adapter.StringArrayAdapter;
import com.telnorix.model.ContactInfo;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.RestaurantDetail_data;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;

public class a_chihuo_otherdetail_activity extends BaseActivity{
	int itemWidth;
	int itemHeight;
	private ImageButton groupdinner;
	private ImageButton share;
	ImageButton addlove;
	private LinearLayout root;
	private View line1white,line2white,line3white;
	private LinearLayout line3root;
	private RelativeLayout tel_rootview;
	private RelativeLayout navigation_rootview;
	private ImageView back;
	Dialog dialog;
	TextView lovecount;
	TextView restaurant_address;
	TextView tel;
	MyGridView recommend_dishes;
	private ListView listTel;
	ArrayList<com.telnorix.model.ResultBean> nearby ;
	private NearbyAdapter nearbyAdapter;
	private TextView title,distance;
	TextView name;
	/**
	 * Zero means no user is logged in, which is the preference default.
	 */
	private int user_id = 0;
	/**
	 * Stays -1 until restaurant data is applied.
	 */
	int current_lovecount=-1;
	private int restaurant_id = -1;
	/**
	 * 0 means not yet a favorite, which picks the add-like button image.
	 */
	int is_fav = 0;
	String[] tels;
	RestaurantDetail_data current_restaurant;
	/**
	 * LoveCountHandler, created in onCreate with a reference to this activity.
	 */
	Handler han;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user_id = (Integer)SharePreferenceManager.query(this,"USERID", 0);
		// Three columns across the screen after a 30 dp margin; if Utils.dipToPx gives 90 for 30,
		// a 1080-px-wide screen yields (1080 - 90) / 3 = 330.
		itemWidth = (mScreenWidth - Utils.dipToPx(this, 30))/3;
		itemHeight = mScreenHeight/7;
		han = new LoveCountHandler(this);
		nearby = new ArrayList();
		setContentView(R.layout.a_chihuo_otherdetail_page);
		initView();//初始化视图组件
		getRestaurantData();//初始化数据
	}
	
	/**初始化视图组件及监听器
	 * 
	 */
	private void initView() {
		root = (LinearLayout)findViewById(R.id.ll_common_fav_and_share);
		// 127 of 255 makes the bar's background about half transparent; the divider lines below
		// use 51, about 20 percent.
		root.getBackground().setAlpha(127);
		line3root = (LinearLayout)findViewById(R.id.ll_line3_root);
		line1white = (View)findViewById(R.id.view_line1_white);
		line1white.setBackgroundColor(Color.WHITE);
		line1white.getBackground().setAlpha(51);
		line2white = (View)findViewById(R.id.view_line2_white);
		line2white.setBackgroundColor(Color.WHITE);
		line2white.getBackground().setAlpha(51);
		line3white = (View)findViewById(R.id.view_line3_white);
		line3white.setBackgroundColor(Color.WHITE);
		line3white.getBackground().setAlpha(51);
		
		back = (ImageView)this.findViewById(R.id.left_arrow);
		back.setBackgroundResource(R.drawable.public_indicate_prev);
		back.setOnClickListener(new OtherDetailFinishClickListener(this));
		title = (TextView)this.findViewById(R.id.movie_title);
		title.setTextColor(Color.parseColor("#16c3d1"));
		title.setText("餐厅详情");

		tel= (TextView)this.findViewById(R.id.tv_restaurant_tel);
		distance = (TextView)this.findViewById(R.id.tv_other_distance);
		restaurant_address = (TextView)this.findViewById(R.id.tv_restaurant_address);
		lovecount = (TextView)this.findViewById(R.id.tv_lovecount);
		name = (TextView)this.findViewById(R.id.tv_other_movie_resturent_name);
		
		tel_rootview = (RelativeLayout)this.findViewById(R.id.rl_tel_root);
		navigation_rootview = (RelativeLayout)this.findViewById(R.id.rl_restaurant_address);
		groupdinner = (ImageButton)this.findViewById(R.id.imb_on_group_dinner);
		share = (ImageButton)this.findViewById(R.id.imb_on_other_restaurant_detail);
		share.setOnClickListener(new OtherDetailShareClickListener(this));
		addlove = (ImageButton)this.findViewById(R.id.imb_lovecount_add);
		addlove.setOnClickListener(new OtherDetailFavoriteClickListener(this));
		groupdinner.setOnClickListener(new OtherDetailGroupDinnerClickListener(this));
		
		recommend_dishes = (MyGridView)this.findViewById(R.id.recommed_dishes);
		recommend_dishes.setOnItemClickListener(new NearbyItemClickListener(this));

	}

	/**获取餐厅数据
	 * 
	 */
	private void getRestaurantData() {
		Bundle mBundle = this.getIntent().getExtras();
		if(mBundle != null){
			current_restaurant =  (RestaurantDetail_data) mBundle
					.getSerializable("restaurantdetail");
			// The favorite state decides which button image is shown.
			if (current_restaurant != null) {
				is_fav = current_restaurant.is_fav;
				restaurant_id = current_restaurant.id;
				if(is_fav == 0){
					addlove.setBackgroundResource(R.drawable.btn_restaurant_add_like);
				}else{
					addlove.setBackgroundResource(R.drawable.btn_restaurant_cancel_like);
				}
				setRestaurantData();
			}else{
				restaurant_id = mBundle.getInt("restaurant_id");
				// getInt returns 0 for a missing key, and then nothing is fetched and the screen
				// stays empty; 21 is passed as the first argument of the request.
				if (restaurant_id != 0) {
					// 获取餐厅数据
					new RestaurantDetailCallback(this, this).execute(
							21, restaurant_id,
							user_id);
				}
			}	
		}
	}

	/**用获得的数据填充餐厅数据
	 * 
	 */
	final void setRestaurantData() {
		// Requires current_restaurant to be non-null, either from the intent or after the fetch.
		loadNearbyRestaurantData(current_restaurant.recommend_restaurants);
		current_lovecount = current_restaurant.favorite_total;
		lovecount.setText(Integer.toString(current_lovecount));
		String telString = current_restaurant.phone;
		// With no phone, both the phone row and its divider row are hidden.
		if(telString != null && !"".equals(telString)){
			line3root.setVisibility(View.VISIBLE);
			tel.setText(current_restaurant.phone);
			tel_rootview.setVisibility(View.VISIBLE);
			tel_rootview.setOnClickListener(new TelClickListener(this));
		}else{
			line3root.setVisibility(View.GONE);
			tel_rootview.setVisibility(View.GONE);
		}
		name.setText(current_restaurant.title);
		// With no address, the address row gets no click listener.
		if(current_restaurant.address !=null && !"".equals(current_restaurant.address))
		{
			restaurant_address.setText(current_restaurant.address);
			navigation_rootview.setOnClickListener(new JumpClickListener(this));
		}
		setRestaurantdistance();	
	}

	/**
	 * 计算当前位置与餐厅坐标的距离
	 */
	private void setRestaurantdistance() {
		// The saved coordinates are strings; if either is empty, both stay 0 and the distance is
		// left blank.
		String lonString = ((String)SharePreferenceManager.query(this, "lon", ""));
		String latString = ((String)SharePreferenceManager.query(this, "lat", ""));
		double longitude=0,latitude = 0;
		//获得当前位置的经纬度
		if(!TextUtils.isEmpty(latString)&&!TextUtils.isEmpty(lonString)){
			longitude =  Double.parseDouble(lonString);
			latitude = Double.parseDouble(latString);
		}
		//计算出与餐厅检索点之间的距离
		if(longitude != 0 && latitude != 0 && current_restaurant.latitude!=0 && current_restaurant.longitude!=0){
			int count = (int)Utils.getDistance(longitude, latitude,current_restaurant.longitude, current_restaurant.latitude);
			// The value is truncated, not rounded: 850 shows "850m", 2345 gives "2.345", which is
			// cut to "2.3km", and 2999 shows "2.9km".
			if(count<1000){
				distance.setText(new StringBuilder().append(count).append("m"));
			}else{
				String num =Double.toString(count/1000.0);
				num = num.substring(0, num.indexOf(".")+2);
				distance.setText(new StringBuilder().append(num).append("km"));
			}
		}else{
			distance.setText("");
		}
	}
	
	/**加载附近餐厅
	 * 
	 */
	private void loadNearbyRestaurantData(ArrayList n) {
		// The field is replaced even by null or an empty list; an adapter is only set when there
		// are items.
		nearby = n;
		if(nearby != null && nearby.size() > 0){
			nearbyAdapter = new NearbyAdapter(this);
			recommend_dishes.setAdapter(nearbyAdapter);
		}
	}

	/**拨号功能实现
	 * 
	 */
	final void showTelDialog() {
		// A new dialog is built on each call from tels, which must already hold the numbers.
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(a_chihuo_otherdetail_activity.this);
		mBuilder.setTitle("选择号码");
		View dialogView = LayoutInflater.from(a_chihuo_otherdetail_activity.this).inflate(R.layout.my_list_page, null);
		listTel = (ListView) dialogView.findViewById(R.id.listView1);
		StringArrayAdapter adapter = new StringArrayAdapter(tels,a_chihuo_otherdetail_activity.this);
		listTel.setAdapter(adapter);
		listTel.setOnItemClickListener(new TelItemClickListener(this));
		mBuilder.setView(dialogView);
		mBuilder.setNegativeButton("取消", null);
		dialog = mBuilder.create();
		dialog.show();
	}
	
	/**加入收藏
	 * 
	 */
	final void addLove(){
		// The user ID is read again because the user may have logged in since onCreate.
		user_id = (Integer)SharePreferenceManager.query(this, "USERID", 0);
		if(user_id != 0){
			new AddFavoriteCallback(this, this).execute(9,
					user_id,restaurant_id);
		}else{
			Toast.makeText(this,"您还未登录，请登录",Toast.LENGTH_SHORT).show();
			Bundle bundle = new Bundle();
			bundle.putString("from","a_chihuo_otherdetail");
			bundle.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(this,404,bundle);
		}
	}
	
	/**取消收藏
	 * 
	 */
	final void cancelLove(){
		user_id = (Integer)SharePreferenceManager.query(this, "USERID", 0);
		if(user_id != 0){
			// Request 11 carries zeros in the second and fourth places, with the user and
			// restaurant IDs between and after them.
			new RemoveFavoriteCallback(this, this).execute(11,0,user_id,0,restaurant_id);
		}else{
			Toast.makeText(this,"您还未登录，请登录",Toast.LENGTH_SHORT).show();
			Bundle bundle = new Bundle();
			bundle.putString("from","a_chihuo_otherdetail");
			bundle.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(this,404,bundle);
		}
	}
	
	/**
	 * 显示分享dialog
	 */
	final void popShareDialog(){
		// Resets the shared flag before the early return, so it is cleared even when no data has
		// loaded.
		Constants.FROM_GROUPDINNER = false;
		if (current_restaurant == null) {
			return;
		}
		// The first image's zipCode serves as the share image URL, or empty when there are no
		// items; current_restaurant.images itself must be non-null.
		String url = (current_restaurant.images.items != null && current_restaurant.images.items.size() >0)
		?((ContactInfo) current_restaurant.images.items.get(0)).zipCode:"";
		// Type 0 of DialogUtil's dialog, as opposed to the type 1 used for group dinner
		// invitations.
		DialogUtil.showDialog(this, 0, new OtherDetailShareExecutor(this,url));
	}

}
