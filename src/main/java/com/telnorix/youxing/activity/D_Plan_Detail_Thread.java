/*
 * Runs one network request for the plan detail screen on a background thread and reports the
 * outcome to that screen's handler. The activity sets its THREADTYPE field before starting the
 * thread: 0 loads the plan and, if not yet cached, the shared style list; 1 deletes the plan; 2
 * saves edits read from the activity's fields and views. Results are written back into activity
 * fields, and one message is sent to the handler at the end in every case.
 */
package com.telnorix.youxing.activity;

import android.os.Message;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.PlanShow_data;
import com.telnorix.youxing.data.PlansDestroy_data;
import com.telnorix.youxing.data.PlansUpdate_data;
import com.telnorix.youxing.data.StylesAll_data;

/** Http请求-线程 **/
public class D_Plan_Detail_Thread extends Thread {
	final d_plan_detail_activity activity;

	public D_Plan_Detail_Thread(d_plan_detail_activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Taking the message from the activity's handler binds it to that handler, so the final
		// sendMessage delivers it there.
		Message msg = activity.D_Plan_Detail_Handler.obtainMessage();
		switch (activity.THREADTYPE) {
		
		case 0:// 加载计划详情
			activity.planShow = PlanShow_data.getPlanShowResult(MyApplication.USER_ID, activity.myPlan.category);
			if(Constants.STYLES_BOX == null){
				// Fetched once and kept in a shared static; setData uses it to name the plan's
				// style.
				Constants.STYLES_BOX = StylesAll_data.getStylesAllResult(1, 10);
			}
			
			if(activity.planShow != null){
				
				// A returned object without an id counts as a failure, the same as null.
				if(activity.planShow.id != null){
					msg.what = 0;// 加载成功
				}else{
					msg.what = 1;// 加载失败
				}
				
			}else{
				msg.what = 1;
			}
			break;

		case 1:// 删除计划
			activity.planDestory = PlansDestroy_data.getPlansDestroyResult(activity.myPlan.category);
			if(activity.planDestory != null){
				if(activity.planDestory.plan_id != null){
					// Success needs the server to echo the id it was asked to delete, e.g.
					// category 12 and plan_id "12" give code 4.
					if(Integer.valueOf(activity.planDestory.plan_id).equals(activity.myPlan.category)){
						msg.what = 4;// 删除成功
					}else{
						msg.what = 5;// 删除失败
					}	
				}else{
					msg.what = 5;
				}
			}else{
				msg.what = 5;
			}
			
			break;

		case 2:// 更新计划
			// Any non-null response counts as success; planShow must already be loaded, which the
			// confirm click checks.
			if(PlansUpdate_data.getPlansUpdateResult(activity.planShow.id, MyApplication.USER_ID, activity.restaurant_id, activity.planDetailName.getText().toString(), 
					activity.longtitude, activity.latitude,
					activity.planAddress.getText().toString(), activity.comply_time,activity.remind_time, 30, activity.remindType) != null){
				msg.what  = 2;// 更新成功
			}else{
				msg.what = 3;// 更新失败
			}
			break;

		default:
			break;
		}
		activity.D_Plan_Detail_Handler.sendMessage(msg);

	}
}
