/*
 * Lists the user's saved plans page by page in a pull-to-refresh list. A D_Plan_Thread calls
 * PlanRead_data.getPlanReadResult with the stored user id, the page and the page size. It then
 * sends one message to D_Plan_Handler whose code follows THREADTYPE, or PLANSERROR when no data or
 * no results came back. Each onResume starts again from page 1 with a new myPlans list, and the
 * footer button asks for the following page.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.adapter.PlanEventListAdapter;
import com.telnorix.custom.ui.RefrushListView;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.data.PlanRead_data;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.SystemUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class d_myplan_activity extends BaseActivity {
	// the open list, which the plan detail closes after deleting a plan
	static d_myplan_activity myPlanActivity;
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView topmenutitle;
	RefrushListView plansListView;
	/**
	 * Read from the launch extras. When true, leaving the screen launches MainActivity before
	 * finishing instead of only finishing.
	 */
	private boolean frompush=false;
	PlanRead_data plansData;
	PlanEventListAdapter adapter;
	public Handler D_Plan_Handler = new PlanHandler(this);
	List myPlans;
	View footerView;
	RelativeLayout loading;
	Button loadmore;
	int current_page = 1;	//request param
	int page_count = 10;
	int userid;
	/**
	 * Each thread kind maps to the result code with the same value (0 to 0, 1 to 1, 2 to 2), and 3
	 * is the shared error code.
	 */
	private final int LOADPLANSDATATHREAD = 0;
	private final int LOADMOREPLANSTHREAD = 1;
	private final int REFRUSHPLANSTHREAD = 2;
	private final int LOADPLANSDATERESULT = 0;
	private final int LOADMOREPLANSRESULT = 1;
	private final int REFRUSHPLANSRESULT = 2;
	private final int PLANSERROR = 3;
	
	/**
	 * Appends the last fetched page to myPlans and puts the footer button back in place of the
	 * loading view. A page shorter than page_count, for example 4 plans against 10, removes the
	 * footer. plansData.results must not be null here; D_Plan_Thread reports PLANSERROR in that
	 * case.
	 */
	final void setData(){
		loadmore.setText("更多...");
		loadmore.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		myPlans.addAll(plansData.results);
		if (plansData.results.size() < page_count) {
			plansListView.removeFooterView(footerView);
		}
	}
	

	public void init(){
		topmenumore = (ImageView) findViewById(R.id.topmenumore);
		topmenuright = (ImageView) findViewById(R.id.topmenuright);
		topmenutitle = (TextView) findViewById(R.id.topmenutitle);
		
		topmenumore.setImageResource(R.drawable.top_more);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("我的计划");
		topmenuright.setImageResource(R.drawable.top_icon);
		topmenuright.setOnClickListener(this);

		plansListView = (RefrushListView) findViewById(R.id.plan_list);
		plansListView.setOnItemClickListener(new MyPlanItemClickListen());
		plansListView.setOnRefreshListener(new PlanRefreshListener(this));
		
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		footerView.setBackgroundColor(Color.argb(120, 10, 0, 0));
		loadmore = (Button) footerView.findViewById(R.id.loadmore);
		loading = (RelativeLayout) footerView.findViewById(R.id.loading);
		loadmore.setOnClickListener(this);
	}
	@Override
	public void onBackPressed() {
		// Sends the back key through the header's back button, so the frompush handling applies to
		// both.
		topmenumore.performClick();
	}
	public void onClick(View view) {
		if (view == topmenumore) {
			if(frompush){
				MainActivity.launch(mContext);
				finish();
			}else{
				this.finish();
			}
		} else if (view == topmenuright) {
			JumpActivity.jumpActivity(this, 407);
		}else if(view == loadmore){
			// Moves to the next page and shows the footer's loading view in place of the button
			// while the thread runs.
			current_page ++;
			loadmore.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
			THREADTYPE = LOADMOREPLANSTHREAD;
			
			new D_Plan_Thread().start();

		}
		

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myPlanActivity = this;
		if(getIntent().getExtras()!=null){
			Bundle b = getIntent().getExtras();
			frompush = b.getBoolean("frompush",false);
		}
		setContentView(R.layout.d_myplan_activity);
		
		init();
		// Defaults to 0 when no id is stored; onResume treats 0 as no user and shows an error
		// toast instead of loading.
		userid = (Integer) SharePreferenceManager.query(this, "USERID", 0);
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onDestroy() {
		// The field is cleared only if it still points to this instance, because a newer instance
		// may already have replaced it.
		if (myPlanActivity == this) {
			myPlanActivity = null;
		}
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
		if(!SystemUtil.isNetWork(this)){
			showToast("网络断开，请重新连接网络...");
		}else{
			userid = (Integer) SharePreferenceManager.query(this, "USERID", 0);

			// Each resume rebuilds myPlans from page 1, so coming back to this screen lists the
			// plans again rather than appending them a second time.
			myPlans = new ArrayList();
			current_page = 1;
			if (userid != 0) {
				THREADTYPE =LOADPLANSDATATHREAD;
				showProgressDialog();
				new D_Plan_Thread().start();
			} else {
				Toast.makeText(this, "加载数据错误...", 0).show();
			}
		}
	}

	public class D_Plan_Thread extends Thread {
		final d_myplan_activity activity;
		public D_Plan_Thread(){
			activity = d_myplan_activity.this;
		}
		
		public void run() {
			Message msg = activity.D_Plan_Handler.obtainMessage();
			// The blocking fetch runs off the UI thread. Its result is stored on the activity
			// before the message is sent.
			activity.plansData = PlanRead_data.getPlanReadResult(activity.userid, activity.current_page, activity.page_count);
			if(activity.plansData!=null){
				if(activity.plansData.results!=null){
					if(activity.THREADTYPE == activity.LOADPLANSDATATHREAD){
						msg.what = activity.LOADPLANSDATERESULT;

					}else if(activity.THREADTYPE == activity.LOADMOREPLANSTHREAD){
						
						msg.what = activity.LOADMOREPLANSRESULT;

					}else if(activity.THREADTYPE == activity.REFRUSHPLANSTHREAD){

						msg.what = activity.REFRUSHPLANSRESULT;
					}
				}else{
					msg.what = activity.PLANSERROR;
				}
			}else{
				msg.what = activity.PLANSERROR;

			}
			activity.D_Plan_Handler.sendMessage(msg);
		}
	}

	public class MyPlanItemClickListen implements AdapterView.OnItemClickListener{
		final d_myplan_activity activity;
		public MyPlanItemClickListen(){
			this.activity = d_myplan_activity.this;
		}
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Bundle bundle = new Bundle();
			// The plan at the clicked position is passed as a Serializable, and the cast requires
			// each item in myPlans to implement that interface.
			bundle.putSerializable("plandetail", (Serializable) activity.myPlans.get(position));
			JumpActivity.jumpActivity(activity, 411, bundle);
		}
	}
}
