/*
 * Shows the survey history list: onCreate binds the list, inflater and back button, then
 * ResearchHistoryDataCallback fetches request 19 for MyApplication.USER_ID. id and isGuoQi are
 * package-visible and are not set in this class.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.QAInvestigate_data;

public class e_research_history_activity extends BaseActivity {

	ListView listView;
	LayoutInflater inflater;
	QAInvestigate_data id;
	boolean[] isGuoQi;// 检测是否过期

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.e_research_history_activity);
		this.listView = (ListView) this.findViewById(R.id.e_question_history_list);
		this.inflater = LayoutInflater.from(mContext);
		Button btnBack = (Button) this.findViewById(R.id.e_topbar_btn_back);
		btnBack.setOnClickListener(new ResearchFinishListener(this));
		getData();
	}

	private void getData() {
		ResearchHistoryDataCallback task = new ResearchHistoryDataCallback(this, this);
		task.execute(19, MyApplication.USER_ID);
	}
}
