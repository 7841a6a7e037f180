/*
 * Entry screen of the guessing game, with a start button and a ranks button. Each onResume
 * requests the current term for the current user, and the ranks button refuses to run until
 * pricesCurrent_data is set. Starting a guess passes through a chain: a time-window check outside
 * debug mode, then verifyLogin, then verifyPhone. verifyPhone either reloads user info, shows a
 * DialogUtil dialog that opens UserInfoJumpTask, or loads the game data with
 * InteractionsShowCallback. changeObject maps game data into a DetailHolder, and jump opens the
 * result screen with a ProfileHolder.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.model.DetailHolder;
import com.telnorix.model.ProfileHolder;
import com.telnorix.model.ReportBean;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.InteractionsShow_Data;
import com.telnorix.youxing.data.PricesCurrent_data;
import com.telnorix.youxing.util.DebugUtil;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

public class b_channel_gamemain_activity extends BaseActivity {

    private ImageView topmenumore, topmenuright;
    private TextView topmenutitle;
    private TextView hudongqishu;
    private Button guessgamestartbtn, guessgamecheckranksbtn;
    PricesCurrent_data pricesCurrent_data;
    private Dialog dialog;
    private boolean fromad = false;
    /**
     * Sent unchanged with the ranks request; 0 is its only value in this class.
     */
    private int limit = 0;

    /**
     * 封装DetailHolder对象
     */
    final DetailHolder changeObject(InteractionsShow_Data in) {
        // Only the first term is read, so in.terms must hold at least one ReportBean. The holder
        // is filled from that term and its plan, and getUrl chooses the owner field.
        DetailHolder holder = new DetailHolder();
        ReportBean reportBean = (ReportBean) in.terms.get(0);

        holder.setAuthor(reportBean.name);
        holder.setDescription(getUrl(in));
        holder.setCount(reportBean.type);
        holder.setTitle(reportBean.plan.title);
        holder.setSubtitle(reportBean.plan.description);
        holder.setStatus(reportBean.id);

        return holder;
    }

    private String getUrl(InteractionsShow_Data in) {
        // The owner field is chosen by mDensity: at or below 1.0 it is url, above 1.0 and below
        // 1.5 it is description, and at 1.5 or more it is name. For example, exactly 1.0 matches
        // the first test before the second is checked, 1.33 takes the second branch and 2.0 the
        // third.
        String url = "";
        if (mDensity <= 1.0) {
            url = ((ReportBean) in.terms.get(0)).owner.url;
        } else if (mDensity >= 1.0 && mDensity < 1.5) {
            url = ((ReportBean) in.terms.get(0)).owner.description;
        } else if (mDensity >= 1.5) {
            url = ((ReportBean) in.terms.get(0)).owner.name;
        }
        return url;
    }

    private void init() {
        topmenumore = (ImageView) findViewById(R.id.topmenubtn);
        topmenuright = (ImageView) findViewById(R.id.topmenuright);
        topmenutitle = (TextView) findViewById(R.id.topmenutitle);
        hudongqishu = (TextView) findViewById(R.id.guessgamehudongqishu);

        topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
        topmenumore.setImageResource(R.drawable.common_topbar_back);
        topmenumore.setOnClickListener(this);
        topmenutitle.setText("互动");
        topmenutitle.setTextSize(25);
        topmenuright.setVisibility(View.INVISIBLE);

        guessgamestartbtn = (Button) findViewById(R.id.guessgamestartbtn);
        guessgamestartbtn.setOnClickListener(this);
        guessgamecheckranksbtn = (Button) findViewById(R.id.guessgamecheckranksbtn);
        guessgamecheckranksbtn.setOnClickListener(this);
        hudongqishu.setText("游戏规则");
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the top bar button, so both exits go through onClick and
        // finish.
        topmenumore.performClick();
    }

    @Override
    public void onClick(View v) {
        if (topmenumore == v) {
            this.finish();
        } else if (guessgamestartbtn == v) {
            // In debug mode the time window is skipped and the login check runs at once.
            if (DebugUtil.getMode()) {
                verifyLogin();
            } else {
                // Guessing is only open during the two broadcast slots; otherwise show the schedule notice
                if (Utils.isTimeOk("17:30", "18:00") || Utils.isTimeOk("20:30", "21:00")) {
                    verifyLogin();
                } else {
                    // Outside the slots no request is made. This profile has index 3 and an empty
                    // title and subtitle, which b_channel_gameguessresult_activity shows as the
                    // tip plus this description only.
                    ProfileHolder profile = new ProfileHolder();
                    profile.setIndex(3);
                    profile.setTitle("");
                    profile.setSubtitle("");
                    profile.setDescription("竞猜时间：\n与节目同步，敬请留意播出时间。");
                    jump(profile);
                }
            }
        } else if (v == guessgamecheckranksbtn) {
            // The current term is asked for a user, so logged out the button asks for a login.
            if (MyApplication.USER_ID == 0) {
                verifyLogin();
            } else {
                loadCheckRankDada();
            }
        }
    }

    final void jump(ProfileHolder profile) {
        Bundle data = new Bundle();
        data.putSerializable("iteractionsfeedback_data", profile);
        // The profile travels under "iteractionsfeedback_data", the key that
        // b_channel_gameguessresult_activity reads.
        JumpActivity.jumpActivity(this, 214, data);
    }

    private void loadCheckRankDada() {
        if (!SystemUtil.isNetWork(this)) {
            showToast("当前网络无法连接，请稍后再试！");
            return;
        }

        // The ranks request needs the current term number, so it waits until pricesCurrent_data
        // has been set.
        if (pricesCurrent_data == null) {
            showToast("数据加载中，请稍后再试！");
            return;
        }

        // Arguments go in this order: request code, term number, limit and user id.
        new GuessPriceRanksCallback(this, this).execute(Integer.valueOf(32), pricesCurrent_data.term_number, Integer.valueOf(limit), Integer.valueOf(MyApplication.USER_ID));
    }

    final void loadGuessPriceAllData(int appUserId) {
        if (!SystemUtil.isNetWork(this)) {
            showToast("当前网络无法连接，请稍后再试！");
            return;
        }

        // This activity is passed both as the task's owner and as one of its arguments.
        new InteractionsShowCallback(this, this).execute(Integer.valueOf(38), this, Integer.valueOf(appUserId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_channel_gamemain);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromad = extras.getBoolean("fromad", false);
        }
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current term (its number asks for the ranks) is loaded for the user now logged in.
        PricesCurrentCallback current = new PricesCurrentCallback(this, this);
        // No progress dialog is shown for this refresh, which runs on every resume.
        current.setShowDialog(false);
        current.execute(Integer.valueOf(42), Integer.valueOf(MyApplication.USER_ID));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying attached to a window that is leaving
        // the foreground.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void reloadUserInfo() {
        new UserInfoReloadCallback(this, mContext).execute(Integer.valueOf(50), Integer.valueOf(MyApplication.USER_ID));
    }

    final void showDialog() {
        // The dialog is kept in a field so that onPause can dismiss it.
        dialog = DialogUtil.showWanshanDialog(this, new UserInfoJumpTask(this));
    }

    private void verifyLogin() {
        // A USER_ID of 0 is treated as logged out. The login screen is then opened with the "from"
        // and "isSingle" extras.
        if (MyApplication.USER_ID == 0) {
            Toast.makeText(this, "您还未登录，请登录", Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putString("from", "b_channel_main");
            bundle.putBoolean("isSingle", true);
            JumpActivity.jumpActivity(b_channel_gamemain_activity.this, 404, bundle);
        } else {
            verifyPhone();
        }
    }

    private void verifyPhone() {
        // Without cached user info the chain stops at the reload; the phone check runs only once
        // Constants.userinfo is present, for example on a later tap.
        if (Constants.userinfo == null) {
            reloadUserInfo();
        } else {
            String mobile = Constants.userinfo.mobile;
            DebugUtil.DebugLogError("verifyPhone mobile===>" + mobile);
            // A null or empty mobile number leads to the dialog instead of the game data.
            if (TextUtils.isEmpty(mobile)) {
                showDialog();
            } else {
                loadGuessPriceAllData(MyApplication.USER_ID);
            }
        }
    }
}
