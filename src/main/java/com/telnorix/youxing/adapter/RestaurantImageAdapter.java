package com.telnorix.youxing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseListAdapter;
import com.telnorix.youxing.widget.ecogallery.EcoGallery.LayoutParams;

import java.util.HashMap;
import java.util.List;

/**
 * Builds gallery cells for a restaurant's media list, where each entry is a RestaurantImage that
 * is either a picture or a video. Cells are made in code as a RelativeLayout: the image fills a
 * fixed width×height box, and a play icon sits centered on top. The icon is shown and wired to
 * VideoClickListener only for video entries. That listener calls back into videoEvent to log a
 * play event tagged with the restaurant id.
 */
public class RestaurantImageAdapter extends BaseListAdapter {
	private int imageWidth;
	private int imageHeight;
	private int restaurantId;
	public RestaurantImageAdapter(Context context, List<?> data,int imageWidth, int imageHeight,int restaurantId) {
		super(context, data);
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.restaurantId = restaurantId;
	}
	
	/**
	 * Sends a "restaurant_video_play" analytics event through MobclickAgent, with restaurant_id as
	 * its only parameter.
	 */
	final void videoEvent(){
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("restaurant_id", String.valueOf(restaurantId));
		com.umeng.analytics.MobclickAgent.onEvent(context, "restaurant_video_play", map);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TwoImageHolder holder;
		if (convertView == null) {
			holder = new TwoImageHolder();

			RelativeLayout layout = new RelativeLayout(context);
			convertView = layout;

			convertView.setLayoutParams(new LayoutParams(imageWidth, imageHeight));

			// adjustViewBounds with FIT_CENTER keeps the whole picture inside the box with its
			// aspect ratio preserved.
			holder.image = new ImageView(context);
			holder.image.setAdjustViewBounds(true);
			holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);

			RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
			rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(holder.image, rparams);

			holder.videoIcon = new ImageView(context);
			holder.videoIcon.setAdjustViewBounds(true);
			holder.videoIcon.setImageResource(R.drawable.play_video_btnbg);
			// The icon starts hidden; getView decides its visibility for each position.
			holder.videoIcon.setVisibility(View.GONE);
			RelativeLayout.LayoutParams rparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rparams2.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(holder.videoIcon, rparams2);

			convertView.setTag(holder);
		} else {
			holder = (TwoImageHolder) convertView.getTag();
		}

		// The list must hold RestaurantImage objects; any other type fails this cast.
		RestaurantImage item = (RestaurantImage) data.get(position);
		// Both branches set visibility because a recycled cell keeps the previous item's state.
		// Without the else branch, a picture that reuses a video cell would still show the play
		// icon.
		if (item.getImageType()==RestaurantImage.TYPE_VIDEO) {
			holder.videoIcon.setVisibility(View.VISIBLE);
			holder.videoIcon.setOnClickListener(new VideoClickListener(this, item));
		}else {
			holder.videoIcon.setVisibility(View.GONE);
		}
		loadImage(item.getImageUrl(), holder.image, imageWidth, imageHeight, R.drawable.default_img_wide);
		return convertView;
	}

	public static class RestaurantImage {

		/**
		 * These type codes are compared with getImageType in getView; only TYPE_VIDEO shows the
		 * play icon.
		 */
		public final static int TYPE_VIDEO = 1;
	
		public final static int TYPE_IMAGE = 2;
	
		/*
		 * 类型
		 */
		private int imageType;
	
		/*
		 * 图片或缩略图
		 */
		private String imageUrl;
	
		/*
		 * 视频地址
		 */
		private String url;
	
		public RestaurantImage(){}
	
		public RestaurantImage(String imageUrl,int imageType){
			this.imageUrl = imageUrl;
			this.imageType = imageType;
		}
	
		/**
		 * url is the video address that VideoClickListener plays; the two-argument constructor
		 * leaves it null.
		 */
		public RestaurantImage(String imageUrl,int imageType,String url){
			this.imageUrl = imageUrl;
			this.imageType = imageType;
			this.url = url;
		}

		public int getImageType() {
			return imageType;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getUrl() {
			return url;
		}

		public void setImageType(int imageType) {
			this.imageType = imageType;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	
	}
}
