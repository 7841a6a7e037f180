/*
 * Shows one survey question whose options can be picked in any number, and sends the picks.
 * getData fetches request 16 sub-type 2 through ResearchDataCallback. setData then shows ad's
 * title, sizes click to the option count and fills the list with ResearchOptionAdapter.
 * postQuestion joins the picked option names, adds the free text when that field is visible, and
 * sends them through ResearchAnswerCallback.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.custom.ui.MyListView;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.SystemsQA_data;

public class e_research_activity extends BaseActivity
{

	public static final int ANOTHER_QUESTION = 1;
	public static final int NEW_QUESTION = 2;

	SystemsQA_data ad;

	/**
	 * Holds one flag per entry of ad.content and is created fresh in setData, so postQuestion
	 * works only after a load.
	 */
	boolean[] click;// 检测item是否被点击

	private MyListView listView;
	LayoutInflater inflater;

	TextView noresearch;
	private TextView txtTitle;
	private Button btnSubmit;

	private ScrollView scroll;

	EditText editAnswer;

	public static Handler MyHandler;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden on entry even though the screen has a text field.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.setContentView(R.layout.e_research_activity);
		((TextView) this.findViewById(R.id.e_topbar_tv_title)).setText(R.string.research_title);

		listView = (MyListView) this.findViewById(R.id.e_question_history_list);
		txtTitle = (TextView) findViewById(R.id.e_research_txt_question);
		this.inflater = LayoutInflater.from(mContext);
		scroll = (ScrollView) findViewById(R.id.e_system_question_scroll);

		Button btnBack = (Button) this.findViewById(R.id.e_topbar_btn_back);
		btnSubmit = (Button) findViewById(R.id.e_question_btn_post);
		noresearch = (TextView) findViewById(R.id.e_research_tv_noresearch);
		editAnswer = (EditText) findViewById(R.id.e_research_other_answer);

		btnBack.setOnClickListener(new ResearchCloseListener(this));
		Button btnSkip = (Button) this.findViewById(R.id.e_topbar_btn_right);
		btnSkip.setVisibility(View.GONE);
		btnSubmit.setOnClickListener(new ResearchSubmitListener(this));
		getData();
		MyHandler = new ResearchHandler(this);

	}

	final void getData()
	{
		ResearchDataCallback task = new ResearchDataCallback(this, this);
		task.execute(16, 2, MyApplication.USER_ID);
	}

	final void postQuestion()
	{// 提交调查问卷
		String answers = "";

		for (int i = 0; i < click.length; i++)
		{
			if (click[i])
			{// 该item被选中
				// Names are joined with commas in option order: picks at 0 and 2 named X and Z
				// give X,Z.
				if (answers.equals(""))
				{
					answers += ad.content.get(i).name;
				}
				else
				{
					answers += ("," + ad.content.get(i).name);
				}
			}
		}

		// With nothing picked, only a toast is shown and no request is sent.
		if (answers.equals(""))
		{
			Toast.makeText(mContext, "\u4eb2\uff0c\u4f60\u8fd8\u6ca1\u6709\u9009\u62e9\u54e6~", Toast.LENGTH_SHORT).show();
		}
		else
		{
			DensityTask task = new ResearchAnswerCallback(this, this);
			// The free text goes out only while editAnswer is visible; otherwise an empty string
			// is sent.
			if (editAnswer.getVisibility() == View.VISIBLE)
			{
				task.execute(17, 1, MyApplication.USER_ID, ad.id,
						answers, editAnswer.getText().toString());
			}
			else
			{
				task.execute(17, 1, MyApplication.USER_ID, ad.id,
						answers, "");
			}

		}
	}

	final void setData()
	{
		scroll.setVisibility(View.VISIBLE);
		noresearch.setVisibility(View.GONE);
		txtTitle.setText(ad.title);
		click = new boolean[ad.content.size()];
		listView.setAdapter(new ResearchOptionAdapter(this));
	}
}
