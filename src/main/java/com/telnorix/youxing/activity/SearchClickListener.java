/*
 * Reads the trimmed text of the search box into the activity's keyword. It then runs a keyword
 * search, or shows a toast when the text is empty.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {

	final a_chihuo_searchlistresult_activity activity;

	SearchClickListener(a_chihuo_searchlistresult_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyword=activity.search_et.getText().toString().trim();
		if(activity.keyword==null||"".equals(activity.keyword)){
			Toast.makeText(activity, "您没有输入任何关键词！", Toast.LENGTH_SHORT).show();
		}else{
			activity.search();
		}
	}

}
