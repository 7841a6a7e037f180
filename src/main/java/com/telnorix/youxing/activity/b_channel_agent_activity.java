/*
 * Lists agents. onCreate hides the title bar (feature 1, no title), creates an empty abs list,
 * attaches an AgentInfoAdapter and starts an AgentInfoLoadTask. abs must exist before initView
 * because the adapter reads it for its count. The task gets current_page and a page size of 10;
 * its result replaces abs.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telnorix.youxing.R;

import java.util.ArrayList;

public class b_channel_agent_activity extends BaseActivity {
	ArrayList abs;
	AgentInfoAdapter ma;
	int current_page;
	LayoutInflater inflater;
	ListView listView;
	private int page_num;

	public b_channel_agent_activity() {
		current_page = 1;
		page_num = 10;
	}

	private void getData() {
		(new AgentInfoLoadTask(this, this)).execute(
				new Object[] { Integer.valueOf(13), Integer.valueOf(current_page), Integer.valueOf(page_num) });
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.agent_list);
		inflater = LayoutInflater.from(mContext);
		((TextView) findViewById(R.id.agent_title_tv)).setText(R.string.agent_title);
		((Button) findViewById(R.id.agent_back_btn)).setOnClickListener(new AgentBackClickListener(this));
		ma = new AgentInfoAdapter(this);
		listView.setAdapter(ma);
	}

	/**
	 * Scales uniformly so the width equals i and the aspect ratio is kept. For example, 480x320
	 * with i 720 gives a factor of 1.5 and a result of 720x480. Returns null if memory runs out.
	 */
	final Bitmap setBitmap(Bitmap bitmap, int i) {
		Bitmap bitmap1 = null;
		int j = bitmap.getWidth();
		int k = bitmap.getHeight();
		float f = (float) i / (float) j;
		Matrix matrix = new Matrix();
		matrix.postScale(f, f);
		try {
			bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, j, k, matrix, true);
		} catch (OutOfMemoryError outofmemoryerror) {
		}
		return bitmap1;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(1);
		setContentView(R.layout.b_channel_agents);
		abs = new ArrayList();
		initView();
		getData();
	}
}
