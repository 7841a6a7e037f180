/*
 * Shows the question history list: onCreate binds the list, inflater and back button, then
 * HistoryDataCallback fetches request 18 for MyApplication.USER_ID.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.QAAnswers_data;

public class e_question_history_activity extends BaseActivity {

	ListView listView;
	LayoutInflater inflater;
	QAAnswers_data ad;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.e_question_history_activity);
		this.listView = (ListView) this.findViewById(R.id.e_question_history_list);
		this.inflater = LayoutInflater.from(mContext);
		Button btnBack = (Button) this.findViewById(R.id.e_topbar_btn_back);
		btnBack.setOnClickListener(new HistoryCloseListener(this));
		getData();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	private void getData() {
		// The callback is given this activity in both constructor arguments; listView, inflater
		// and ad stay package-visible for code beyond this class.
		HistoryDataCallback task = new HistoryDataCallback(this, this);
		task.execute(18, MyApplication.USER_ID);
	}
}
