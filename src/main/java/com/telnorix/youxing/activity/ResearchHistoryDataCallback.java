/*
 * Handles the history request's result: on a nonzero sign it stores the data on the activity,
 * sizes isGuoQi to the result count and installs the adapter and item listener, while a null
 * result shows a failure toast. A sign of 0 changes nothing.
 */
package com.telnorix.youxing.activity;

import android.content.Context;
import android.widget.Toast;

import com.telnorix.task.DensityTask;
import com.telnorix.youxing.data.QAInvestigate_data;

class ResearchHistoryDataCallback extends DensityTask {
    final e_research_history_activity activity;

    ResearchHistoryDataCallback(e_research_history_activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onResult(Object data, int sign) {
        if (sign != 0) {
            activity.id = (QAInvestigate_data) data;
            if (activity.id != null) {
                // The array is made before the adapter so getView can write to every position.
                activity.isGuoQi = new boolean[activity.id.results.size()];
                activity.listView.setAdapter(new ResearchHistoryAdapter(activity));
                activity.listView.setOnItemClickListener(new ResearchItemClickListener(this));
            } else {
                Toast.makeText(context, "获取数据失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
