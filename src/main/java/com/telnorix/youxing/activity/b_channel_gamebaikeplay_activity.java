/*
 * Shows a static screen from its layout and sets up the shared top bar with a back icon wired to
 * the activity's click handling, a hidden right icon and a title. It loads no data. init runs
 * once, after setContentView, because every view it looks up comes from that layout.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnorix.youxing.R;

public class b_channel_gamebaikeplay_activity extends BaseActivity {
    private ImageView topmenumore,topmenuright;
    private TextView topmenutitle;
    private ScrollView scrollView1,scrollView2;

    private void init() {
        topmenumore = (ImageView) findViewById(R.id.topmenubtn);
        topmenuright = (ImageView) findViewById(R.id.topmenuright);
        topmenutitle = (TextView) findViewById(R.id.topmenutitle);
        scrollView1=(ScrollView)findViewById(R.id.bcglscrollview);
        scrollView2=(ScrollView)findViewById(R.id.bcglscrollview2);

        topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
        topmenumore.setImageResource(R.drawable.common_topbar_back);
        topmenumore.setOnClickListener(this);
        // INVISIBLE keeps the right icon's space in the bar, unlike GONE.
        topmenuright.setVisibility(View.INVISIBLE);
        topmenutitle.setText("互动");
        topmenutitle.setTextSize(25);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_channel_gamebaikeplay);

        init();
    }
}
