/*
 * Banner combining a paging image strip, a row of indicator dots and timed auto-advance.
 * setDataList fills the adapter, rebuilds the dots and restarts a Timer whose task posts message 1
 * every mChangeMillis; the handler's callback moves the pager, and the page listener updates the
 * dots and mPreSelectIndex, which the tap listener reads. Detaching stops the timer and pending
 * messages.
 */
package com.telnorix.youxing.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnorix.youxing.R;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerView
        extends LinearLayout {
    LinearLayout mBannerIndicator;
    ChildViewPager mBannerGallery;
    BannerImageAdapter mImageAdapter;
    /**
     * Currently selected page, shared by the page, message and tap callbacks; reset to 0 whenever
     * the dots are rebuilt.
     */
    int mPreSelectIndex = 0;
    OnBannerItemClickListener onBannerItemClickListener;
    OnBannerItemSelectedListener onBannerItemSelectedListener;
    private static final int MESSAGE_CHANGE_IMAGE = 1;
    /**
     * Used as both the first delay and the period: the first switch comes 9 seconds after
     * setDataList, then one every 9 seconds.
     */
    private int mChangeMillis = 9000;
    /**
     * Created with the view, so it runs on the constructing thread's looper; AutoSwitchTask posts
     * here from the timer thread.
     */
    final Handler mHandler = new Handler(new BannerMessageCallback(this));
    private Context mContext;
    private TimerTask task;
    private Timer timer;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_banner, this, true);
        mBannerIndicator = ((LinearLayout) findViewById(R.id.banner_indicator));
        mBannerGallery = ((ChildViewPager) findViewById(R.id.banner_gallery));
        mImageAdapter = new BannerImageAdapter(this, mContext);
        mBannerGallery.setAdapter(mImageAdapter);
        mBannerGallery.setFocusable(true);
        // This overload takes an OnSingleTouchListener and is separate from View's click listener.
        mBannerGallery.setOnClickListener(new BannerSingleTouchListener(this));
        mBannerGallery.setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    private void initIndicatorItem(int count) {
        // Drops a queued switch so it cannot act on the old page count.
        mHandler.removeMessages(1);
        mPreSelectIndex = 0;
        mBannerIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView localImageView = new ImageView(mContext);
            // Ids 0 to count-1 let the page listener find each dot by page index.
            localImageView.setId(i);
            localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            localImageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            localImageView.setPadding(5, 5, 5, 5);
            if (i == 0) {
                localImageView.setImageResource(R.drawable.v10_banner_indicator_cur);
            } else {
                localImageView.setImageResource(R.drawable.v10_banner_indicator);
            }
            mBannerIndicator.addView(localImageView);
        }
        mBannerGallery.setCurrentItem(0);
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(1);
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so it is cleared for setDataList to create
            // a fresh one.
            timer.cancel();
            timer = null;
        }
    }

    public void setDataList(JSONArray dataList) {
        // Null or empty data is ignored, leaving the current pages and timer running.
        if ((dataList == null) || (dataList.length() == 0)) {
            return;
        }
        mImageAdapter.setDataList(dataList);
        initIndicatorItem(dataList.length());
        // Cancelling the previous task prevents duplicate switching when data is set again.
        if (task != null) {
            task.cancel();
        }
        if (timer == null) {
            timer = new Timer();
        }
        task = new AutoSwitchTask(this);
        timer.schedule(task, mChangeMillis, mChangeMillis);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public void setOnBannerItemSelectedListener(OnBannerItemSelectedListener onBannerItemSelectedListener) {
        this.onBannerItemSelectedListener = onBannerItemSelectedListener;
    }

    public abstract interface OnBannerItemClickListener {
        public abstract void onItemClick(int index, JSONObject itemData);
    }

    public abstract interface OnBannerItemSelectedListener {
        public abstract void onItemSelected(int index);
    }
}
