/*
 * Closes the history activity by calling finish on it when the view it is attached to is tapped.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class ResearchFinishListener implements View.OnClickListener {
    final e_research_history_activity activity;

    ResearchFinishListener(e_research_history_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
