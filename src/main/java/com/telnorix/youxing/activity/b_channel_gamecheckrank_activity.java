/*
 * Displays a ranking list handed over by the screen that starts it. The intent carries a
 * serializable GuessPriceRanks_data under "rank_data", and its results list goes to RankAdapter
 * for display in the ListView. Nothing is fetched here, and the back icon in the top bar closes
 * the screen.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.data.GuessPriceRanks_data;

import java.util.ArrayList;

public class b_channel_gamecheckrank_activity extends BaseActivity {
    private ImageView topmenuleft,topmenuright;
    private TextView topmenutitle;
    private ListView rankListView;
    private com.telnorix.adapter.RankAdapter mGameCheckRankAdapter;
    private GuessPriceRanks_data ranks_data;
    private ArrayList rank_data_result;

    private void init() {
        topmenuleft = (ImageView) findViewById(R.id.topmenubtn);
        topmenuright = (ImageView) findViewById(R.id.topmenuright);
        topmenutitle = (TextView) findViewById(R.id.topmenutitle);
        rankListView = (ListView) findViewById(R.id.guessgamecheckranklist);
        
        topmenuleft.setImageResource(R.drawable.common_topbar_back);
        topmenuleft.setOnClickListener(this);
        topmenuright.setVisibility(View.INVISIBLE);
        
        topmenutitle.setText("互动");
        topmenutitle.setTextSize(25);
        topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
        
        // Requires the intent to have extras; a missing "rank_data" entry only yields null, which
        // the check below handles.
        ranks_data = (GuessPriceRanks_data) getIntent().getExtras().getSerializable("rank_data");
        // With no data or no results, no adapter is set and the list stays empty.
        if(ranks_data!=null && ranks_data.results!=null){
        	rank_data_result = ranks_data.results;
        	
        	mGameCheckRankAdapter = new com.telnorix.adapter.RankAdapter(this, rank_data_result);
        	rankListView.setAdapter(mGameCheckRankAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == topmenuleft) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_channel_gamecheckrank);
        init();
    }
}
