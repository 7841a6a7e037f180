/*
 * Shows one row per entry of the activity's nearby list, with the entry's message as the title and
 * an image keyed by the city of its first ContactInfo. Rows are recycled through a
 * NearbyItemHolder kept in the row's tag. On each bind the icon's size, scale type, tag and bitmap
 * are reset before the new entry is applied, so a reused row never keeps the image of the entry it
 * showed before. A bitmap that arrives later reaches the row through NearbyImageCallback, which
 * finds the icon by that city tag.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.model.ContactInfo;
import com.telnorix.model.ResultBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.util.AsyncImageLoader;

class NearbyAdapter extends BaseAdapter
{
	
	/**
	 * Also read by NearbyImageCallback, which looks up icons inside this activity's
	 * recommend_dishes view.
	 */
	final a_chihuo_otherdetail_activity	activity;
	
	NearbyAdapter(a_chihuo_otherdetail_activity activity2)
	{
		super();
		this.activity = activity2;
	}
	
	@Override
	public int getCount()
	{
		return activity.nearby.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		// Returns the position itself as an Integer, not the entry, so callers must read
		// activity.nearby to get the ResultBean.
		return position;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		NearbyItemHolder itemHolder;
		if (convertView == null)
		{
			itemHolder = new NearbyItemHolder(activity);
			convertView = activity.getLayoutInflater().inflate(R.layout.recommendlistitem, null);
			itemHolder.title = (TextView) convertView.findViewById(R.id.recommendlistitem_title);
			itemHolder.icon = (ImageView) convertView.findViewById(R.id.recommendlistitem_image);
			convertView.setTag(itemHolder);
		} else
		{
			itemHolder = (NearbyItemHolder) convertView.getTag();
		}
		itemHolder.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The icon gets a fixed size from the activity's itemWidth and itemHeight, set as
		// RelativeLayout parameters.
		itemHolder.icon.setLayoutParams(new RelativeLayout.LayoutParams(activity.itemWidth, activity.itemHeight));
		// Clearing the tag means a reused icon no longer matches the key of its old entry, so a
		// late callback for that entry cannot land on it.
		itemHolder.icon.setTag(null);
		itemHolder.icon.setImageBitmap(null);
		ResultBean bean = (ResultBean) activity.nearby.get(position);
		itemHolder.title.setText(bean.message);
		// Entries with null or empty items keep a blank icon with no tag.
		if (bean.items != null)
		{
			if (bean.items.size() > 0)
			{
				String city = ((ContactInfo)bean.items.get(0)).city;
				// The tag lets NearbyImageCallback find this view by image key once the load
				// completes.
				itemHolder.icon.setTag(city);
				if (!TextUtils.isEmpty(city))
				{
					// A non-null result is shown at once. A null result leaves the icon unchanged,
					// with NearbyImageCallback passed for the later load.
					Bitmap disimg = AsyncImageLoader.getInstance().loadDrawable(
							activity.mContext, 
							city, 
							new NearbyImageCallback(this), 
							false);
					if (disimg != null)
					{
						// A loaded image fills the view: padding is dropped and CENTER_CROP
						// replaces the CENTER_INSIDE set for the empty state.
						itemHolder.icon.setPadding(0, 0, 0, 0);
						itemHolder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
						itemHolder.icon.setImageBitmap(disimg);
					}
				}
			}
		}
		return convertView;
	}
	
}
