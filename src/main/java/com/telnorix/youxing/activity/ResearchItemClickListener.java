/*
 * Reacts to a history row tap by closing the history screen and messaging e_research_activity's
 * static handler. Row 0 sends message 2; other rows send message 1 carrying the entry's quantity,
 * but only when isGuoQi for that row is false, so checked rows ignore taps.
 */
package com.telnorix.youxing.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.OrderBean;

class ResearchItemClickListener implements AdapterView.OnItemClickListener {
    final ResearchHistoryDataCallback callback;

    ResearchItemClickListener(ResearchHistoryDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (arg2 == 0) {
            callback.activity.finish();
            e_research_activity.MyHandler.sendEmptyMessage(2);
        } else {
            if (!callback.activity.isGuoQi[arg2]) {
                callback.activity.finish();
                Message m = e_research_activity.MyHandler.obtainMessage(1, ((OrderBean) callback.activity.id.results.get(arg2)).quantity);
                e_research_activity.MyHandler.sendMessage(m);
            }
        }
    }

}
