/*
 * Shows one four-option question and sends the chosen answer. onCreate wires the views and click
 * listeners, then either fetches the question through QuestionDataCallback or, with no user id,
 * opens JumpActivity code 404 with from set to question. setData fills the screen from qaData and
 * preselects the first option. postQuestion sends answer with qaData.id through
 * QuestionAnswerCallback.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.SystemsQA_data;

public class e_question_activity extends BaseActivity
{

	private TextView txtNewDetail;
	private TextView txtA;
	private TextView txtB;
	private TextView txtC;
	private TextView txtD;
	private TextView txtAnswer;
	private TextView txtWinner;
	private TextView txtHelp;

	Button btnA;
	Button btnB;
	Button btnC;
	Button btnD;
	private Button btnSubmit;

	TextView noquestion;

	SystemsQA_data qaData;

	/**
	 * Holds the option's name text, not a letter; setData starts it at option A's name.
	 */
	String answer;
	private RelativeLayout olderlayout;
	/**
	 * Static, so code outside this instance can reach the screen; each onCreate replaces it with a
	 * handler bound to the newest instance.
	 */
	public static Handler MyHandler;
	public static final int REFRESH_QUESTION = 1;
	private ScrollView scroll;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.e_question_activity);
		((TextView) this.findViewById(R.id.e_topbar_tv_title)).setText(R.string.question_title);
		scroll = (ScrollView) findViewById(R.id.e_system_question_scroll);
		Button btnBack = (Button) this.findViewById(R.id.e_topbar_btn_back);
		btnBack.setOnClickListener(new QuestionCloseListener(this));
		Button btnSkip = (Button) this.findViewById(R.id.e_topbar_btn_right);
		btnSkip.setOnClickListener(new QuestionHistoryJumpListener(this));

		txtNewDetail = (TextView) findViewById(R.id.e_question_txt_newdetail);
		txtA = (TextView) findViewById(R.id.e_question_txt_option_a);
		txtB = (TextView) findViewById(R.id.e_question_txt_option_b);
		txtC = (TextView) findViewById(R.id.e_question_txt_option_c);
		txtD = (TextView) findViewById(R.id.e_question_txt_option_d);
		txtAnswer = (TextView) findViewById(R.id.e_question_txt_answer);
		txtWinner = (TextView) findViewById(R.id.e_question_txt_winner);
		txtHelp = (TextView) findViewById(R.id.e_question_txt_help);

		btnA = (Button) findViewById(R.id.e_question_btn_option_a);
		btnB = (Button) findViewById(R.id.e_question_btn_option_b);
		btnC = (Button) findViewById(R.id.e_question_btn_option_c);
		btnD = (Button) findViewById(R.id.e_question_btn_option_d);
		btnSubmit = (Button) findViewById(R.id.e_question_btn_post);

		noquestion = (TextView) findViewById(R.id.e_system_question_noquestion);
		olderlayout = (RelativeLayout) findViewById(R.id.e_question_older);

		btnA.setOnClickListener(new OptionAClickListener(this));
		btnB.setOnClickListener(new OptionBClickListener(this));
		btnC.setOnClickListener(new OptionCClickListener(this));
		btnD.setOnClickListener(new OptionDClickListener(this));
		btnSubmit.setOnClickListener(new QuestionSubmitListener(this));

		// With USER_ID 0 no question is fetched.
		if (MyApplication.USER_ID != 0)
		{// 判断是否程序登录
			getData();
		}
		else
		{
			Bundle bundle = new Bundle();
			bundle.putString("from", "question");
			JumpActivity.jumpActivity(mContext, 404, bundle);
		}

		// Assigned even when the jump replaced the fetch, and only after getData has started its
		// request.
		MyHandler = new QuestionHandler(this);

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	final void getData()
	{// 获取系统问题信息
		// The arguments are request code 16, sub-type 1 and the user id; e_research_activity sends
		// 16 with 2.
		new QuestionDataCallback(this, this).execute(16, 1, MyApplication.USER_ID);
	}

	final void postQuestion()
	{
		QuestionAnswerCallback task = new QuestionAnswerCallback(this, this);
		// Request code 17 with sub-type 0 and an empty extra text; the survey sends 17 with 1.
		// qaData must already be loaded.
		task.execute(17, 0, MyApplication.USER_ID, qaData.id, answer, "");
	}

	final void setData()
	{// 设置数据
		scroll.setVisibility(View.VISIBLE);
		txtNewDetail.setText(qaData.title);
		// content must hold at least four entries, with indices 0 to 3 filling options A to D.
		txtA.setText(qaData.content.get(0).name);
		txtB.setText(qaData.content.get(1).name);
		txtC.setText(qaData.content.get(2).name);
		txtD.setText(qaData.content.get(3).name);

		// The first option starts selected, matching the answer set just below.
		btnA.setBackgroundResource(R.drawable.select_ok);
		btnB.setBackgroundResource(R.drawable.select_not);
		btnC.setBackgroundResource(R.drawable.select_not);
		btnD.setBackgroundResource(R.drawable.select_not);
		answer = qaData.content.get(0).name;
		// With no former entry its block is hidden; otherwise its summary and url fill txtAnswer
		// and txtWinner.
		if (qaData.former != null)
		{
			txtAnswer.setText(qaData.former.summary);
			txtWinner.setText(qaData.former.url);
		}
		else
		{
			olderlayout.setVisibility(View.GONE);
		}

		txtHelp.setText(qaData.explanation);
	}
}
