/*
 * Shows restaurant markers on a map, keeps one selected item with a bubble over it, and binds a
 * detail panel to that item. A marker tap runs onTap, which deselects the other items and then
 * either deselects the tapped one or binds and focuses it; the arrow listeners call focusItem with
 * a new index. The package's listeners and tasks read and write the package-private fields
 * selectedItem, selectedIndex, items, mapView and normalMarker, so those fields hold the state
 * they all share. Favorite changes and detail loads run as background tasks whose results update
 * the items and the panel.
 */
package com.telnorix.hotel;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.model.ContactInfo;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.c_search_resultmap_activity;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.DialogUtil;

import java.util.ArrayList;

public class PoiOverlay extends ItemizedOverlay{
	
	
	// 用户ID
	private int userId = 0;
	// 详情面板
	private LinearLayout detailPanel;
	// 当前选中的标注点
	PoiOverlayItem selectedItem;
	
	/**
	 * The constructor casts its Context to this activity type, so the overlay can only be built
	 * from that activity; navigation, dialogs and tasks all use it.
	 */
	c_search_resultmap_activity activity;
	/**
	 * Index into items of the focused entry; the arrow listeners step it, and focusItem and
	 * bindDetailPanel overwrite it.
	 */
	int selectedIndex = 0;
	/**
	 * The caller's list itself, not a copy; each element is cast to PoiOverlayItem, and list order
	 * is the order the arrows step through.
	 */
	ArrayList items;
	/**
	 * Always this, set at the end of the constructor; listeners such as BubbleClickListener reach
	 * updateItem through it.
	 */
	PoiOverlay overlay;
	MapView mapView;
	private Drawable selectedMarker;
	Drawable normalMarker;
	/**
	 * Display density, read in the constructor; showBubble picks its offsets from it.
	 */
	private float density = 0;
	
	public PoiOverlay(Drawable drawable, Context context, MapView mapView,ArrayList overlays,LinearLayout detailPanel) {
		super(drawable,mapView);
		
		activity = (c_search_resultmap_activity)context;

		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);  
		DisplayMetrics dm = new DisplayMetrics();  
		wm.getDefaultDisplay().getMetrics(dm);  	
		density = dm.density;
		

		this.mapView = mapView;
		this.detailPanel = detailPanel;
		this.items = overlays;
		
		// Set to 0 when no user id is stored; the favorite methods read it again before each
		// request, so a login made later is picked up.
		userId = (Integer) SharePreferenceManager.query(context, "USERID",0);
		
		selectedMarker = context.getResources().getDrawable(R.drawable.marker_focused_stage);
		normalMarker = context.getResources().getDrawable(R.drawable.marker_normal_stage);
		
