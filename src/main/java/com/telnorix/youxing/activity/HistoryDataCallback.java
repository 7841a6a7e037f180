/*
 * Receives the question history and shows it in the activity's list. It acts only when server_code
 * is nonzero.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.QAAnswers_data;

class HistoryDataCallback extends DensityTask{

	final e_question_history_activity activity;
	HistoryDataCallback(e_question_history_activity paramTotal_all_activity,
			Context paramTask) {
		super(paramTask);
		this.activity = paramTotal_all_activity;
	}

	@Override
	protected void onResult(Object result, int server_code) {
		if(server_code != 0)
		{
			// The result is stored before the null check, so a null reply also clears ad. The
			// adapter is created only when ad is non-null, because HistoryListAdapter reads
			// ad.results on every call.
			this.activity.ad = (QAAnswers_data)result;
			if(this.activity.ad != null)
			{
			   // 初始化列表
			   this.activity.listView.setAdapter(new HistoryListAdapter(this.activity));
			}else
			{
				Toast.makeText(context, "获取数据失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
