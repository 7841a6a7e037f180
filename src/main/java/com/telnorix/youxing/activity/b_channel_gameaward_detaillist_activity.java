/*
 * Shows a winner list for one interaction. onCreate reads interaction_id from the intent extras
 * and, if it is non-zero, starts a WinnerDisplayActivity with execute when a network is available.
 * freshUI replaces the list adapter with a PhoneAdapter over the list it is given. Both the top
 * bar's left icon and the back button close the screen.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnorix.adapter.PhoneAdapter;
import com.telnorix.youxing.R;
import com.telnorix.youxing.util.SystemUtil;

import java.util.List;

public class b_channel_gameaward_detaillist_activity extends BaseActivity {
	private ListView awardsdetaillist;
	private Button gameaward_detail_back;
	private int interaction_id;
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView topmenutitle;

	final void freshUI(List list) {
		awardsdetaillist.setAdapter(new PhoneAdapter(this, list));
	}

	private void init() {
		topmenumore = (ImageView) findViewById(R.id.topmenu_more);
		topmenuright = (ImageView) findViewById(R.id.topmenu_right);
		topmenutitle = (TextView) findViewById(R.id.topmenu_title);
		gameaward_detail_back = (Button) findViewById(R.id.gameaward_detail_back);
		awardsdetaillist = (ListView) findViewById(R.id.gameaward_detail_list);
		topmenumore.setImageResource(R.drawable.topmenu_back);
		topmenutitle.setText("获奖名单");
		topmenutitle.setTextSize(25F);
		topmenutitle.setTextColor(Color.parseColor("#FFF26DAF"));
		// INVISIBLE hides the right icon but keeps its space in the layout.
		topmenuright.setVisibility(4);
		topmenumore.setOnClickListener(this);
		gameaward_detail_back.setOnClickListener(this);
	}

	private void loadData(int i) {
		// With no network, only a toast is shown and no load is started.
		if (!SystemUtil.isNetWork(this)) {
			showToast("当前网络无法连接，请稍后再试！");
		} else {
			(new WinnerDisplayActivity(this, this))
					.execute(new Object[] { Integer.valueOf(41),
							Integer.valueOf(i) });
		}
	}

	@Override
	public void onClick(View view) {
		if (view == topmenumore || view == gameaward_detail_back)
			finish();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.b_channel_gameaward_detail_list);
		init();
		Bundle bundle1 = getIntent().getExtras();
		// The launching intent must carry extras; a missing interaction_id reads as 0, which skips
		// loading and leaves the list empty.
		interaction_id = bundle1.getInt("interaction_id");
		if (interaction_id != 0)
			loadData(interaction_id);
	}
}