		overlay = this;
	}
	
	
	/**
	 * The distance argument becomes the task's requestMode, which decides which screen opens when
	 * the detail arrives.
	 */
	void loadRestaurantDetail(int subject_id, int distancemeters) {
		RestaurantDetailTask task = new RestaurantDetailTask(this,
				activity, distancemeters);
		task.execute(Integer.valueOf(21), Integer.valueOf(subject_id), Integer.valueOf(userId));
	}
	
	/**
	 * Reads the last stored location and address from preferences and opens map navigation from
	 * there to endPoint; without a stored location it only shows a toast.
	 */
	void navigateTo(GeoPoint endPoint,String endName){
		

		String str_lon = (String) SharePreferenceManager.query(activity, "lon", "0");
		// A missing key defaults to "0", which parses to 0 and leads to the no-location branch; a
		// non-numeric stored value makes parseDouble throw NumberFormatException.
		double startlon = Double.parseDouble(str_lon);
		
		String str_lat = (String) SharePreferenceManager.query(activity, "lat", "0");
		double startlat = Double.parseDouble(str_lat);
		
		String str_address = (String) SharePreferenceManager.query(activity, "myaddress", "");
		String startAddr = str_address;
		
		// A zero on either coordinate counts as no location.
		if (startlon!= 0 && startlat != 0) {
			

			NaviPara para = new NaviPara();
			// GeoPoint takes integer microdegrees, latitude first; for example, 31.2304 becomes
			// 31230400, and the cast cuts off any further digits.
			para.startPoint = new GeoPoint((int) (startlat * 1E6),(int) (startlon * 1E6));
			para.startName = startAddr;
			para.endPoint = endPoint;
			para.endName = endName;
			
			// If the navigation call throws BaiduMapAppNotSupportNaviException, a dialog offers to
			// fetch the app through InstallMapAppListener or to close.
			try {

				BaiduMapNavigation.openBaiduMapNavi(para, activity);

			} catch (BaiduMapAppNotSupportNaviException e) {

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
				builder.setTitle("提示");
				builder.setPositiveButton("确认", new InstallMapAppListener(this));
				builder.setNegativeButton("取消", new CancelDialogListener(this));
				builder.create().show();
			}
			
		} else {

			Toast.makeText(activity, "无法获取您当前位置，导航失败",
					Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	void openDetail(PoiOverlayItem detailItem) {
		// The flag is cleared even when detailItem is null and no dialog opens.
		Constants.FROM_GROUPDINNER = false;// 开启的是餐厅详情
		if(detailItem!= null)
		{
			ContactInfo restaurant = detailItem.getRestaurant();
			HotelShareExecutor executor = new HotelShareExecutor(this, restaurant,detailItem);
			DialogUtil.showDialog(activity, 0, executor);
		}
		
	}
	
	
		/** 取消收藏 */
		final void removeFavorite(int restaurantId,int selectedIndex) {
			// 判断是否登录
			userId = (Integer) SharePreferenceManager.query(activity, "USERID",0);
			// Without a stored user id no request is made; the user gets a toast and is sent on
			// through JumpActivity with a bundle that marks the map as the origin.
			if (userId != 0) {// 已登录调收藏接口
				// selectedIndex travels as the task's requestMode, so the result updates and
				// rebinds the item that was selected when the request started, even if the
				// selection has moved since.
				CancelFavoriteTask task = new CancelFavoriteTask(this, activity,selectedIndex);
				task.execute(Integer.valueOf(11), Integer.valueOf(0), Integer.valueOf(userId),
						Integer.valueOf(0), Integer.valueOf(restaurantId));
			} else {
				Toast.makeText(activity, "您还未登录，请登录", Toast.LENGTH_SHORT).show();
				Bundle b = new Bundle();
				b.putString("from", "map_model");
				b.putBoolean("isSingle", true);
				JumpActivity.jumpActivity(activity, 404, b);
			}
		}

		/** 添加收藏 */
		final void addFavorite(int restaurantId,int selectedIndex) {
			// 判断是否登录
			userId = (Integer) SharePreferenceManager.query(activity, "USERID",	0);
			// Same login check and redirect as removeFavorite, with its own request arguments.
			if (userId != 0) {// 已登录调收藏接口
				AddFavoriteTask task = new AddFavoriteTask(this, activity,selectedIndex);
				task.execute(Integer.valueOf(9), Integer.valueOf(userId), Integer.valueOf(restaurantId));
			} else {
				Toast.makeText(activity, "您还未登录，请登录", Toast.LENGTH_SHORT).show();
				Bundle b = new Bundle();
				b.putString("from", "map_model");
				b.putBoolean("isSingle", true);
				JumpActivity.jumpActivity(activity, 404, b);
			}
		}


		

		/**
		 * Removes the map view's RelativeLayout children first, then adds a new bubble only for a
		 * selected item, so for a deselected item it only removes.
		 */
		private void showBubble(final PoiOverlayItem item) {
			for(int i=0;i<mapView.getChildCount();i++) {
				if (mapView.getChildAt(i) instanceof RelativeLayout) {
					mapView.removeViewAt(i);
				}
			}
			
			if(item.isSelected()==true) {
				final View popupView =activity.getLayoutInflater().inflate(R.layout.map_bubble, null);
				//获取气泡title文本框
				final TextView textview_title = (TextView) popupView.findViewById(R.id.title);	
				//获取气泡的address文本框
				final TextView textview_address= (TextView) popupView.findViewById(R.id.phonenum);	
				//气泡的title和address赋值
				textview_title.setText(item.getItemTitle());
				textview_address.setText(item.getItemSnippet());	
				
				//气泡的点击事件监听
				popupView.setOnClickListener(new BubbleClickListener(this,item));
			
				// 按屏幕密度确定气泡的纵向偏移
				int desity = 0;
				// Density picks the vertical offset; for example, 1.5 gives -70, and anything
				// below 1.0 or from 2.0 up falls through to -90.
				if (density >= 1.0 && density < 1.5) {
					desity = -50;
					} else if (density >= 1.5 && density < 2.0) {
						desity = -70;
					} else {
						desity = -90;
						}	
				
				//为插入气泡做准备
				int disfoverly = 0;
				// The horizontal offset is -15 for density from 1.0 to below 1.5, and -20 for
				// every other density.
				if (density >= 1.0 && density < 1.5) {
					disfoverly = -15;
					} else if (density >= 1.5 && density < 2.0) {
						disfoverly = -20;
					} else {
						disfoverly = -20;
						}					
				
				// 81：底部居中对齐标注点
				final MapView.LayoutParams layoutParam = new MapView.LayoutParams(
						MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
						item.getPoint(), disfoverly, desity, 81);
				// The bubble is added as a child of the map view, anchored at the item's point
				// with the offsets above.
				mapView.addView(popupView, layoutParam);
			} 
		}			


		/**
		 * Makes focusedItem the selection, resets the markers when isChanged is 1, then shows its
		 * bubble, fills the detail panel, sets the arrows and animates the map to it. onTap passes
		 * 0 because it has already reset the markers itself, while the arrow listeners pass 1.
		 */
		public void  focusItem(OverlayItem focusedItem,int selectedIndex, int isChanged) {	
			this.selectedItem = (PoiOverlayItem)focusedItem; 	
			this.selectedIndex = selectedIndex; 			
			if(isChanged == 1) {
				
				int size = items.size();		
				
				for(int i=0; i<size; i++) {
					if(i != selectedIndex) {
						PoiOverlayItem ii = (PoiOverlayItem)items.get(i);
						ii.setSelected(false); // 取消选中
						ii.setMarker(normalMarker); // 未选中的标注图展示
						overlay.updateItem(ii); //刷新标注图
					}
				}			
				selectedItem.setSelected(true); //选中
				selectedItem.setMarker(selectedMarker); //刷新标注图
				overlay.updateItem(selectedItem);
				
				this.mapView.refresh();
			}

			
			// Runs after the selection state is set, since showBubble adds a bubble only for a
			// selected item.
			showBubble(selectedItem);
			
			//将组排号显示在标注图上面	
			int restaurantsCount =items.size();
			final TextView textview= (TextView)detailPanel.findViewById(R.id.restaurant_indexinfo); 
			// A serial number of 0 means none, so the label is hidden; any other value is shown
			// after the "N0." prefix.
			if(selectedItem.getSerialNumber()==0) {
				textview.setVisibility(View.INVISIBLE);
			} else {
				textview.setVisibility(View.VISIBLE);
				textview.setText("N0." + selectedItem.getSerialNumber());
			} 				
				
			((TextView)detailPanel.findViewById(R.id.restaurant_name)).setText(selectedItem.getItemTitle());
			((TextView)detailPanel.findViewById(R.id.restaurant_address)).setText(selectedItem.getItemSnippet());	
			
			//将是否被收藏图片显示在标注图上面
			ImageButton imagebutton = (ImageButton)detailPanel.findViewById(R.id.favorite_butn);
			if(selectedItem.isFavorite()) {
				imagebutton.setBackgroundResource(R.drawable.bar_button_favorite_on_stage);
			} else {
				imagebutton.setBackgroundResource(R.drawable.bar_button_favorite_off_stage); 
			}

			  TextView distanceLable = ((TextView)
					  detailPanel.findViewById(R.id.restaurant_distance));
			  
			  
			  // Meters are the kilometre value times 1000, truncated: 0.4567 km shows "456m",
			  // while 2.3456 km gives 2345, then the string "2.345", cut to one decimal place as
			  // "2.3km".
			  int distanceMeters = (int)(selectedItem.getDistanceKm() * 1000);
			  
			  if (distanceMeters < 1000) {
			  
			  distanceLable.setText(distanceMeters + "m"); } else { String
			  distanceKm = Double.toString(distanceMeters / 1000.0); String
			  distanceShow = distanceKm.substring(0, distanceKm.indexOf(".") + 2);
			  distanceLable.setText(distanceShow + "km"); }
			 
			
			ImageView ivLeft = (ImageView)detailPanel.findViewById(R.id.left_arrow);
			ImageView ivRight = (ImageView)detailPanel.findViewById(R.id.right_arrow);
			// The left arrow steps to the next item, so it is active only while a later index
			// exists; the right arrow steps back and is active above index 0. Alpha 120 dims a
			// disabled arrow.
			if(this.selectedIndex < restaurantsCount -1) { 				
				ivLeft.getBackground().setAlpha(255);
				ivLeft.setClickable(true);
			} else {						
				ivLeft.getBackground().setAlpha(120);			
				ivLeft.setClickable(false);
			}
			
			if(this.selectedIndex > 0) {				
				ivRight.getBackground().setAlpha(255);				
				ivRight.setClickable(true);
			} else {			
				ivRight.getBackground().setAlpha(120);	
				ivRight.setClickable(false);		
			}

			mapView.getController().animateTo(selectedItem.getPoint());
		}
		 
		 /**
		  * Makes detailItem the selection and attaches fresh listeners to every panel control on
		  * each call; the favorite tasks call it again after a result to refresh the favorite
		  * icon.
		  */
		 public void bindDetailPanel(final PoiOverlayItem detailItem, int mSelectedIndex) {
			 LinearLayout layout_fanpai = (LinearLayout)detailPanel.findViewById(R.id.locationlayout);
			 layout_fanpai.setOnClickListener(new NaviClickListener(this));
				this.selectedItem = detailItem;
				this.selectedIndex = mSelectedIndex;
				ImageView ivLeft = (ImageView)detailPanel.findViewById(R.id.left_arrow);
				ImageView ivRight = (ImageView)detailPanel.findViewById(R.id.right_arrow);
				 int restaurantsCount = items.size();
			 
				// This check disables the left arrow only past the last index, so at the last
				// index the arrow stays active and NextClickListener's own check stops the step.
				if (selectedIndex > restaurantsCount - 1) {
					// 到了饭店列表右边的边界
					ivLeft.getBackground().setAlpha(120);
					ivLeft.setClickable(false);
				} else {
					ivLeft.getBackground().setAlpha(255);
					ivLeft.setClickable(true);
				}
			 
				if (selectedIndex <= 0) {
					// 到了饭店列表左边的边界
					ivRight.getBackground().setAlpha(120);
					ivRight.setClickable(false);
				} else {
					ivRight.getBackground().setAlpha(255);
					ivRight.setClickable(true);
				}
	
			// 下一个
			ivLeft.setOnClickListener(new NextClickListener(this, restaurantsCount));
			// 上一个
			ivRight.setOnClickListener(new PrevClickListener(this));
			// 详细
			ImageButton ivDetail = (ImageButton)detailPanel.findViewById(R.id.info_button);
			ivDetail.setOnClickListener(new DetailClickListener(this));
	
			// 收藏
			ImageButton ivFavorite = (ImageButton)detailPanel.findViewById(R.id.favorite_butn);
			
			// The icon follows the item's favorite flag, which the favorite tasks have already
			// updated by the time they rebind.
			if(selectedItem.isFavorite()) {
				ivFavorite.setBackgroundResource(R.drawable.bar_button_favorite_on_stage);
			} else {
				ivFavorite.setBackgroundResource(R.drawable.bar_button_favorite_off_stage);
			}
			
			ivFavorite.setOnClickListener(new FavoriteClickListener(this));
			// 定位
			ImageButton ivLocation = (ImageButton)detailPanel.findViewById(R.id.location_button);
			ivLocation.setOnClickListener(new LocationClickListener(this));
			
			ImageButton ivHotelShare = (ImageButton)detailPanel.findViewById(R.id.share_button);
			ivHotelShare.setOnClickListener(new HotelShareClickListener(this));
		 }
		 
		 
		 /**
		  * Handles a marker tap: every other item is deselected first, then the tapped one
		  * toggles.
		  */
		 @Override
		 protected boolean onTap(int index) {
			// 当前被点击的点
			 final PoiOverlayItem i = (PoiOverlayItem) items.get(index);

			// 取消其他标注点的选中
			 for (int m = 0; m <items.size(); m++) {
					if (m != index) {
						final PoiOverlayItem ii = (PoiOverlayItem) items
								.get(m);
						ii.setSelected(false); // 取消选中
						ii.setMarker(normalMarker); // 未选中的标注图展示
						overlay.updateItem(ii); // 刷新标注图
					}
				}
			
			

			// Tapping the selected marker again deselects it; showBubble then finds it unselected
			// and adds no bubble, and the panel keeps its last binding.
			if (i.isSelected() == true) {// 现在是选中状态的，需要取消
				i.setSelected(false);
				i.setMarker(normalMarker);
				showBubble(i);
			} else {// 现在是未选中状态的，需要选中

				

				i.setSelected(true);
				i.setMarker(selectedMarker);
				
				// Binding first sets selectedItem and selectedIndex, and focusItem gets isChanged
				// 0 because the loop above has already reset the other markers.
				bindDetailPanel(i, index);
				
				focusItem(i,index,0);

			}
			
			// Both branches change the tapped item's marker, so the item is pushed to the overlay
			// and the map redrawn here.
			overlay.updateItem(i);
			
			mapView.refresh();

			return true;

		}
		


		

}
