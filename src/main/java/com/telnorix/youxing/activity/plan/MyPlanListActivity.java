/*
 * Lists the signed-in user's plans from the server one page at a time and lets the user open, add
 * or delete them. getPlanList sends the current pageIndex and pageSize and hands the reply to
 * PlanListResultListener. The refresh, click and long-click listeners set in initListener each
 * receive this activity and can reach its package-private fields and methods. Deletion is
 * confirmed through showDeleteDialog, and deletePlan passes the row position on to its callback.
 * When a child screen reports a change, onActivityResult resets paging and reloads from page one.
 */
package com.telnorix.youxing.activity.plan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.adapter.PlanListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;

/**
 * 我的活动计划列表界面
 */
public class MyPlanListActivity extends AbsBaseActivity {

	private ImageButton ibLeft;
	private Button btnRight;

	/**
	 * These fields are package-private, so the listener classes holding this activity can reach
	 * the list, the adapter and the paging state.
	 */
	PullToRefreshListView prlPlanList;
	ListView lvPlanList;
	PlanListAdapter planListAdapter;

	/**
	 * pageIndex starts at 1 and is sent as "page", and pageSize is sent as "limit".
	 * onActivityResult sets pageIndex back to 1 and totalRecord back to 0.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int totalRecord = 0;

	// 请求码
	private static final int REQUEST_CODE_ADD_PLAN = 0x01;
	/**
	 * onActivityResult reloads the list only for these two request codes.
	 */
	private static final int REQUEST_CODE_DETAIL_PLAN = 0x03;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_my_plan_list);
	}

	@Override
	protected void initView() {
		ibLeft = (ImageButton) findViewById(R.id.ibLeft);
		btnRight = (Button) findViewById(R.id.btnRight);

		prlPlanList = (PullToRefreshListView) findViewById(R.id.prlPlanList);
		// This is the ListView inside the pull-to-refresh wrapper. Item listeners go on this inner
		// view, while the refresh listener goes on the wrapper.
		lvPlanList = prlPlanList.getRefreshableView();
	}

	@Override
	protected void initData() {
		getPlanList();
	}

	/**
	 * 
	 * @Description 获取计划列表
	 * @return void
	 */
	final void getPlanList() {
		// Requests page pageIndex, with pageSize rows, for MyApplication.USER_ID. The first load
		// asks for page 1 with limit 20, and the reply goes to PlanListResultListener.
		ArrayList<Parameter> paramList = new ArrayList<Parameter>();
		paramList.add(new Parameter("user_id", MyApplication.USER_ID));
		paramList.add(new Parameter("page", pageIndex));
		paramList.add(new Parameter("limit", pageSize));
		paramList.add(new Parameter("invoke", "plans.read"));

		CommonHttpRequest request = new CommonHttpRequest(mContext, paramList,
				true);
		request.setOnRequestResultArrayListener1(new PlanListResultListener(
				this));
		request.request();
	}

	/**
	 * 
	 * @Description 删除计划
	 * @param planId 计划id
	 * @param position 位置
	 * @return void
	 */
	final void deletePlan(int planId, final int position) {
		// Only the plan id is sent to the server. The row position travels with
		// DeletePlanRequestCallback so the reply can be tied back to that row.
		ArrayList<Parameter> paramList = new ArrayList<Parameter>();
		paramList.add(new Parameter("plan_id", planId));
		paramList.add(new Parameter("invoke", "plans.destroy"));

		CommonHttpRequest request = new CommonHttpRequest(mContext, paramList,
				true);
		request.setOnRequestResultObjectListener(new DeletePlanRequestCallback(
				this, position));
		request.request(1);
	}

	/**
	 * 
	 * @Description 显示删除计划对话框
	 * @param planId 计划id
	 * @param position 位置
	 * @return void
	 */
	final void showDeleteDialog(final int planId, final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.delete_plan_tips));
		builder.setTitle(R.string.delete_plan);
		builder.setPositiveButton(getString(R.string.ok),
				new DeletePlanConfirmListener(this, planId, position));
		builder.setNegativeButton(getString(R.string.cancel),
				new DeletePlanCancelListener(this));
		Dialog dialog = builder.create();
		// A tap outside leaves the dialog open, so it ends through its buttons or the back key.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void initListener() {
		ibLeft.setOnClickListener(new MyPlanBackClickListener(this));
		btnRight.setOnClickListener(new AddPlanClickListener(this));

		prlPlanList.setOnRefreshListener(new PlanListRefreshListener(this));

		// Item listeners attach to lvPlanList, which initView sets, so initView must have run
		// before this method.
		lvPlanList.setOnItemClickListener(new PlanItemClickListener(this));
		lvPlanList.setOnItemLongClickListener(new PlanItemLongClickListener(
				this));
	}

	/**
	 * 
	 * @Description 工具方法：跳往我的计划列表
	 * @param context
	 * @return void
	 */
	public static void launch(Context context) {
		// The activity is started without asking for a result.
		Intent intent = new Intent(context, MyPlanListActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list reloads only when the child returned RESULT_OK with "status" set to true. A
		// false or missing extra leaves the list as it is.
		if (resultCode == MyPlanListActivity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_ADD_PLAN
					|| requestCode == REQUEST_CODE_DETAIL_PLAN) {
				boolean status = data.getBooleanExtra("status", false);
				if (status) {
					pageIndex = 1;
					totalRecord = 0;
					// The adapter reference is dropped together with the paging reset, and then
					// page one is fetched again.
					planListAdapter = null;
					getPlanList();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
