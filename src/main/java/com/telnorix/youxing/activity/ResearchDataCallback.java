/*
 * Receives the research survey, adds a fixed "other" option and renders the survey. It acts only
 * when server_code is nonzero; a null result shows noresearch instead.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.view.View;

import com.telnorix.model.TitleBean;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.SystemsQA_data;

class ResearchDataCallback extends DensityTask{
	
	final e_research_activity activity;
	ResearchDataCallback(e_research_activity paramTotal_all_activity,
			Context paramTask) {
		super(paramTask);
		this.activity = paramTotal_all_activity;
	}

	@Override
	protected void onResult(Object result, int server_code) {
		
		if(server_code != 0)
		{
			this.activity.ad = (SystemsQA_data)result;
			if(this.activity.ad != null)
			{
				// 手动添加“其他”选项
				TitleBean other = new TitleBean();
				// The new id equals the old size. For example, three server options give the "其他"
				// entry id 3 at index 3. That makes it the last row, which the adapter and the
				// toggle listener treat as the free-text option.
				other.id = this.activity.ad.content.size();
				other.name = "其他";
				
				this.activity.ad.content.add(this.activity.ad.content.size(), other);
				
			    this.activity.setData();
			}else
			{
				this.activity.noresearch.setVisibility(View.VISIBLE);
			}
		}
	}
}
