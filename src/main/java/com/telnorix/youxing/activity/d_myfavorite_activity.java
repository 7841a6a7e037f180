/*
 * Shows the user's favorites in one pull-to-refresh list with three tabs: rankings, restaurants
 * and coupons. Ranking and restaurant loads start a FavouriteActionThread once the activity fields
 * SHOWTYPE, MODEL, current_page and THREADTYPE are set. change2Object turns the matching data
 * object into a plain list of rows. Coupons are fetched with CommonHttpRequest instead, and their
 * JSONArray is kept as is in couponList. FavouriteAdapter checks SHOWTYPE on every call to choose
 * between currentObjects and couponList, so SHOWTYPE must be set before notifyDataSetChanged is
 * called.
 */
package com.telnorix.youxing.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.custom.ui.RefrushListView;
import com.telnorix.model.HistoryBean;
import com.telnorix.model.RecordBean;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.UserFavoriteRanking_data;
import com.telnorix.youxing.data.UserFavoriteRestaurant_data;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.AsyncImageLoader;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class d_myfavorite_activity extends BaseActivity{
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView topmenutitle;
	
	private LinearLayout ranks;
	private LinearLayout restaurants;
	private LinearLayout coupon;
	RefrushListView favoriteList;
	/**
	 * Rows for the ranking and restaurant tabs. onCreate creates this list before init, and
	 * picking either of those tabs clears it.
	 */
	List currentObjects;
	int currentPosition;
	
	/**
	 * Starts at 1. Picking the ranking or restaurant tab resets it to 1, and the load-more button
	 * raises it by one.
	 */
	int current_page = 1;	//request param
	/**
	 * A page shorter than this counts as the last one, and change2Object then removes the footer.
	 * For example, 7 rows against 10 removes it, while exactly 10 keeps it.
	 */
	int page_count = 10;
	View footerView;	//footer view for load more
	RelativeLayout loading;
	Button loadmore;
	
	/**
	 * Thread kinds and result codes share values (0 and 1 appear in both groups), so each value
	 * only has meaning within its own field or message.
	 */
	public final int LOADDATASTHREAD = 0;
	public final int DELETEFAVHTREAD = 1;
	public final int LOADDATASRESULT = 0;
	public final int LOADDATASERROR = 1;
	public final int DELETEFAVRESULT = 2;
	public final int DELETEFAVERROR = 3;
	/**
	 * The values SHOWTYPE takes; the adapter branches on them for the count, the items and each
	 * row's layout.
	 */
	public final int RANKTYPE = 0;
	public final int RESTAURANTSTYPE = 1;
	public final int COUPONSTYPE = 2;
	/**
	 * onClick sets COMMONLOADMODEL for tab switches and LOADMOREMODEL for the footer button.
	 */
	private final int COMMONLOADMODEL = 0;
	private final int LOADMOREMODEL = 1;
	private final int REFLUSHMODEL = 2;
	
	int SHOWTYPE;	//current display type
	int MODEL;	//current model, common, loadmore, reflush
	UserFavoriteRanking_data rank_Data;
	UserFavoriteRestaurant_data restaurant_Data;
	/**
	 * Coupon rows as the server returned them. The adapter reads this array directly and counts
	 * null as zero rows.
	 */
	JSONArray couponList;
	Object object;
	
	FavouriteAdapter favouriteAdapter;
	
	Handler D_Favorite_Handler = new FavoriteHandler(this);
	
	
	/**
	 * Copies the beans of the chosen type into a new untyped list. The coupon type, or a null
	 * results list, gives an empty list. It also removes the load-more footer whenever fewer than
	 * page_count rows came back, including when the list is empty.
	 */
	final List change2Object(int type){
		List object_list = new ArrayList();
		if(type == RANKTYPE){
			if(rank_Data.results!=null){
				for(HistoryBean ranking : rank_Data.results){
					object_list.add((Object)ranking);
				}
			}
		}
		else if(type == RESTAURANTSTYPE){
			if(restaurant_Data.results!=null){
				for(RecordBean restaurant : restaurant_Data.results){
					object_list.add((Object)restaurant);
				}
			}
		}
		if(object_list.size() < page_count){
			favoriteList.removeFooterView(footerView);
		}
		
		return object_list;
	}
					
	
	//删除Coupon 收藏
	final void delCouponFavorite(int position) {
		// Sends the id of the coupon at this position together with the user id. The position is
		// also given to the CancelFavouriteResultListener that receives the result.
		JSONObject objAtPosition = couponList.optJSONObject(position);
		ArrayList<Parameter> parms = new ArrayList<Parameter>();
		parms.add(new Parameter("coupons_id", objAtPosition.optInt("id")));
		parms.add(new Parameter("user_id", MyApplication.USER_ID));
		parms.add(new Parameter("invoke", "coupons.details_del"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, parms, true);
		request.setOnRequestResultObjectListener(new CancelFavouriteResultListener(this, position));
		request.request("http://api.example/apic?", 1);
	}

	// 请求加载收藏的优惠信息列表
	final void getCouponList(boolean isShowDialog) {
		// The footer is removed first because the coupon request sends no page parameter, so there
		// is no next page to offer.
		favoriteList.removeFooterView(footerView);
		// When offline it only shows a toast and returns, leaving couponList as it was.
		if (!SystemUtil.isNetWork(mContext)) {
			ToastUtil.show(mContext, "请先设置网络！");
			return;
		}
		ArrayList<Parameter> parms = new ArrayList<Parameter>();
		parms.add(new Parameter("user_id", MyApplication.USER_ID));
		parms.add(new Parameter("invoke", "coupons.details_list"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, parms);
		request.setOnRequestResultArrayListener(new FavouriteListRequestListener(this, isShowDialog));
		request.request("http://api.example/apic?");
	}

	/**
	 * Binds the header, the three tab views and the list, and sends their clicks, plus the
	 * footer's load-more button, to this activity's onClick.
	 */
	public void init(){
		topmenumore = (ImageView) findViewById(R.id.topmenumore);
		topmenuright = (ImageView) findViewById(R.id.topmenuright);
		topmenutitle = (TextView) findViewById(R.id.topmenutitle);
		favoriteList = (RefrushListView) findViewById(R.id.mPulldownListView);
		
		topmenumore.setImageResource(R.drawable.top_more);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("我的收藏");
		topmenuright.setVisibility(View.INVISIBLE);

		ranks = (LinearLayout) findViewById(R.id.ranks);
		ranks.setOnClickListener(this);
		restaurants = (LinearLayout) findViewById(R.id.restaurants);
		restaurants.setOnClickListener(this);
		coupon = (LinearLayout) findViewById(R.id.coupon);
		coupon.setOnClickListener(this);
		
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		// Alpha 120 out of 255 makes the footer about 47% opaque over the list behind it.
		footerView.setBackgroundColor(Color.argb(120, 10, 0, 0));
		loadmore = (Button)footerView.findViewById(R.id.loadmore);
		loading = (RelativeLayout) footerView.findViewById(R.id.loading);
		loadmore.setOnClickListener(this);
		
		
		favoriteList.setOnRefreshListener(new FavoriteRefreshListener(this));
		favoriteList.setOnItemClickListener(new FavouriteItemClickListener(this));
		
		
	}

	/**
	 * Picks the branch by comparing the clicked view's identity with the views bound in init.
	 */
	public void onClick(View view){
		if(view==topmenumore){
			this.finish();
		}
		else if(view == ranks)//ranking favorites
		{
			// Restarts paging at page 1 and empties the shared rows before loading, so the adapter
			// shows an empty list rather than the previous tab's rows while the thread runs.
			current_page = 1;
			ranks.setBackgroundResource(R.drawable.favorites_qiepian_left_click);
			restaurants.setBackgroundResource(R.drawable.favorites_qiepian_center);
			coupon.setBackgroundResource(R.drawable.favorites_qiepian_right);
			SHOWTYPE = RANKTYPE;
			currentObjects.clear();
			if(favouriteAdapter != null){
				favouriteAdapter.notifyDataSetChanged();
			}
			THREADTYPE = LOADDATASTHREAD;
			MODEL = COMMONLOADMODEL;
			showProgressDialog();
			new FavouriteActionThread(this).start();

		}
		else if(view == restaurants)//restaurant favorites
		{
			// Same reset as the ranking tab, but with restaurant rows. The tab backgrounds are
			// updated after the thread has started.
			current_page = 1;
			SHOWTYPE = RESTAURANTSTYPE;
			currentObjects.clear();
			if(favouriteAdapter != null){
				favouriteAdapter.notifyDataSetChanged();
			}
			MODEL = COMMONLOADMODEL;
			THREADTYPE = LOADDATASTHREAD;
			showProgressDialog();
			new FavouriteActionThread(this).start();
			ranks.setBackgroundResource(R.drawable.favorites_qiepian_left);
			restaurants.setBackgroundResource(R.drawable.favorites_qiepian_center_click);
			coupon.setBackgroundResource(R.drawable.favorites_qiepian_right);

		}
		else if(view == coupon)//coupon favorites
		{
			// current_page and currentObjects are left as they are. The adapter switches to
			// couponList on SHOWTYPE alone, so this notify shows whatever couponList already holds
			// until getCouponList's result arrives.
			SHOWTYPE = COUPONSTYPE;
			if(favouriteAdapter != null){
				favouriteAdapter.notifyDataSetChanged();
			}
			getCouponList(false);
			ranks.setBackgroundResource(R.drawable.favorites_qiepian_left);
			restaurants.setBackgroundResource(R.drawable.favorites_qiepian_center);
			coupon.setBackgroundResource(R.drawable.favorites_qiepian_right_click);
		}
		else if(view == loadmore){
				// Asks for the next page; for example, after page 1 current_page becomes 2. In the
				// footer, the button is swapped for the loading view.
				current_page ++;
				MODEL = LOADMOREMODEL;
				loadmore.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
				THREADTYPE = LOADDATASTHREAD;
				new FavouriteActionThread(this).start();
				
		}
	}




	/**
	 * currentObjects has to exist before any tab click clears it. The first load runs with
	 * SHOWTYPE and MODEL at their int default of 0, which means RANKTYPE and COMMONLOADMODEL.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d_myfavorite_activity);
		current_page = 1;
		currentObjects = new ArrayList();
		init();
		
		// When offline, only a toast is shown and no thread is started.
		if(!SystemUtil.isNetWork(this)){
			showToast("网络断开，请重新连接网络...");
		}else{
			THREADTYPE =LOADDATASTHREAD;
			showProgressDialog();
			new FavouriteActionThread(this).start();
		}

	}
	

	/**
	 * All rows come from the outer activity. getCount returns couponList's length on the coupon
	 * tab and currentObjects' size on the other two tabs.
	 */
	public class FavouriteAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		Activity context;
		ListView favouriteListview;
		final d_myfavorite_activity activity;
		public FavouriteAdapter(Activity context, ListView favouriteListview){
			this.activity = d_myfavorite_activity.this;
			inflater = context.getLayoutInflater();
			this.context = context;
			this.favouriteListview = favouriteListview;
		}

		public int getCount() {
			return activity.SHOWTYPE == activity.COUPONSTYPE ? (activity.couponList == null ? 0 : activity.couponList.length()) :activity.currentObjects.size();
		}

		public Object getItem(int position) {
			return activity.SHOWTYPE == activity.COUPONSTYPE ? activity.couponList.optJSONObject(position) : activity.currentObjects.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			FavouriteViewHolder holder = null;
			// Each recycled row keeps its view lookups in the tag. A view hidden for one tab is
			// made visible again by the tabs that use it.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.favorite_listitem, null);
				holder = new FavouriteViewHolder(this);
				holder.titleView = (TextView)convertView.findViewById(R.id.title);
				holder.addressView = (TextView)convertView.findViewById(R.id.time);
				holder.subtitleView = (TextView)convertView.findViewById(R.id.address);
				holder.thumbnailView = (ImageView)convertView.findViewById(R.id.photo);
				holder.photoView = (ImageView)convertView.findViewById(R.id.shoucanghou);
				convertView.setTag(holder);
			}else{
				holder = (FavouriteViewHolder) convertView.getTag();
			}
			
			// Rows alternate in color: even positions get translucent black (alpha 0xb0) and odd
			// ones an opaque color, so rows 0, 2 and 4 all look the same.
			if(position % 2 == 0){
				convertView.setBackgroundColor(Color.parseColor("#b0000000"));
			}else{
				convertView.setBackgroundColor(Color.parseColor("#694f23"));
			}
			
			// A ranking row puts its formatted creation date in the time field and its description
			// as the subtitle, and hides the thumbnail.
			if(activity.SHOWTYPE == activity.RANKTYPE){

				HistoryBean historyBean = (HistoryBean) activity.currentObjects.get(position);
				holder.titleView.setText(historyBean.name);
				holder.addressView.setText(Utils.formatTimeToString(historyBean.createdTime, "yyyy-MM-dd"));
				holder.addressView.setVisibility(View.VISIBLE);
				holder.subtitleView.setText(historyBean.description);
				holder.thumbnailView.setVisibility(View.GONE);
			}else if(activity.SHOWTYPE == activity.RESTAURANTSTYPE){
				RecordBean recordBean = (RecordBean) activity.currentObjects.get(position);
				holder.titleView.setText(recordBean.title);
				holder.addressView.setVisibility(View.GONE);
				holder.subtitleView.setText(recordBean.date);
				
	            holder.thumbnailView.setVisibility(View.VISIBLE);
	            // The image URL is stored as the thumbnail's tag before the loader is called. A
	            // non-null bitmap returned by loadDrawable is shown right away; otherwise the
	            // default image is shown.
	            holder.thumbnailView.setTag(recordBean.content);
				Bitmap bitmap = AsyncImageLoader.getInstance().loadDrawable(context, recordBean.content, new FavouriteImageCallback(this), false);
				if(bitmap==null){
					holder.thumbnailView.setImageResource(R.drawable.default_image);
				}else{
					holder.thumbnailView.setImageBitmap(bitmap);
				}
				
			}else if(activity.SHOWTYPE == activity.COUPONSTYPE) {
				// Missing keys fall back to empty strings through optString. An empty img skips
				// the loader and shows the default image.
				JSONObject jsonObj = activity.couponList.optJSONObject(position);
				holder.titleView.setText(jsonObj.optString("title", ""));
				holder.addressView.setVisibility(View.GONE);
				holder.subtitleView.setText(jsonObj.optString("description", ""));
				String imgUrl = jsonObj.optString("img", "");
				holder.thumbnailView.setVisibility(View.VISIBLE);
				if (TextUtils.isEmpty(imgUrl)) {
					holder.thumbnailView.setImageResource(R.drawable.default_image);
				} else {
					holder.thumbnailView.setTag(imgUrl);
					Bitmap bitmap = AsyncImageLoader.getInstance().loadDrawable(context, imgUrl, new FavouriteImageCallbackAlt(this), false);
					if (bitmap == null)
						holder.thumbnailView.setImageResource(R.drawable.default_image);
					else
						holder.thumbnailView.setImageBitmap(bitmap);
				}
			}
			// A new listener is set on every bind, so the cancel button of a recycled row refers
			// to the row's current position.
			holder.photoView.setOnClickListener(new CancelFavouriteClickListener(this, position));
			
			return convertView;
		}
	}
	
}
