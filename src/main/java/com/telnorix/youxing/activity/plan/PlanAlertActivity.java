/*
 * Hosts the plan reminder dialog that PlanAlarmReceiver opens. onCreate passes the intent's extras
 * to PlanAlterDialogFragment as its arguments and gives AlertDialogButtonListener this activity
 * and the plan id. The fragment is added only on a fresh start, because a restored state already
 * brings the fragment back. The back key is routed through handlerBack.
 */
package com.telnorix.youxing.activity.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.util.SystemUtil;

public class PlanAlertActivity extends FragmentActivity {

	/***
	 * 
	 * @Description 返回处理方法
	 * @return void
	 */
	final void handlerBack() {
		// 如果进程还在则关闭，若进程已经被销毁，则打开进入首页
		if(SystemUtil.isActiveActivity(this)){
			// finish runs in both branches; MainActivity is started only when isActiveActivity
			// reports false.
			finish();
		}else{
			finish();
			startActivity(new Intent(this, MainActivity.class));
		}
	}
	
	@Override
	public void onBackPressed() {
		handlerBack();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// A missing planId extra yields 0.
			int planId = getIntent().getIntExtra("planId", 0);
			PlanAlterDialogFragment dialogFragment = PlanAlterDialogFragment
					.newInstance();
			// The plan's title and start time, which the dialog names.
			dialogFragment.setArguments(getIntent().getExtras());
			dialogFragment
					.setOnButtonClickListener(new AlertDialogButtonListener(
							this, planId));
			dialogFragment.show(getSupportFragmentManager(),
					"PlanAlterDialogFragment");
		}
	}

}
