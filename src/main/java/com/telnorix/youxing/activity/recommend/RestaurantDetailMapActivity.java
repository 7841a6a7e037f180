/*
 * Shows where a restaurant is on a Baidu map and how far the user is from it. launch passes a POI
 * in the intent; initData reads it, fills the title and address, queues the marker drawing on the
 * map view and starts a location request with popup set to false. setContentView initialises the
 * map engine before inflating the layout, and initMap, called from initView, must have created
 * mMapView before initRestaurant posts to it. The lifecycle overrides pass each state change on to
 * the MapView.
 */
package com.telnorix.youxing.activity.recommend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.POI;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.LocationManager.Location;

public class RestaurantDetailMapActivity extends BaseDefaultBarActivity {
	// 外部传入数据
	POI poi;

	// 当前地址信息
	Location currentLocation;
	private TextView tvRestaurantTitle;
	private TextView tvRestaurantAddress;
	private ImageView ivLocate;
	TextView tvAddress;
	MyLocationOverlay myLocationOverlay;
	TextView tvDistance;
	MapView mMapView;
	MapController mMapController;

	/**
	 * Guards requestLocation: while it is true, further calls do nothing, so it must be set back
	 * to false before another request can start.
	 */
	boolean locating;

	private void initMap() {
		mMapView = (MapView) findViewById(R.id.mapView_restaurantMap);
		mMapController = mMapView.getController();

		mMapView.setBuiltInZoomControls(false);
		mMapController.setZoom(20.0F);
		mMapController.enableClick(true);

		myLocationOverlay = new MyLocationOverlay(mMapView);
	}

	private void initRestaurant() {
		tvRestaurantTitle.setText(poi.getTitle());
		tvRestaurantAddress.setText(poi.getAddress());

		// Marker drawing is queued on the map view's UI-thread queue rather than run during setup.
		mMapView.post(new RestaurantMapMarkerRunnable(this));
	}

	public static void launch(Context context, POI poi) {
		Intent intent = new Intent(context, RestaurantDetailMapActivity.class);
		intent.putExtra("poi", poi);
		context.startActivity(intent);
	}

	/********************************************************************************
	 * 网络相关
	 ********************************************************************************/
	// 请求定位
	final void requestLocation(boolean popup) {
		if (!locating) {
			locating = true;
			// While locating, the address label shows the locating text and the distance is
			// hidden.
			tvAddress.setText(R.string.request_location);
			tvDistance.setVisibility(View.GONE);
			// 开始定位
			LocationManager
					.getInstance(this.getApplicationContext())
					.requestLocation(
							new RestaurantLocationListener(this, popup));
		}
	}

	/********************************************************************************
	 * 方法
	 ********************************************************************************/
	// 提示安装百度
	final void showInstallBaidu() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
		alertDialog.setTitle("提示");
		alertDialog.setPositiveButton("确认", new BaiduMapDownloadClickListener(
				this));
		alertDialog.setNegativeButton("取消", new DialogDismissClickListener(
				this));
		alertDialog.create().show();
	}

	@Override
	protected void initData() {
		// The POI comes only from the "poi" extra set by launch, and initRestaurant reads its
		// title and address directly.
		poi = getIntent().getParcelableExtra("poi");
		initRestaurant();
		requestLocation(false);
	}

	@Override
	protected void initListener() {
		ivLocate.setOnClickListener(new MapLocateClickListener(this));
		ibRight.setOnClickListener(new MapNaviClickListener(this));
	}

	@Override
	protected void setContentView() {
		// The map engine is initialised before the layout that contains the MapView is inflated.
		super.mApplication.initMapEngine();
		setContentView(R.layout.restaurant_detail_map_activity);
	}

	@Override
	protected void initView() {
		super.initView();
		initBack();
		setTitle("餐厅位置");
		ibRight.setImageResource(R.drawable.drive);
		tvRestaurantTitle = (TextView) findViewById(R.id.textview_restaurant_title);
		tvRestaurantAddress = (TextView) findViewById(R.id.textview_restaurant_address);
		tvDistance = (TextView) findViewById(R.id.distance);
		ivLocate = (ImageView) findViewById(R.id.imageview_autolocate);
		tvAddress = (TextView) findViewById(R.id.textview_address);
		initMap();
	}

	@Override
	protected void onDestroy() {
		// The map is destroyed before the base class teardown runs.
		mMapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}
}
