/*
 * List adapter for the restaurant search results, backed directly by the activity's restaurants
 * list. It recycles row views through a RestaurantViewHolder and fills each row from a PlanBean.
 * It formats the distance, stripes alternate rows and attaches fresh click listeners for
 * favourite, detail, group dinner and share.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnorix.model.PlanBean;
import com.telnorix.youxing.R;

class RestaurantListAdapter extends BaseAdapter {
	final c_search_resultlist_activity activity;

	RestaurantListAdapter(c_search_resultlist_activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read live from the activity's list, so callers must call
		// notifyDataSetChanged after changing restaurants.
		return activity.restaurants.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the PlanBean. Callers must look rows up in
		// activity.restaurants.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, android.view.ViewGroup parent) {
		RestaurantViewHolder restaurantViewHolder = null;
		// A new row is inflated and its views looked up only once. Recycled rows reuse the holder
		// stored in the view tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.c_search_resultlist_item, null);
			restaurantViewHolder = new RestaurantViewHolder(activity);
			restaurantViewHolder.headerView = convertView.findViewById(R.id.viewHeader);
			restaurantViewHolder.headerDivider = convertView.findViewById(R.id.viewHeader_divider);
			restaurantViewHolder.footerView = convertView.findViewById(R.id.viewFooter);
			restaurantViewHolder.footerDivider = convertView.findViewById(R.id.viewFooter_divider);
			restaurantViewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tvRestaurantName);
			restaurantViewHolder.distanceText = (TextView) convertView
					.findViewById(R.id.tvDistance);
			restaurantViewHolder.addressText = (TextView) convertView
					.findViewById(R.id.tvHotelAddress);
			restaurantViewHolder.favoriteCountText = (TextView) convertView
					.findViewById(R.id.tvFavoriteCount);
			restaurantViewHolder.extraText = (TextView) convertView
					.findViewById(R.id.tvExtra);

			restaurantViewHolder.shareButton = (ImageButton) convertView
					.findViewById(R.id.ibShare);
			restaurantViewHolder.detailButton = (ImageButton) convertView
					.findViewById(R.id.ibDetail);
			restaurantViewHolder.groupDinnerButton = (ImageButton) convertView
					.findViewById(R.id.ibGroupDinner);
			restaurantViewHolder.favoriteButton = (ImageButton) convertView
					.findViewById(R.id.ibFavorite);
			convertView.setTag(restaurantViewHolder);
		} else {
			restaurantViewHolder = (RestaurantViewHolder) convertView.getTag();
		}

		restaurantViewHolder.headerView.setBackgroundColor(Color.WHITE);
		// Alpha 51 of 255 makes the white header and footer about 20% opaque.
		restaurantViewHolder.headerView.getBackground().setAlpha(51);
		restaurantViewHolder.headerDivider.setBackgroundColor(Color.BLACK);

		restaurantViewHolder.footerView.setBackgroundColor(Color.WHITE);
		restaurantViewHolder.footerView.getBackground().setAlpha(51);
		restaurantViewHolder.footerDivider.setBackgroundColor(Color.BLACK);

		PlanBean restaurant = activity.restaurants.get(position);

		// The filled icon marks a favourite. The tasks toggle this flag and then redraw the list.
		if (restaurant.enabled) {
			restaurantViewHolder.favoriteButton
					.setBackgroundResource(R.drawable.ibutton1);
		} else {
			restaurantViewHolder.favoriteButton
					.setBackgroundResource(R.drawable.ibutton0);
		}
		restaurantViewHolder.nameText.setText(restaurant.title);
		restaurantViewHolder.addressText.setText(restaurant.description);
		// level must not be null here, or toString throws.
		restaurantViewHolder.favoriteCountText.setText(restaurant.level.toString());
		// district is read as kilometres and truncated to whole metres, e.g. "0.8567" gives 856. A
		// null value leaves the distance blank; a non-numeric value makes parseDouble throw.
		int distance = restaurant.district == null ? -1 : (int) (Double.parseDouble(restaurant.district)*1000);
		if (distance < 0) {
			restaurantViewHolder.distanceText.setText("");
		} else if (distance < 1000) {
			restaurantViewHolder.distanceText.setText(new StringBuilder(
					String.valueOf(distance)).append("m").toString());
		} else {
			// Keeps one decimal place by cutting the string, not by rounding. For 1234 m,
			// Double.toString gives "1.234", and the cut leaves "1.2" km.
			String ext = Double.toString(distance / 1000.0);
			ext = ext.substring(0, ext.indexOf(".") + 2);
			restaurantViewHolder.distanceText.setText(new StringBuilder(
					String.valueOf(ext)).append("km").toString());
		}

		// Even rows get a translucent purple and odd rows are transparent. Both cases must be set
		// because the view may be recycled from a row of the other parity.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.argb(90, 167, 71, 191));
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}

		// New listeners are attached on every bind, so a recycled view never keeps the restaurant
		// or position of the row it showed before.
		restaurantViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, restaurant, position));
		restaurantViewHolder.detailButton.setOnClickListener(new RestaurantDetailClickListener(this, restaurant));
		restaurantViewHolder.groupDinnerButton.setOnClickListener(new GroupDinnerClickListener(this, restaurant));
		restaurantViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, restaurant));

		return convertView;
	}
}
