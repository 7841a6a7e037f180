/*
 * Shows a ranked list of restaurants with per-person price, distance, address, three thumbnails
 * and buttons for video, sharing, group dining and favouriting. The constructor first writes a
 * "distance" string into every entry from the current location, then sizes one big and two small
 * image areas from the screen width. getView reads both while binding each row and attaches
 * listeners that receive this adapter and the row's values. The package-private handleLove,
 * showShareDialog and videoEvent send the favourite request, open the share dialog and log a
 * video-play event.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.model.ContactInfo;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingsDetailAdapter extends BaseJsonAdapter {

	/**
	 * Pixel sizes set once in the constructor. sHeight goes to the two small image views and
	 * bHeight to the content layout; the widths only feed these heights.
	 */
	private int sWidth;
	private int sHeight;
	private int bWidth;
	private int bHeight;

	public RankingsDetailAdapter(Context context, JSONArray data, DisplayMetrics dm) {
		super(context, data);
		// store each item's distance from the current location
		if(data!=null&&data.length()>0){
			for(int i=0;i<data.length();i++){
				JSONObject obj = data.optJSONObject(i);
				String distance = "";
				double longitude = obj.optDouble("longitude_baidu", 0);
				double latitude = obj.optDouble("latitude_baidu", 0);
				// The location is fetched again for every entry; a null location leaves every
				// distance empty.
				LocationManager.Location location = LocationManager.getInstance(
						context.getApplicationContext()).getLocation();
				if (location != null) {
					// A longitude or latitude of exactly 0 counts as unknown, so that entry also
					// gets an empty distance.
					if (longitude != 0 && latitude != 0) {
						double d = Utils.getDistance(location.getLongitude(),
								location.getLatitude(), longitude, latitude);
						distance = Utils.formatDistance(d);
					}
				}
				try {
					obj.put("distance", distance);
				} catch (JSONException e) {
					// A failed put only prints the stack trace and leaves the entry without a
					// distance.
					e.printStackTrace();
				}
			}
		}
		
		// w is the screen width less 45 dp, and the 10 dp is divided by 0.57 before it is
		// subtracted. For example, w = 1000 px and 10 dp = 30 px give sWidth = (1000 - 52.6) / 3 =
		// 315, bWidth = 685, sHeight = 179 and bHeight = 390.
		int w = dm.widthPixels - Utils.dipToPx(context, 45);
		sWidth = (int) ((w - Utils.dipToPx(context, 10) / 0.57) / 3);
		bWidth = w - sWidth;
		sHeight = (int) (sWidth * 0.57);
		bHeight = (int) (bWidth * 0.57);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_rankings_listitem, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.rankings_item_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.text_view_extra);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.rankings_item_price);
			holder.coverImage = (ImageView) convertView
					.findViewById(R.id.rankings_item_cover);
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.avatar_image);
			holder.countView = (TextView) convertView
					.findViewById(R.id.count_info);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time_info);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.action_layout);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.content_layout);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.arrow_image);
			holder.shareButton = (Button) convertView
					.findViewById(R.id.share_button);
			holder.favoriteImage = (ImageView) convertView
					.findViewById(R.id.favorite_image);
			holder.playImage = (ImageView) convertView
					.findViewById(R.id.play_image);
			holder.commentCount = (TextView) convertView
					.findViewById(R.id.comment_count);
			holder.likeCount = (TextView) convertView
					.findViewById(R.id.like_count);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_text);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.date_text);

			// Heights are set only when a row is first inflated; because the sizes never change,
			// recycled rows keep them.
			ViewGroup.LayoutParams params = holder.contentLayout.getLayoutParams();
			params.height = bHeight;
			params = holder.favoriteImage.getLayoutParams();
			params.height = sHeight;
			params = holder.playImage.getLayoutParams();
			params.height = sHeight;
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final JSONObject obj = data.optJSONObject(position);

		// The heading is the 1-based rank: position 0 shows TOP.1.
		holder.titleView.setText("TOP."+(position + 1));

		int consumptionPre = obj.optInt("consumption_pre", 0);
		if (consumptionPre > 0) {
			holder.subtitleView.setText("人均：￥" + consumptionPre);
		} else {
			holder.subtitleView.setText("人均：暂无");
		}

		final String title = obj.optString("title", "");
		String address = obj.optString("address", "");
		// The restaurant title goes into priceView, and further down the address goes into
		// timeView.
		holder.priceView.setText(title);

		String distance = obj.optString("distance", "");
		// The distance is empty when the constructor had no location or no coordinates, and in
		// that case the view is hidden.
		if(!TextUtils.isEmpty(distance)){
			holder.countView.setVisibility(View.VISIBLE);
			holder.countView.setText(distance);
		}else{
			holder.countView.setVisibility(View.GONE);
		}
		
		holder.timeView.setText(address);

		String recommendTextX = obj.optString("recommend_text_x", "");
		// The literal text "null", which optString returns for a JSON null, is treated the same as
		// a missing recommendation.
		if (TextUtils.isEmpty(recommendTextX)||"null".equals(recommendTextX)) {
			holder.commentCount.setVisibility(View.GONE);
		} else {
			holder.commentCount.setVisibility(View.VISIBLE);
			holder.commentCount.setText(recommendTextX);
		}

		String videoImageUrl = "";
		String videoUrl = "";
		String restaurantImageUrl = "";
		String foodImageUrl = "";
		
		
		final ContactInfo contactInfo = new ContactInfo();
		// Only the first video is used. Its URL is read, and the small image under its "images"
		// object is looked up only when that URL is non-empty.
		if (obj.has("videos") && !obj.isNull("videos")) {
			JSONArray videosObj = obj.optJSONArray("videos");
			if (videosObj.length() > 0) {
				videoUrl = videosObj.optJSONObject(0).optString("url", "");
				if (!TextUtils.isEmpty(videoUrl)) {
					JSONObject imagesObj = videosObj.optJSONObject(0);
					if (imagesObj != null) {
						imagesObj = imagesObj.optJSONObject("images");
						if (imagesObj != null) {
							videoImageUrl = imagesObj.optString("small", "");
						}
					}
				}
			}
		}

		// The first "restaurant" entry gives the small thumbnail and fills contactInfo: city with
		// the small URL, zipCode with medium and street with big. The first "food" entry gives one
		// more small thumbnail.
		if (obj.has("images") && !obj.isNull("images")) {
			JSONObject imgObj = obj.optJSONObject("images");
			if (imgObj.has("restaurant") && !imgObj.isNull("restaurant")) {
				JSONArray arrayT = imgObj.optJSONArray("restaurant");
				if (arrayT.length() > 0) {

					JSONObject imgeO = arrayT.optJSONObject(0);
					if(imgeO!=null){
						restaurantImageUrl = imgeO.optString("small", "");
						contactInfo.city = restaurantImageUrl;
						contactInfo.zipCode = imgeO.optString("medium", "");
						contactInfo.street = imgeO.optString("big", "");
					}
				}
			}

			if (imgObj.has("food") && !imgObj.isNull("food")) {
				JSONArray arrayT = imgObj.optJSONArray("food");
				if (arrayT.length() > 0) {

					JSONObject imgeO = arrayT.optJSONObject(0);
					if(imgeO!=null){
						foodImageUrl = imgeO.optString("small", "");
					}
				}
			}
		}

		final String videoU = videoUrl;
		// The video button appears only when a video thumbnail was found, so a video URL with no
		// thumbnail stays hidden. A shown button gets a listener holding the row object and the
		// video URL.
		if (TextUtils.isEmpty(videoImageUrl)) {
			holder.shareButton.setVisibility(View.GONE);
		} else {
			holder.shareButton.setVisibility(View.VISIBLE);
			holder.shareButton
					.setOnClickListener(new RankingVideoClickListener(this, obj,
							videoU));
		}

		// All three image views are passed a URL and a fallback drawable on every bind, even when
		// the URL is empty.
		loadImage(videoImageUrl, holder.arrowImage, R.drawable.default_image);
		Log.i("adapter_debug", "restaurantImageUrl="+restaurantImageUrl);
		loadImage(restaurantImageUrl, holder.favoriteImage,
				R.drawable.default_200x200);
		loadImage(foodImageUrl, holder.playImage, R.drawable.default_200x200);
		
		int isFav = obj.optInt("is_fav", 0);
		// is_fav 1 shows the selected icon beside the count; any other value shows the normal one.
		if (isFav == 1) {
			holder.dateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.diandian_collect_selected,
					0, 0, 0);
		} else {
			holder.dateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.diandian_collect_normal,
					0, 0, 0);
		}
		
		int isGroupBuy = obj.optInt("is_groupbuy", 0);
		int isCoupon = obj.optInt("is_coupon", 0);
		
		// The group-buy and coupon icons show only for a flag of exactly 1.
		if (isGroupBuy == 1) {
			holder.coverImage.setVisibility(View.VISIBLE);
		} else {
			holder.coverImage.setVisibility(View.GONE);
		}

		if (isCoupon == 1) {
			holder.avatarImage.setVisibility(View.VISIBLE);
		} else {
			holder.avatarImage.setVisibility(View.GONE);
		}
		String likeNum = obj.optString("favorite_total", "");
		// favorite_total is shown as text; a missing value gives an empty label.
		holder.dateText.setText(new StringBuilder().append(likeNum).toString());

		// The share link ends with the entry's id, or 0 when it is missing. The group-dinner and
		// share listeners get it with the title, address and contactInfo; the favourite listener
		// gets the position and row object.
		final String url = "http://v125.share-site.example/share/restaurant/"+obj.optInt("id", 0);
		holder.likeCount.setOnClickListener(new GroupDinnerClickListener(this,
				contactInfo, url, title, address));
		holder.nameText.setOnClickListener(new ShareDialogClickListener(this, title,
				address, url, contactInfo));
		holder.dateText
				.setOnClickListener(new LoveClickListener(this, position, obj));
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		JSONObject obj = data.optJSONObject(position);
		return obj.optInt("id", 0);
	}

	final void handleLove(final int position, final JSONObject json) {
		// A USER_ID of 0 counts as not logged in. A toast is shown, JumpActivity is called with a
		// bundle naming recommend_main as the source, and no request is sent.
		if (MyApplication.USER_ID == 0) {
			ToastUtil.show(context, "您还未登录，请登录！");
			Bundle bundle = new Bundle();
			bundle.putString("from", "recommend_main");
			bundle.putBoolean("isSingle", true);
			JumpActivity.jumpActivity(context, 404, bundle);
		} else {
			final int foodId = json.optInt("id", 0);
			ArrayList<Parameter> params = new ArrayList<Parameter>();
			params.add(new Parameter("user_id", MyApplication.USER_ID));
			params.add(new Parameter("dining_id", foodId));

			final int isFav = json.optInt("is_fav", 0);

			// toggle the favourite state
			if (isFav == 0) {
				params.add(new Parameter("invoke", "favorites.create"));
			} else {
				params.add(new Parameter("invoke", "favorites.destroy"));
			}
			CommonHttpRequest request = new CommonHttpRequest(context, params,
					true);
			// The listener receives the row object and the is_fav value as read before the request
			// was sent.
			request.setOnRequestResultObjectListener(new FavoriteRequestListener(
					this, json, isFav));
			request.request(1);
		}
	}

	final void showShareDialog(String title, String address, String url,
			ContactInfo contactInfo) {
		// The flag is reset before the dialog opens, and ShareExecutable receives the title,
		// content and url.
		Constants.FROM_GROUPDINNER = false;
		String content = "";
		if (contactInfo != null) {
			// content is contactInfo.city, which getView filled with the first restaurant image's
			// small URL; it stays "" when contactInfo is null.
			content = contactInfo.city;
		}
		DialogUtil.showDialog(context, 0, new ShareExecutable(this, title, content,
				url));
	}

	final void videoEvent(int id) {
		// Sends the Umeng event restaurant_video_play with the id, as a string, under
		// restaurant_id.
		Map<String, String> map = new HashMap<String, String>();
		map.put("restaurant_id", String.valueOf(id));
		com.umeng.analytics.MobclickAgent.onEvent(context, "restaurant_video_play", map);
	}
}
