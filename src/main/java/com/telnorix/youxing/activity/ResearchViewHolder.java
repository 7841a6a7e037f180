/*
 * Holds the four views of one history row so getView looks them up once, on inflation, and reuses
 * them afterwards.
 */
package com.telnorix.youxing.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ResearchViewHolder {
    final e_research_history_activity activity;

    ResearchViewHolder(e_research_history_activity activity) {
        this.activity = activity;
    }

    TextView issueView;
    TextView contentView;
    ImageView checkIcon;
    RelativeLayout rowLayout;
}
