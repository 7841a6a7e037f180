/*
 * Map screen for search results. initData turns the intent's list into PoiOverlayItem markers.
 * onCreate builds the map, a PoiOverlay over those markers and a location client, while onResume
 * and onPause start and stop location updates. The "type" extra selects the input: "A" reads
 * RankingsDetail_data, "C" reads PlanBean. ResultMapLocationListener writes each fix back into
 * count, mylat, mylon, myaddress and locData. getMyLocation starts a location request with a
 * progress dialog and a repeating timer task. The application's BMapManager is created here when
 * missing and destroyed in onDestroy.
 */
package com.telnorix.youxing.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.model.PlanBean;
import com.telnorix.hotel.PoiOverlay;
import com.telnorix.hotel.PoiOverlayItem;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.MyApplication.MyGeneralListener;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.RankingsDetail_data;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;
import java.util.Timer;

public class c_search_resultmap_activity extends BaseActivity {

	/**
	 * Replaced by a new dialog on every showDialog call; MapDismissListener is attached to it.
	 */
	ProgressDialog progressDialog;
	LocationClient mLocClient;
	Handler han;
	private ImageView back;

	private TextView title;
	private ImageView tolist;
	private LinearLayout bottomview;

	/**
	 * Raw list of PoiOverlayItem markers handed as is to PoiOverlay; it stays null when the intent
	 * has no usable entries or the type is neither A nor C.
	 */
	ArrayList geoList;

	/**
	 * Static, so the value is shared across instances; ResultMapLocationListener increments it per
	 * non-null fix and getMyLocation snapshots it.
	 */
	static int count = 0;
	static int timer_count = 0;
	/**
	 * Coordinates of the last fix from ResultMapLocationListener; both stay 0 until one arrives.
	 */
	double mylon = 0;
	double mylat = 0;
	String myaddress = "";
	TextView mylocation;
	private String from;
	private String topbar_title = "";
	private Drawable marker;
	PoiOverlay itemOverlay;
	public MapView mMapView = null;
	MapController mMapController = null;
	MyLocationOverlay myLocationOverlay = null;

	LocationData locData = null;
	/**
	 * Built during field initialization, so it exists before onCreate; registered in onResume and
	 * unregistered in onPause.
	 */
	public ResultMapLocationListener myListener = new ResultMapLocationListener(this);
	private ImageView getmylocation;
	Timer timer;

	public Animation in;

	public Animation out;

