/*
 * Feeds the activity's abs list into a ListView. It inflates the agent_item layout only when no
 * recycled row is offered, and caches that row's views in an AgentViewHolder stored as the view's
 * tag. Each row takes its text fields straight from an AgentInfo. It then asks the shared
 * AsyncImageLoader for the background and avatar bitmaps; a bitmap the loader returns at once is
 * applied right away, and otherwise the row is left to the loader's callback. The list is read
 * from the activity on every call, so replacing abs and calling notifyDataSetChanged is enough to
 * refresh the rows.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.model.AgentInfo;
import com.telnorix.youxing.R;
import com.telnorix.youxing.util.AsyncImageLoader;

class AgentInfoAdapter extends BaseAdapter {
	final b_channel_agent_activity activity;

	AgentInfoAdapter(b_channel_agent_activity b_channel_agent_activity1) {
		activity = b_channel_agent_activity1;
	}

	@Override
	public int getCount() {
		// The list is read on every call, so abs must be non-null whenever the ListView asks for a
		// count.
		return activity.abs.size();
	}

	@Override
	public Object getItem(int i) {
		return activity.abs.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewgroup) {
		AgentViewHolder viewHolder;
		if (view == null) {
			viewHolder = new AgentViewHolder(this.activity);
			view = activity.inflater.inflate(
					R.layout.agent_item, null);
			viewHolder.nameView = ((TextView) view
					.findViewById(R.id.agent_name));
			viewHolder.titleView = ((TextView) view
					.findViewById(R.id.agent_title));
			viewHolder.container = ((LinearLayout) view
					.findViewById(R.id.agent));
			viewHolder.imageView = ((ImageView) view
					.findViewById(R.id.agent_image));
			viewHolder.priceView = ((TextView) view
					.findViewById(R.id.agent_price));
			viewHolder.addressView = ((TextView) view
					.findViewById(R.id.agent_address));
			viewHolder.scoreView = ((TextView) view
					.findViewById(R.id.agent_score));
			viewHolder.statusView = ((TextView) view
					.findViewById(R.id.status));
			view.setTag(viewHolder);
		} else {
			viewHolder = (AgentViewHolder) view.getTag();
		}
		AgentInfo agentInfo = (AgentInfo) activity.abs.get(position);
		viewHolder.titleView.setText(agentInfo.profession);
		viewHolder.nameView.setText(agentInfo.name);
		viewHolder.priceView.setText(agentInfo.birthDay);
		viewHolder.addressView.setText(agentInfo.school);
		viewHolder.scoreView.setText(agentInfo.weibo);
		viewHolder.statusView.setText(agentInfo.description);
		
		String containerPath = agentInfo.bgImg;
		viewHolder.container.setTag(containerPath);
		// Clears any background left over from a recycled row. Without this, a row with no bgImg
		// would keep another agent's image.
		viewHolder.container.setBackgroundDrawable(null);
		if (containerPath != null && !"".equals(containerPath)) {
			Bitmap bitmap = AsyncImageLoader.getInstance().loadDrawable(activity, containerPath, new AgentBackgroundCallback(this), false);
			if (bitmap != null) {
				// setBitmap scales the bitmap so its width matches the screen width, with the
				// height following the image's aspect ratio; it returns null if it runs out of
				// memory.
				viewHolder.container.setBackgroundDrawable(new BitmapDrawable(this.activity.setBitmap(bitmap, this.activity.mScreenWidth)));
			}
		}
		
		String imagePath = agentInfo.avatar;
		// A grey fill is shown until an avatar bitmap is applied.
		viewHolder.imageView.setBackgroundColor(Color.parseColor("#474747"));
		viewHolder.imageView.setTag(imagePath);
		Bitmap bitmap2 = AsyncImageLoader.getInstance().loadDrawable(activity, imagePath, new AgentImageCallback(this), false);
		if (bitmap2 != null) {
			viewHolder.imageView.setBackgroundDrawable(new BitmapDrawable(bitmap2));
		}
		return view;
	}
}
