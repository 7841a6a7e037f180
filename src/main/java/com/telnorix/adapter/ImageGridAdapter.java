/*
 * Shows StyleChild entries as colored grid cells, each with a title and a remotely loaded image.
 * Screen height and density are read once in the constructor. getView sizes each cell to a tenth
 * of the screen height, cycles background colors by position, tags the image view with its URL and
 * asks AsyncImageLoader for the bitmap. When no bitmap comes back right away, GridImageCallback
 * later finds the view in gridView by that same tag.
 */
package com.telnorix.adapter;

import com.telnorix.youxing.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.model.StyleChild;
import com.telnorix.youxing.util.AsyncImageLoader;
import com.telnorix.youxing.util.Utils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter{
	
	private int screenHeight = 0;
	private float density = 0.0f;
	private Context context;
	private List items;
	private String[] colors;
	/**
	 * This field is package-visible so GridImageCallback can search the grid for the image view
	 * tagged with a loaded URL.
	 */
	MyGridView gridView;
	public ImageGridAdapter(Context context, List items,String[] colors,MyGridView gridView) {
		this.context = context;
		this.items = items;
		this.colors = colors;
		this.gridView = gridView;
		
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        density = dm.density;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int i) {
		return i;
	}
	@Override
	public long getItemId(int i) {
		return i;
	}
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		StyleChild child = (StyleChild) items.get(i);
		ItemHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.theme_grid_item, null);
			holder = new ItemHolder();
			holder.titleView = (TextView) view.findViewById(R.id.theme_item_title);
			holder.iconView = (ImageView) view.findViewById(R.id.theme_item_icon);
			holder.imageView = (ImageView) view.findViewById(R.id.theme_item_image);
			view.setTag(holder);
		} else {
			holder = (ItemHolder) view.getTag();
		}
		
		// This is integer division: with a screen height of 1920 px, every cell is 192 px tall.
		int height = screenHeight/10;
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,height));
		// Colors repeat by position modulo the array length; for example, with 4 colors item 6
		// uses colors[2]. An empty array throws ArithmeticException, and a string Color.parseColor
		// cannot read throws IllegalArgumentException.
		view.setBackgroundColor(Color.parseColor(colors[i%colors.length]));
		
		holder.titleView.setText(child.name);
		
		StyleChild img = (StyleChild) items.get(i);
		// The density-specific URL is picked here but the full image URL is always loaded below.
		String imgUrl = null;
		int size = Utils.getImageSize(density);
		switch (size) {
		case 0:
			imgUrl = img.smallIcon;
			break;
		case 1:
			imgUrl = img.mediumIcon;
			break;
		case 2:
			imgUrl = img.bigIcon;
			break;
		default:
			break;
		}
		
		String imageUrl = img.bigIcon;
		if (imageUrl != null && !"".equals(imageUrl)) {
			
			// The tag must be set before the load call so the callback can match this view to the
			// URL.
			holder.imageView.setTag(imageUrl);

			Bitmap bitmap = AsyncImageLoader.getInstance().loadDrawable(
					context, imageUrl,
					new GridImageCallback(this), false);

			// A bitmap returned at once is shown immediately; otherwise the image arrives through
			// GridImageCallback.
			if (bitmap != null) {
				holder.imageView.setImageBitmap(bitmap);
			}
		}
		
		return view;
	}
}