	/**
	 * Needs setContentView and initData to have run first: it looks up views and reads from, and a
	 * null from throws at the equals check.
	 */
	private void initView() {

		getmylocation = (ImageView) this.findViewById(R.id.getmylocation_iv);

		getmylocation.setOnClickListener(new ResultMapMyLocationClickListener(this));

		mMapView = (MapView) findViewById(R.id.bmapView);

		// 地图放在BOTTOMVIEW上面，所以需要计算一下地图的大小。
		int mapheight = mScreenHeight - Utils.dipToPx(this, 250);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, mapheight);
		layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottomview);

		// 重新设置地图的layoutparams
		mMapView.setLayoutParams(layoutParams);

		bottomview = (LinearLayout) this.findViewById(R.id.bottomview);

		back = (ImageView) this.findViewById(R.id.top_back_img);
		back.setImageResource(R.drawable.top_btn_back);
		back.setOnClickListener(this);

		title = (TextView) findViewById(R.id.top_txt);
		title.setTextColor(Color.parseColor("#CC33CC"));
		tolist = (ImageView) this.findViewById(R.id.top_comment_img);

		// Any other type leaves the title empty and the list icon at its layout default.
		if (from.equals("A")) {

			title.setText(topbar_title);
			tolist.setImageResource(R.drawable.map_selector);

		} else if (from.equals("C")) {

			title.setText("地图模式");
			tolist.setImageResource(R.drawable.map_selector);

		}

		tolist.setOnClickListener(this);

		mylocation = (TextView) this.findViewById(R.id.mylocation_tv);
		String address = (String) SharePreferenceManager.query(this,
				"myaddress", "");
		if (address != null && !"".equals(address)) {
			// Only the text after the first 市 is kept, so 北京市海淀区 is shown as 海淀区.
			if (address.contains("市")) {
				address = address.substring(address.indexOf("市") + 1,
						address.length());
			}
			mylocation.setText("我在:" + address);
		} else {
			mylocation.setText("无法获取到您当前的位置");
		}
	}

	/**
	 * 显示过度对话框
	 */
	private void showDialog() {
		// The dialog can be cancelled with the back key but not by touching outside; its dismiss
		// listener is set after show.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("正在获取当前位置...");

		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		progressDialog.setOnDismissListener(new MapDismissListener(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Both the back icon and the list icon simply finish this activity.
		switch (id) {
		case R.id.top_back_img:
			this.finish();
			break;
		case R.id.top_comment_img:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		han = new LocationHandler(c_search_resultmap_activity.this);
		MyApplication app = (MyApplication) this.getApplication();
		// The shared map manager is created only when the application has none; onDestroy destroys
		// it and resets the field so the next map screen creates it again.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(this);
			/**
			 * 如果BMapManager没有初始化则初始化BMapManager
			 */
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY",
					new MyApplication.MyGeneralListener());
		}

		// Order matters: initData fills from and geoList, which initView and the PoiOverlay read,
		// and setContentView must come before the findViewById calls in initView.
		initAnimation();
		initData();
		marker = this.getResources().getDrawable(R.drawable.pin_red);
		setContentView(R.layout.c_search_resultmap_activity);
		initView();

		mMapController = (MapController) mMapView.getController();
		mLocClient = new LocationClient(this);

		mMapView.setBuiltInZoomControls(false);
		mMapView.getController().setZoom(12);
		mMapView.getController().enableClick(true);

		myLocationOverlay = new MyLocationOverlay(mMapView);
		locData = new LocationData();

		// geoList may still be null here when the intent gave no usable points.
		itemOverlay = new PoiOverlay(marker, mContext, mMapView, geoList,
				bottomview);

		itemOverlay.addItem(geoList);

		// Clearing first leaves the POI overlay as the only overlay until
		// ResultMapLocationListener adds the my-location overlay.
		mMapView.getOverlays().clear();
		mMapView.getOverlays().add(itemOverlay);

		mMapView.refresh();

		// post queues GeoItemRunnable on the UI thread, so it runs after onCreate returns.
		mMapView.post(new GeoItemRunnable(this));

	}

	/**
	 * 初始化动画
	 * */
	private void initAnimation() {
		in = AnimationUtils.loadAnimation(this, R.anim.hyperspace_in);
		out = AnimationUtils.loadAnimation(this, R.anim.hyperspace_out);
	}

	public void initData() {

		// getExtras returns null for an intent without extras, and this line then throws.
		from = this.getIntent().getExtras().getString("type");

		if ("A".equals(from)) {

			topbar_title = this.getIntent().getExtras().getString("title");

			ArrayList<RankingsDetail_data> data = (ArrayList<RankingsDetail_data>) this
					.getIntent().getSerializableExtra("ranking_data");
			if (data != null && data.size() > 0) {
				geoList = new ArrayList();
				for (RankingsDetail_data rankingData : data) {
					// A zero coordinate counts as missing; entries with either coordinate at 0, or
					// with no Chinese character in the address, are skipped.
					if (rankingData.latitude != 0 && (rankingData.longitude) != 0) {
						if(Utils.hasChinese(rankingData.address)){
							// Degrees are scaled by 1E6 and truncated to integer microdegrees:
							// 39.915 becomes 39915000.
							GeoPoint point = new GeoPoint((int) ((rankingData.latitude) * 1E6),
									(int) ((rankingData.longitude) * 1E6));
							boolean is_fav = rankingData.is_fav == 1 ? true : false;

							LocationManager lm = LocationManager.getInstance(mContext
									.getApplicationContext());
							LocationManager.Location location = lm.getLocation();
							// Distance is recomputed only when a last known location exists;
							// otherwise the entry keeps its own distance.
							if (location != null)
								rankingData.distance = (int) Utils.getDistance(
										location.getLongitude(), location.getLatitude(),
										rankingData.longitude, rankingData.latitude);
							
							// images.items needs at least one entry. The distance is divided by
							// 1000, so 2500 becomes 2.5.
							PoiOverlayItem overlayItem =new PoiOverlayItem(
									point, is_fav, (com.telnorix.model.ContactInfo) rankingData.images.items.get(0),
									rankingData.restaurant_id, rankingData.is_self,
									rankingData.ranking, rankingData.title, rankingData.address,
									rankingData.recommend_text, rankingData.share_url, Double.valueOf(rankingData.distance)/1000, false);
							overlayItem.setMarker(marker);
							geoList.add(overlayItem);
						}
					}
				}
			}
		} else if ("C".equals(from)) {

			ArrayList<PlanBean> data = (ArrayList<PlanBean>) this
					.getIntent().getSerializableExtra("data");
			if (data != null && data.size() > 0) {
				geoList = new ArrayList();
				for (PlanBean rankingData : data) {
					if (rankingData.longitude != 0 && (rankingData.latitude) != 0) {
						if(Utils.hasChinese(rankingData.description)){
							GeoPoint point = new GeoPoint((int) ((rankingData.longitude) * 1E6),
									(int) ((rankingData.latitude) * 1E6));

							// district goes through Double.parseDouble, so a null or non-numeric
							// value throws and stops the screen from loading.
							PoiOverlayItem overlayItem = new PoiOverlayItem(
									point, rankingData.enabled, rankingData.contact,
									rankingData.count, 1,
									0, rankingData.title, rankingData.description,
									rankingData.city, rankingData.email, Double.parseDouble(rankingData.district), false);
							
							overlayItem.setMarker(marker);
							geoList.add(overlayItem);
						}
					}
				}
			}
		}
	}

	/**
	 * 请求定位，显示对话框并启动超时计时
	 */
	final void getMyLocation() {
		// count is saved before the request and handed to ResultMapLocationTimeoutTask, which starts at
		// once and repeats every 1000 ms.
		int currentCount = count;
		mLocClient.requestLocation();
		showDialog();
		// Each call replaces the timer field, and onPause cancels only the latest timer.
		timer = new Timer();
		timer.schedule(new ResultMapLocationTimeoutTask(
				this, currentCount), 0, 1000);
	}

	@Override
	protected void onDestroy() {
		if (mLocClient != null)
			mLocClient.stop();
		mMapView.destroy();
		MyApplication app = (MyApplication) this.getApplication();
		// The shared manager is destroyed together with this screen, so another map screen's
		// onCreate starts a fresh one.
		if (app.mBMapManager != null) {
			app.mBMapManager.destroy();
			app.mBMapManager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Stops the timeout task while paused; timer stays null if getMyLocation was never called.
		if (timer != null) {
			timer.cancel();
		}

		mMapView.onPause();

		// Unregistering and stopping here pairs with the register and start in onResume, so no
		// fixes arrive while paused.
		mLocClient.unRegisterLocationListener(myListener);

		mLocClient.stop();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// Each resume re-registers the listener and restarts the client with address lookup, GPS
		// and bd09ll coordinates; the "all" address type lets getAddrStr return text.
		mMapView.onResume();
		mLocClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		mLocClient.setLocOption(option);
		mLocClient.start();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map view keeps its own state in the same bundle, restored in onRestoreInstanceState.
		mMapView.onSaveInstanceState(outState);
	}
}
