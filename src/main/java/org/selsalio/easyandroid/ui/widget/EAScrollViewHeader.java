package org.selsalio.easyandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.selsalio.easyandroid.R;

/**
 * Pull-to-refresh header for EAScrollView. It measures its own height when built and hides itself
 * with a negative top padding of that size. EAScrollView changes that padding during drags and
 * calls the show and reset methods as its state changes. rotateFlag, set by EAScrollView, decides
 * whether a return to the pull hint flips the arrow back.
 */
public class EAScrollViewHeader extends LinearLayout {

	public static final String TAG = EAScrollViewHeader.class.getSimpleName();

	/** 箭头 */
	private ImageView arrowView;  
	/** 进度条 */
	private ProgressBar progressBar;  
	
	
	/** 进度状态文本 */
	private TextView statusText;
	
	/** 进度提示文本 */
	private TextView tipText;  
     
    /** 由下拉刷新拉到一定程度继续拉动之后，旋转符号变成向下指 */
	private RotateAnimation rotateUp;
	/** 由下拉刷新拉到一定程度之前，旋转符号始终向上指 */
	private RotateAnimation rotateDown;
	
	/** 是否需要旋转 */
	private boolean rotateFlag;

	/**
	 * 头部高度
	 */
	private int headerHeight;

	 
	public EAScrollViewHeader(Context context) {
		this(context, null);
	}
     
	public EAScrollViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
     
	/** 
	 * <p>Method: initView
	 * <p>Description: 初始化视图
	 */
	private void initView() {
		
		// EAScrollView finds the header with findViewWithTag(TAG), where TAG is this class's
		// simple name.
		setTag(TAG);
		
		// 上下拉动画
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration(250);
		// fillAfter holds the arrow at -180 degrees after the 250 ms flip, until rotateDown turns
		// it back over 200 ms.
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(200);
		rotateDown.setFillAfter(true);
		LayoutInflater.from(getContext()).inflate(R.layout.ea_scroll_view_header, this, true);
		arrowView = (ImageView) findViewById(R.id.list_arrow);  
        progressBar = (ProgressBar) findViewById(R.id.list_progress);  
        statusText = (TextView) findViewById(R.id.list_statustext);  
        tipText = (TextView) findViewById(R.id.list_tiptext);
        // Measuring here, before the view is attached, gives headerHeight a value inside the
        // constructor. EAScrollView later reads the same measured height.
        measureSelf();
		headerHeight = getMeasuredHeight();
		setPadding(0, -headerHeight, 0, 0);
	}

	/**
	 * <p>Method: measureSelf
	 * <p>Description: 测量自身，得到合适的高宽属性
	 */
	private void measureSelf() {
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int height = params.height;
		int childHeightSpec;
		// Only an explicit positive height is forced. Otherwise the height is unspecified, so the
		// measured height is the content's natural height.
		if (height > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		measure(childWidthSpec, childHeightSpec);
	}
	
	
	/** 
	 * <p>Method: showReleaseHint
	 * <p>Description: 当下拉刷新拉到一定程度时，需改变箭头行为，显示松手更新状态小提示
	 */
	public void showReleaseHint() {
		arrowView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		statusText.setVisibility(View.VISIBLE);
		arrowView.clearAnimation();
		arrowView.startAnimation(rotateUp);
		statusText.setText(getContext().getString(R.string.list_note_refurbish));
	}
	
	public void setRotateFlag(boolean flag) {
		rotateFlag = flag;
	}
	
	/** 
	 * <p>Method: showPullHint
	 * <p>Description: 当下拉刷新拉到一定程度还需继续拉动时，需改变箭头行为
	 */
	public void showPullHint() {
		progressBar.setVisibility(View.GONE);
		statusText.setVisibility(View.VISIBLE);
		arrowView.clearAnimation();
		arrowView.setVisibility(View.VISIBLE);
		// The flip back plays once per visit to the release state. The flag is set on entering
		// that state and cleared here or on finger up or cancel.
		if (rotateFlag) {
			rotateFlag = false;
			arrowView.clearAnimation();
			arrowView.startAnimation(rotateDown);
		}
		statusText.setText(getContext().getString(R.string.list_pull_refurbish));
	}
	
	/**
	 * <p>Method: showLoading
	 * <p>Description: 显示加载状态
	 */
	public void showLoading(){
		// Zero top padding shows the whole header while loading.
		setPadding(0, 0, 0, 0);
		progressBar.setVisibility(View.VISIBLE);
		arrowView.clearAnimation();
		arrowView.setVisibility(View.GONE);
		statusText.setText(getContext().getString(R.string.list_loading));
	}
	
	/**
	 * <p>Method: reset
	 * <p>Description: 重置头部
	 */
	public void reset() {
		// Hides the header again using the height measured at construction.
		setPadding(0, -headerHeight, 0, 0);
		progressBar.setVisibility(View.GONE);
		arrowView.clearAnimation();
		statusText.setText(getContext().getString(R.string.list_pull_refurbish));
	}

}
