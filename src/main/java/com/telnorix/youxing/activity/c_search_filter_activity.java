/*
 * Builds a search filter screen and returns the chosen conditions to the caller. The conditions
 * are a search radius picked on a seek bar, a from/to time range from four spinners, an area and
 * business-district pair, and service-facility tags laid out in rows of up to three. onCreate must
 * load the hour and minute arrays before initView, because the spinners are built from them.
 * adjustDisplay runs after initView because it reads the tag container's margin. Seek bar
 * callbacks update distance_result, tag listeners fill tiaojian, and the district listener sets
 * business_districtID. getAllCondition reads all of these when confirm is pressed.
 */
package com.telnorix.youxing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.model.ArticleBean;
import com.telnorix.model.IdNameBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.Allarea_data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class c_search_filter_activity extends BaseActivity {

	private TextView distance_one;
	private TextView distance_two;
	private TextView distance_five;
	private TextView distance_ten;
	private TextView distance_all;
	
	/**
	 * Static, so the density-based values written by adjustDisplay also apply to later instances
	 * of this activity.
	 */
	private static int TEXTSIZE = 15;
	private static int PADDING = 10;
	
	private ImageView confirm;//确定按钮
	private ImageView back;//返回按钮
	private TextView title;//标题栏
	Spinner area;//区域
	Spinner business_district;//商圈
	int business_districtID;//商圈id
	
	
	private Spinner from_hour, from_min;//开始时间
	private Spinner to_hour, to_min;//结束时间
	private SeekBar seekBar;//seekbar
	
	private String[] hour;
	private String[] min;
	
	public static final int C_FILTER_RESULTCODE=20;
	
	//按钮距离
	private int distance_result=0;
	//水平方向
	LinearLayout service_facilities;
	private static final int MAX=20;//每行的字数
	private int row_index=0;//行数据
	/**
	 * Together with weights and row_index, this is running layout state for initChildView; nothing
	 * here resets it between calls.
	 */
	private HashMap map=new HashMap();//key 按钮是第几行 value 该行的字数
	private HashMap weights=new HashMap();//key 按钮是第几行 value 该行的权重
	/**
	 * Pixel width of a one-slot tag; a row holds three slots in total.
	 */
	private int one_weight;//一个权重的宽度
	
	private int two_weight;//两个权重的宽度
	private int three_weight;//三个权重的宽度
	
	ArrayList<IdNameBean> data;
	
	//存放商圈
	ArrayList businessCircles;
	
	/**
	 * 根据屏幕象素设置不同的宽度
	 */
	private void adjustDisplay(){
        // Sets the tag text size and padding for the density bucket and computes the three tag
        // widths. Densities below 1 fall into the last branch. Example: width 1080 and leftMargin
        // 20 give one_weight (1080-20-40)/3 = 340, two_weight 690, and three_weight 1040, which
        // equals three 340 tags plus two 10px gaps.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        //手机屏幕的宽度
        int  width = dm.widthPixels; 
        int leftMargin=((LinearLayout.LayoutParams)service_facilities.getLayoutParams()).leftMargin;
        float density=dm.density;
        if(density>=1&&density<1.5){
        	TEXTSIZE=11;
        	PADDING=5;
        }else if(density>=1.5&&density<2){
        	TEXTSIZE=13;
        	PADDING=7;
        }else{
        	TEXTSIZE=15;
        	PADDING=9;
        }
        one_weight=(width-20-2*leftMargin)/3;
        // The extra 10 matches the left margin initChildView gives each tag after the first in a
        // row, so a two-slot tag lines up with two one-slot tags.
        two_weight=2*one_weight+10;
        three_weight=width-2*leftMargin;
	}
	
	/**
	 * 根据设备象素调整控件的位置
	 */
	private void adjustViewPosition(){
	    DisplayMetrics dm = new DisplayMetrics();
	    WindowManager wm = getWindowManager();
	    wm.getDefaultDisplay().getMetrics(dm);
	    float density=dm.density;
	    
	    RelativeLayout.LayoutParams  params=(RelativeLayout.LayoutParams)distance_two.getLayoutParams();
	    RelativeLayout.LayoutParams  params1=(RelativeLayout.LayoutParams)distance_ten.getLayoutParams();
	    
	    // Both ranges leave the XML positions unchanged; only densities of 2 and above, or below
	    // 1, move the 2 km and 10 km labels beside the 5 km label with 100px gaps.
	    if((density>=1&&density<1.5)||(density>=1.5&&density<2)){
	    	
	    }else{
	    	params.addRule(RelativeLayout.LEFT_OF, distance_five.getId());
	    	params.setMargins(0, 0, 100, 0);
	    	params1.addRule(RelativeLayout.RIGHT_OF, distance_five.getId());
	    	params1.setMargins(100, 0, 0, 0);
	    	distance_two.setLayoutParams(params);
	    	distance_ten.setLayoutParams(params1);
	    }
	}
	
	private void initView(){
		//服务设施
		service_facilities=(LinearLayout)findViewById(R.id.service_facilities);
		//搜索半径
		distance_one=(TextView)findViewById(R.id.c_distance_searchradius_onekm);
		distance_two=(TextView)findViewById(R.id.c_distance_searchradius_twokm);
		distance_five=(TextView)findViewById(R.id.c_distance_searchradius_fivekm);
		distance_ten=(TextView)findViewById(R.id.c_distance_searchradius_tenkm);
		distance_all=(TextView)findViewById(R.id.c_distance_searchradius_all);
		
		adjustViewPosition();
		//确定按钮
		confirm=(ImageView)findViewById(R.id.right);
		confirm.setImageResource(R.drawable.service_confirm);
		confirm.setOnClickListener(this);
		//返回按钮
		back=(ImageView)findViewById(R.id.left);
		back.setImageResource(R.drawable.back_area_on);
		back.setOnClickListener(this);
		//标题栏
		title=(TextView)findViewById(R.id.head_center);
		title.setTextColor(Color.parseColor("#CC33CC"));
		title.setText("筛选");
		//时间、区域和商圈的spinner
		setSpinnerDataAndListener();
		//seekBar
		seekBar=(SeekBar)findViewById(R.id.seekBar);
		// The listener is attached after this call, so this value triggers no callback and
		// the initial label and distance_result are set directly.
		seekBar.setProgress(0);
		refreshDistanceText(0);
		
		seekBar.setOnSeekBarChangeListener(new DistanceSeekBarListener(this));
	}
	
	/**获取商圈*/
	private void getAllareaData(){
		AreaListLoader m=new AreaListLoader(c_search_filter_activity.this,this);
		m.execute(8);
	}
	
	/**
	 * Only the exact progress values 0, 20, 46, 75 and 100 change anything. Each one highlights
	 * its label and sets distance_result to 1, 2, 5, 10 or 0 (the "all" label). Any other progress
	 * leaves the highlight and distance_result as they were.
	 */
	final void refreshDistanceText(int distance) {
		switch (distance) {
		case 0:
			distance_one.setTextColor(Color.parseColor("#FF0066"));
			distance_two.setTextColor(Color.WHITE);
			distance_five.setTextColor(Color.WHITE);
			distance_all.setTextColor(Color.WHITE);
			distance_ten.setTextColor(Color.WHITE);
			distance_result=1;
			break;
		case 20:
			distance_one.setTextColor(Color.WHITE);
			distance_two.setTextColor(Color.parseColor("#FF0066"));
			distance_five.setTextColor(Color.WHITE);
			distance_all.setTextColor(Color.WHITE);
			distance_ten.setTextColor(Color.WHITE);
			distance_result=2;
			break;
		case 46:
			distance_one.setTextColor(Color.WHITE);
			distance_two.setTextColor(Color.WHITE);
			distance_five.setTextColor(Color.parseColor("#FF0066"));
			distance_all.setTextColor(Color.WHITE);
			distance_ten.setTextColor(Color.WHITE);
			distance_result=5;
			break;
		case 75:
			distance_one.setTextColor(Color.WHITE);
			distance_two.setTextColor(Color.WHITE);
			distance_five.setTextColor(Color.WHITE);
			distance_all.setTextColor(Color.WHITE);
			distance_ten.setTextColor(Color.parseColor("#FF0066"));
			distance_result=10;
			break;
		case 100:
			distance_one.setTextColor(Color.WHITE);
			distance_two.setTextColor(Color.WHITE);
			distance_five.setTextColor(Color.WHITE);
			distance_all.setTextColor(Color.parseColor("#FF0066"));
			distance_ten.setTextColor(Color.WHITE);
			distance_result=0;
			break;
		}
	}
	
	/**初始化服务设施*/
	private void getServices(){
		// The listener is built with this activity, and the dialog is turned off before execute.
		ServiceListLoader processor = new ServiceListLoader(this,this);
		processor.setShowDialog(false);
        processor.execute(new Object[] { 2, 1, 5 });
	}
	
	//选中的服务设施条件
	HashMap tiaojian=new HashMap();
	
	/**初始化水平view*/
	private void initChildView(LinearLayout childContainer){
		// Places each item of data into the row containers made by initFatherView. A row moves to
		// the next one when adding the tag would reach 20 characters, exceed 3 slots, or give a
		// fourth tag. Each item advances at most one row, so the data.size() rows created are
		// always enough.
		for(int i=0;i<data.size();i++){
			if(i!=0){
				String text=data.get(i).name;
				//字符的id
				int id=data.get(i).id;
				//字符的个数
				int textcount=text.length();
				
				// This is the current row before any wrap; its child count and stored totals
				// decide whether the new tag fits.
				LinearLayout container=(LinearLayout)childContainer.getChildAt(row_index);
				//本行中已有多少个按钮(按钮个数)
				int containerChild=container.getChildCount();
				
				//本行需要的权重
				int weight;
				//本按钮需要的宽度
				int width_weight;
				
				//1-6个字符
				if(textcount>0&&textcount<=6){
					//权重为1
					width_weight=one_weight;
					weight=1;
				}else if(textcount>6&&textcount<=12){
					//权重为2
					width_weight=two_weight;
					weight=2;
				}else{
					//权重为3
					width_weight=three_weight;
					weight=3;
				}
				//行数   权重总和
				int sum_weight=weight+(Integer)weights.get(row_index);
				//行数    该字符的总数
				int sum=textcount+(Integer)map.get(row_index);
				//如果字数达到20个、按钮已有3个或权重超过3  需要换行
				if(sum>=MAX||containerChild>=3||sum_weight>3){
					row_index++;
					//新的一行只计算本按钮的字数和权重
					sum=textcount;
					sum_weight=weight;
				}
				container=(LinearLayout)childContainer.getChildAt(row_index);
				//容器已经存在
				TextView text_view=new TextView(c_search_filter_activity.this);
				text_view.setGravity(Gravity.CENTER);
				text_view.setPadding(PADDING, PADDING, PADDING, PADDING);
				text_view.setTextColor(Color.WHITE);
				text_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXTSIZE);
				text_view.setBackgroundResource(R.drawable.filter_profile);
				
				// Only tags after the first in a row get the 10px left gap counted in two_weight.
				if(container.getChildCount()>0){
					LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(width_weight,LinearLayout.LayoutParams.WRAP_CONTENT);
					param.setMargins(10, 0, 0, 0);
					text_view.setLayoutParams(param);
				}else{
					text_view.setLayoutParams(new LinearLayout.LayoutParams(width_weight,LinearLayout.LayoutParams.WRAP_CONTENT));
				}
				text_view.setId(id);
				
				text_view.setText(text);
				text_view.setOnClickListener(new ConditionTagSelectListener(this));
				container.addView(text_view);
				//每行的字数保存
				map.put(row_index,sum);
				//每行的权重保存
				weights.put(row_index,sum_weight);
				
			}else{
				String text=data.get(i).name;
				//字符的id
				int id=data.get(i).id;
				//字符的个数
				int textcount=text.length();
				
				LinearLayout container=(LinearLayout)childContainer.getChildAt(row_index);
				TextView text_view=new TextView(c_search_filter_activity.this);
				//第一条记录的权重
				int fristWeight=0;
				//第一个的宽度
				int first_width=0;
				// The first item uses cut-offs of 5 and 10 characters instead of 6 and 12. It also
				// gets ConditionTagToggleListener, while every other tag gets
				// ConditionTagSelectListener.
				if(textcount>0&&textcount<=5){
					fristWeight=1;
					first_width=one_weight;
				}else if(textcount>0&&textcount<=10){
					fristWeight=2;
					first_width=two_weight;
				}else{
					fristWeight=3;
					first_width=three_weight;
				}
				
				LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(first_width,LinearLayout.LayoutParams.WRAP_CONTENT);
				text_view.setGravity(Gravity.CENTER);
				text_view.setPadding(PADDING, PADDING, PADDING, PADDING);
				text_view.setTextColor(Color.WHITE);
				text_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXTSIZE);
				text_view.setBackgroundResource(R.drawable.filter_profile);
				text_view.setId(id);
				text_view.setText(text);
				text_view.setLayoutParams(param);
				
				text_view.setOnClickListener(new ConditionTagToggleListener(this));
				container.addView(text_view);
				//每行的字数保存
				map.put(row_index,textcount);
				//每行的权重保存
				weights.put(row_index,fristWeight);
			}
		}
	}
	
	/**初始化父view*/
	private void initFatherView(LinearLayout childContainer){
		// Adds one full-width horizontal row per data item, with a 10px top gap on every row but
		// the first. It then fills the rows, so data must be set before this runs.
		for(int i=0;i<data.size();i++){
			if(i!=0){
				LinearLayout textView=new LinearLayout(this);
				textView.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 10, 0, 0);
				textView.setLayoutParams(params);
				childContainer.addView(textView,i);
			}else{
				LinearLayout textView=new LinearLayout(this);
				textView.setOrientation(LinearLayout.HORIZONTAL);
				textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				childContainer.addView(textView,i);
			}
		}
		//初始化加载水平view
		initChildView(childContainer);
	}
	/**动态初始化水平view*/
	final void setBottomView(LinearLayout childContainer){
		initFatherView(childContainer);
	}
	
	/**
	 * From and to spinners share one adapter per array. Selection 0 is also the value
	 * getAllCondition reads if the user changes nothing.
	 */
	private void setSpinnerDataAndListener() {
		from_hour = (Spinner)findViewById(R.id.from_hour);
		from_min = (Spinner)findViewById(R.id.from_min);
		to_hour = (Spinner)findViewById(R.id.to_hour);
		to_min = (Spinner)findViewById(R.id.to_min);
		area = (Spinner) findViewById(R.id.area);
		business_district = (Spinner) findViewById(R.id.business_district);
		
		area.setOnItemSelectedListener(new BusinessDistrictSelectedListener(this));
		business_district.setOnItemSelectedListener(new BusinessDistrictIdListener(this));
		
		ArrayAdapter<String> hourAdapter = new ArrayAdapter<String>(this, R.layout.street_spinner_layout, hour);
		hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		from_hour.setAdapter(hourAdapter);
		from_hour.setSelection(0);
		
		to_hour.setAdapter(hourAdapter);
		to_hour.setSelection(0);
		
		ArrayAdapter<String> minAdapter = new ArrayAdapter<String>(this, R.layout.street_spinner_layout, min);
		minAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		from_min.setAdapter(minAdapter);
		from_min.setSelection(0);
		
		to_min.setAdapter(minAdapter);
		to_min.setSelection(0);
	}

	/**
	 * Fills the district spinner with the content of each ArticleBean listed for that index in
	 * Constants.AREAS_BOX. An empty list shows a toast and installs an empty adapter in place of
	 * the previous districts.
	 */
	final void refreshBusinessDistrict(Spinner spinner,int currentProvince) {
		businessCircles = ((Allarea_data) Constants.AREAS_BOX.get(currentProvince)).business;
		if (businessCircles.size() > 0) {
			String[] temp = new String[businessCircles.size()];
			for (int i = 0; i < businessCircles.size(); i++) {
				temp[i] = ((ArticleBean) businessCircles.get(i)).content;
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.street_spinner_layout, temp);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			business_district.setAdapter(adapter);
			business_district.setSelection(0);
		} else {
			Toast.makeText(this, "抱歉，该区域暂无相关商圈信息", Toast.LENGTH_SHORT).show();
			business_district.setSelection(Spinner.INVALID_POSITION);
			business_district.setAdapter(new ArrayAdapter<String>(this,R.layout.street_spinner_layout, new String[] {}));
		}
	}

	/**点击确定按钮时汇总所有条件
	 * 返回时间、距离、服务设施id和商圈id*/
	private void getAllCondition(){
		// Joins the keys of tiaojian with commas; for example, keys 3 and 7 give "3,7", and no
		// selected tags give "". HashMap iteration order decides the order of the ids.
		StringBuffer sb=new StringBuffer();
		ArrayList list = new ArrayList();
		//遍历map集合，取出键
		Set<Map.Entry<Integer, String>> allmap=tiaojian.entrySet();
		Iterator<Map.Entry<Integer, String>> it=allmap.iterator();
		
		while(it.hasNext()){
			Map.Entry<Integer, String> me=it.next();
			list.add(me.getKey());
		}
		for(int i=0;i<list.size();i++){
			if(i!=list.size()-1){
				sb.append(list.get(i)+",");
			}else{
				sb.append(list.get(i));
			}
		}
		
		String ids = sb.toString();
		int range = distance_result;
		String from = hour[from_hour.getSelectedItemPosition()];
		String to = hour[to_hour.getSelectedItemPosition()];
		String min1 = min[from_min.getSelectedItemPosition()];
		String min2 = min[to_min.getSelectedItemPosition()];
		// For example, hour entries "08" and "22" with minute entries "30" and "00" give
		// "08:30-22:00".
		String time = from + ":" + min1 + "-" + to + ":" + min2;
		Intent intent=new Intent();
		intent.putExtra("time", time);
		intent.putExtra("distance", range);
		intent.putExtra("service_ids", ids);
		intent.putExtra("area_id", business_districtID);
		// Uses the custom code C_FILTER_RESULTCODE, so the caller must check for 20 rather than
		// RESULT_OK.
		setResult(C_FILTER_RESULTCODE, intent);
		this.finish();
	}
	
	/**响应事件  返回和确定按钮*/
	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.left:
			this.finish();
			break;
		case R.id.right:
			getAllCondition();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c_search_filter);

		hour = getResources().getStringArray(R.array.hour);
		min = getResources().getStringArray(R.array.min);
		initView();
		adjustDisplay();
		getAllareaData();
		getServices();
	}
}
