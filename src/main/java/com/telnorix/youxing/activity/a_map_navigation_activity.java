/*
 * Shows a restaurant on a Baidu map together with the user's position and the distance between
 * them. onCreate seeds the user's coordinates and address from saved preferences and sets up the
 * map manager and view. It then reads the restaurant from the intent in one of three formats and
 * places it as a single overlay item. Fixes arrive through myListener, which onResume registers
 * and onPause removes. getMyLocation requests a fresh fix, shows a progress dialog and runs a
 * one-second LocationTimeoutTask. The static count is incremented by NavigationLocationListener on
 * each fix.
 */
package com.telnorix.youxing.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.telnorix.hotel.HotelMapOverlay;
import com.telnorix.hotel.PoiOverlayItem;
import com.telnorix.model.PlanBean;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.MyApplication.MyGeneralListener;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.RestaurantDetail_data;
import com.telnorix.youxing.model.POI;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.Utils;

import java.util.Timer;

/**
 * 餐厅导航页面
 */
public class a_map_navigation_activity extends BaseActivity {
	private ImageView refreshloaction;
	private HotelMapOverlay overlay;
	TextView mylocation;
	/**
	 * A value of 0.0 in either user coordinate means unknown, and getDistance then shows no
	 * distance.
	 */
	double mylon=0.0;
	double mylat=0.0;
	String myaddress="";
	private Drawable marker;
	private ImageView back;
	private ImageView daohang;
	/**
	 * Restaurant coordinates in degrees, filled by initData.
	 */
	double lon=0.0;
	PoiOverlayItem oi;
	double lat=0.0;
	private String distance="";
	private TextView hotel_distance;
	private TextView hotel_address;
	private TextView hotel_name;
	String name="";
	private String address="";
	private PlanBean restaurant;
	Context context;
	private String from;
	public MapView mMapView = null;
    MapController mMapController = null;
    LocationData locData = null;
    MyLocationOverlay myLocationOverlay=null;
    LocationClient mLocClient;
    Timer t;
    ProgressDialog pd;
    Handler han;
    /**
     * Static fix counter incremented by NavigationLocationListener. getMyLocation takes a snapshot
     * of it before each request.
     */
    static int count=0;
    static int timer_count=0;
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		String lon = (String) SharePreferenceManager.query(this,"lon", "");
		String lat = (String) SharePreferenceManager.query(this,"lat", "");
		// Both saved strings must be non-empty before parsing; otherwise mylon and mylat stay 0.0.
		if(!TextUtils.isEmpty(lat)&&(!TextUtils.isEmpty(lon))) {
			mylon=Double.parseDouble(lon);
			mylat=Double.parseDouble(lat);
		}
		myaddress = (String) SharePreferenceManager.query(this, "myaddress","");
		marker = a_map_navigation_activity.this.getResources().getDrawable(R.drawable.icon_mark);
		han=new MapLocationHandler(this);
		context = this;
		MyApplication app = (MyApplication) this.getApplication();
		// The map manager lives on the application object and is created here only when absent.
		// onDestroy destroys it and sets it to null, so the next screen creates it again.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(this);
			/**
			 * 如果BMapManager没有初始化则初始化BMapManager
			 */
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY",new MyApplication.MyGeneralListener());
		}
		setContentView(R.layout.a_map_navigation);
		// initView must run before initData, because initData writes into the distance, name and
		// address text views.
		initView();
		initData();
		mMapController = mMapView.getController();
		mLocClient = new LocationClient(this);
		/**
		 * 设置地图是否响应点击事件 .
		 */
		mMapView.setBuiltInZoomControls(false);
		mMapView.getController().setZoom(20);
		mMapView.getController().enableClick(true);
		// The overlay and locData must exist before any fix arrives. The listener is only
		// registered in onResume, after onCreate finishes.
		myLocationOverlay = new MyLocationOverlay(mMapView);
		locData=new LocationData();
		// oi stays null when the intent carried no usable restaurant, which leaves the map without
		// a marker.
		if(oi!=null){
			overlay = new HotelMapOverlay(this, marker, mMapView, oi,back);
			overlay.addItem(oi);
			// Clearing first makes the restaurant overlay the only one on the map.
			mMapView.getOverlays().clear();
			mMapView.getOverlays().add(overlay);
			mMapView.refresh();
			// MapCenterRunnable is posted to the view's queue, so it runs after onCreate returns.
			mMapView.post(new MapCenterRunnable(this));
		}
		
	}
	/**
	 * 计算当前位置和餐厅的间距
	 */
	private void getDistance() {
		// A zero latitude or longitude counts as no position, and the label is left empty.
		if (mylat!=0.0&&mylon!=0.0) {
			// Both points are passed longitude first, and the result is truncated to a whole
			// number that is shown as metres below 1000.
			int unformatteDistance = (int) Utils.getDistance(mylon, mylat, lon,
					lat);
			if (unformatteDistance < 1000) {
				distance = Integer.toString(unformatteDistance);
				hotel_distance.setText(distance + "m");
			} else {
				// Kilometres keep one decimal by cutting, not by rounding: 2567 becomes "2.567",
				// which is cut to "2.5" and shown as "2.5km".
				distance = Double.toString((double) unformatteDistance / 1000);
				distance = distance.substring(0, distance.indexOf(".") + 2);
				hotel_distance.setText(distance + "km");
			}
		}else{
			hotel_distance.setText("");
		}

	}
	/**
	 * 请求当前位置，并在等待时显示进度对话框
	 */
	final void getMyLocation() {
		// This local copy shadows the static counter and is handed to LocationTimeoutTask. The
		// task runs at once and then every 1000 ms.
		int count=a_map_navigation_activity.count;
		mLocClient.requestLocation();
		showDialog();
		// t keeps the timer so that onPause can cancel it.
		t=new Timer();
		t.schedule(new LocationTimeoutTask(this, count), 0,1000);
		
	}
	private void initData() {
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			from=bundle.getString("type");
			// The "type" extra selects how the restaurant is read. "A" gives a serialized
			// RestaurantDetail_data, "restaurantDetail" a parcelable POI, and "C" a serialized
			// PlanBean. Any other value leaves name, address and oi at their defaults.
			if("A".equals(from)){
				RestaurantDetail_data detail=(RestaurantDetail_data) bundle.getSerializable("restaurant");
				if(detail!=null){
					name=detail.title;
					address=detail.address;
					lon=detail.longitude;
					lat=detail.latitude;
					// getDistance fills distance before the item is built, so the item carries the
					// same number as the label.
					getDistance();
					// GeoPoint takes microdegrees: a latitude of 31.2 becomes 31200000.
					GeoPoint p=new GeoPoint((int)(lat*1000000), (int)(lon*1000000));
					// An empty distance means the user's position is unknown, and 0.0 is used
					// instead. Otherwise the label's number is passed: metres below 1000 and
					// kilometres above, for example 567 or 2.5.
					if(!"".equals(distance)){
						oi=new PoiOverlayItem(p, false, null, detail.id, 0, 0, name, address, "", "",Double.parseDouble(distance),false);
					}else{
						oi=new PoiOverlayItem(p, false, null, detail.id, 0, 0, name, address, "", "",0.0,false);
					}
				}
			}else if("restaurantDetail".equals(from)){
				POI poi=bundle.getParcelable("poi");
				if(poi!=null){
					name=poi.getTitle();
					address=poi.getAddress();
					lon=poi.getLongitude();
					lat=poi.getLatitude();
					getDistance();
					GeoPoint p=new GeoPoint((int)(lat*1000000), (int)(lon*1000000));
					if(!"".equals(distance)){
						oi=new PoiOverlayItem(p, false, null, poi.getId(), 0, 0, name, address, "", "",Double.parseDouble(distance),false);
					}else{
						oi=new PoiOverlayItem(p, false, null, poi.getId(), 0, 0, name, address, "", "",0.0,false);
					}
				}
			}else if("C".equals(from)){
				restaurant=(PlanBean) bundle.getSerializable("restaurant");
				if(restaurant!=null){
					name=restaurant.title;
					address=restaurant.description;
					lon=restaurant.latitude;
					lat=restaurant.longitude;
					if(restaurant.district!=null&&!"".equals(restaurant.district)){
						// district is treated as kilometres and scaled to whole metres: "1.234"
						// gives 1234 and shows "1.2km", while "0.5" gives 500 and shows "500m".
						int distanceInt=(int) (Double.parseDouble(restaurant.district)*1000);
						if (distanceInt < 1000) {
							hotel_distance.setText(distanceInt + "m");
						} else {
							String beforeFormat = Double.toString((double) distanceInt/ 1000);
							String afterFormat = beforeFormat.substring(0,beforeFormat.indexOf(".") + 2);
							hotel_distance.setText(afterFormat + "km");
						}
					}
					GeoPoint p=new GeoPoint((int)(lat*1e6), (int)(lon*1e6));
					if(restaurant.district!=null&&!"".equals(restaurant.district)){
						// Here the item gets the raw district value, not the formatted label.
						oi=new PoiOverlayItem(p, false, null, restaurant.count, 0, 0, name, address, "", "",Double.parseDouble(restaurant.district),false);
					}else{
						oi=new PoiOverlayItem(p, false, null, restaurant.count, 0, 0, name, address, "", "",0.0,false);
					}
					
				}
				
			}
			// Name and address replace the layout's text only when they are non-empty.
			if(address!=null&&!"".equals(address)){
				hotel_address.setText(address);
			}
			if(name!=null&&!"".equals(name)){
				hotel_name.setText(name);
			}
		}
	}
	private void initView() {
		mMapView = (MapView) findViewById(R.id.a_map_mapview);
		back=(ImageView) findViewById(R.id.back);
		back.setImageResource(R.drawable.driver_navigationbarbg);
		back.setOnClickListener(new NavigationCloseListener(this));
		daohang=(ImageView) findViewById(R.id.mapnavi);
		daohang.setBackgroundResource(R.drawable.bmap_icon_daohang);
		daohang.setOnClickListener(new NavigationStartListener(this));
		mylocation=(TextView) findViewById(R.id.a_map_myloaction);
		if(!"".equals(myaddress)){
			String beijing=myaddress;
			if(beijing!=null&&!"".equals(beijing)&&beijing.contains("上海市")){
				String first=beijing.substring(beijing.indexOf("市")+1, beijing.length());
				mylocation.setText("我在:"+first);
			}
		}
		hotel_name=(TextView) findViewById(R.id.a_map_restaurantname);
		hotel_address=(TextView) findViewById(R.id.a_map_restaurantaddress);
		hotel_distance=(TextView) findViewById(R.id.a_map_restaurantdistance);
		refreshloaction=(ImageView) findViewById(R.id.a_map_myloactionbutton);
		refreshloaction.setOnClickListener(new MyLocationClickListener(this));
	}
	
	private void showDialog() {
		pd=new ProgressDialog(this);
		pd.setTitle("提示");
		pd.setMessage("正在获取当前位置...");
		pd.setCanceledOnTouchOutside(false);
		// The dialog can be cancelled by the back key but not by touches outside it.
		// TimerDismissListener receives every dismissal, including a cancel.
		pd.setCancelable(true);
		pd.setIndeterminate(true);
		pd.show();
		pd.setOnDismissListener(new TimerDismissListener(this));
	}
	@Override
	protected void onDestroy() {
		// The location client is stopped before the map view and the shared map manager are
		// destroyed.
		if (mLocClient != null)
			mLocClient.stop();
		mMapView.destroy();
		MyApplication app = (MyApplication) this.getApplication();
		if (app.mBMapManager != null) {
			app.mBMapManager.destroy();
			app.mBMapManager = null;
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		// t is null until getMyLocation first runs.
		if(t!=null){
			t.cancel();
		}
		mMapView.onPause();
		// This pairs with the registration in onResume, so fixes stop arriving while the screen is
		// paused.
		mLocClient.unRegisterLocationListener(myListener);
		mLocClient.stop();
		super.onPause();
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	};
	@Override
	protected void onResume() {		
		mMapView.onResume();
		mLocClient.registerLocationListener(myListener);
		// The options are rebuilt on every resume: address text, GPS on, and bd09ll coordinates,
		// the Baidu map's own system.
		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		mLocClient.setLocOption(option);
		mLocClient.start();
		super.onResume();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	/**
	 * This initializer runs during construction, before onCreate, so myListener exists by the
	 * first onResume. It holds a reference to this activity.
	 */
	public NavigationLocationListener myListener = new NavigationLocationListener(this);
	/**
	 * Asks whether to install the Baidu Map app. The confirm and cancel buttons are wired to
	 * InstallBaiduMapListener and DismissDialogListener.
	 */
	final void showInstallBaidu(){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new InstallBaiduMapListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}
	
}
