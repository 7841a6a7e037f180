/*
 * Shows the outcome of a guess, described by a ProfileHolder that arrives in the intent under
 * "iteractionsfeedback_data", the key that the game main screen's jump method writes. onCreate
 * must call init before frushUI, because frushUI writes into the views that init looks up. frushUI
 * picks the image and the tip visibility from the holder's index and hides each text view whose
 * string is empty. The top bar back icon and the bottom button both close the screen.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.model.ProfileHolder;
import com.telnorix.youxing.R;

public class b_channel_gameguessresult_activity extends BaseActivity {

    private ImageView topmenumore, topmenuright, result_image;
    private TextView topmenutitle, guess_text, lottery_text, guessresulttip, stay_nextprogram_tip;
    private Button guessresult_back_btn;
    private ProfileHolder result;

    private void frushUI(ProfileHolder data) {
        // Index 1 and index 2 show different result images and hide the waiting tip. Index 3 hides
        // the image, shows the tip and enlarges the description text. Any other index changes only
        // the texts.
        int index = data.getIndex();
        if (index == 1) {
            result_image.setImageResource(R.drawable.win_up);
            stay_nextprogram_tip.setVisibility(View.INVISIBLE);
        } else if (index == 2) {
            stay_nextprogram_tip.setVisibility(View.INVISIBLE);
            result_image.setImageResource(R.drawable.win_down);
        } else if (index == 3) {
            stay_nextprogram_tip.setVisibility(View.VISIBLE);
            result_image.setVisibility(View.INVISIBLE);
            guessresulttip.setTextSize(20);
        }

        // Each text is compared with the empty string, so title, subtitle and description must be
        // non-null. An empty text hides its view with GONE, freeing its space. For example, the
        // main screen's closed-hours profile has an empty title and subtitle, so only the
        // description and the tip remain.
        if (data.getSubtitle().equals("")) {
            lottery_text.setVisibility(View.GONE);
        }

        if (data.getDescription().equals("")) {
            guessresulttip.setVisibility(View.GONE);
        }

        if (data.getTitle().equals("")) {
            guess_text.setVisibility(View.GONE);
        }

        lottery_text.setText(data.getSubtitle());
        guessresulttip.setText(data.getDescription());
        guess_text.setText(data.getTitle());

    }

    private void init() {
        topmenumore = (ImageView) findViewById(R.id.topmenubtn);
        topmenuright = (ImageView) findViewById(R.id.topmenuright);
        topmenutitle = (TextView) findViewById(R.id.topmenutitle);

        topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
        topmenumore.setImageResource(R.drawable.common_topbar_back);
        topmenumore.setOnClickListener(this);
        topmenutitle.setText("互动");
        topmenutitle.setTextSize(25);
        topmenuright.setVisibility(View.INVISIBLE);

        result_image = (ImageView) findViewById(R.id.iv_bcggresult);
        guess_text = (TextView) findViewById(R.id.lottery_bottom);
        lottery_text = (TextView) findViewById(R.id.lottery_top);
        guessresulttip = (TextView) findViewById(R.id.lottery_content);
        stay_nextprogram_tip = (TextView) findViewById(R.id.lottery_tip);
        guessresult_back_btn = (Button) findViewById(R.id.guessresult_back_btn);
        guessresult_back_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == topmenumore || v == guessresult_back_btn) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_channel_gameguessresult);
        init();

        // The intent must carry extras; the profile is read after init so that frushUI finds its
        // views ready.
        result = (ProfileHolder) getIntent().getExtras().getSerializable("iteractionsfeedback_data");

        frushUI(result);
    }
}
