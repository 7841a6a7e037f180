/*
 * Turns a JSON array of ranking entries into list rows and draws them: the first row is one large
 * card, and each later row holds up to two small cards side by side. formatData groups the entries
 * into JSONArray rows kept in data, which getCount, getItem and getView index directly, and
 * appendData extends those rows in place. getView builds a row view once through getViewType1 or
 * getViewType2 and keeps its widgets in holder objects. On every call it rebinds text, images,
 * colors and click listeners for the current position. The oprateStatus map, keyed by row and
 * column, picks whether a card shows its operation overlay or its star icon, and the
 * updateLoveStatus methods edit the favorite fields in the stored JSON and then refresh the list.
 */
package com.telnorix.youxing.adapter;

import com.telnorix.youxing.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.adapter.base.BaseImageAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each list position is one row of data, not one entry, so position and row index are the same
 * number throughout.
 */
public class RankingsGridAdapter extends BaseImageAdapter {

	public static final int OPETATE_TYPE_SHARE = 1;
	public static final int OPETATE_TYPE_LOVE = 2;
	
	/**
	 * ListView uses these values as indexes into its recycler, so they must stay below the count
	 * returned by getViewTypeCount, which is 2.
	 */
	private static final int VIEW_TYPE_1 = 0;
	private static final int VIEW_TYPE_2 = 1;
	
	/**
	 * Holds the rows: each element is a JSONArray of one or two entry objects. Row 0 holds a
	 * single entry, and every later row holds colCount entries except possibly the last.
	 */
	private ArrayList data = new ArrayList();
	private Context context;
	/**
	 * Filled once in the constructor; every pixel size in this adapter is derived from its density
	 * and width.
	 */
	private DisplayMetrics metric = new DisplayMetrics();
	/**
	 * Entries per row after row 0; formatData closes a row when it reaches this size.
	 */
	int colCount = 2;
	private int padding;
	private int textLayoutPadding;
	
	private int mImageWidth;
	private int mImageHeight;
	private int sImageWidth;
	private int sImageHeight;
	
	private int[] colorList;
	
	OnItemClickListener onItemClickListener;
	OnItemOperateClickListener onItemOperateClickListener;
	
	/**
	 * Keys are "row_col" strings, for example "3_1" for the right card of row 3. A Boolean true
	 * value means the overlay is shown; getView treats a missing key as hidden.
	 */
	LinkedHashMap oprateStatus = new LinkedHashMap();
	
	/**
	 * Duration in milliseconds for both translate animations.
	 */
	private int mDuration = 300;
	
	public RankingsGridAdapter(Context context, JSONArray array) {
		this.context = context;
		// array must be non-null, because formatData reads its length; an empty array leaves data
		// empty, so getCount returns 0.
		formatData(array);
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metric);
		
		// Density converts dp to pixels, so 15 dp becomes 45 pixels at density 3.
		padding = (int) (15 * metric.density);
		textLayoutPadding = (int) (5 * metric.density);
		
		// Example: on a 1080-pixel-wide screen at density 3, the large cover is 1080 − 90 = 990
		// wide and 554 high (990 × 0.56 = 554.4, truncated by the int cast).
		mImageWidth = metric.widthPixels - padding * 2;
		mImageHeight = (int) (mImageWidth * 0.56);
		
		// Two small covers and three paddings fill the width: (1080 − 135) / 2 = 472 wide and 264
		// high. Because the pair row pins one cell left and one right, the gap between them is
		// what is left over, 46 pixels.
		sImageWidth = (metric.widthPixels - padding * 3) / 2;
		sImageHeight = (int) (sImageWidth * 0.56);
		
		// Eleven background colors. Index 0 tints the top card's text block, and the pair rows use
		// indexes 1 to 10, two at a time.
		colorList = new int[]{
				Color.parseColor("#FFCE0F"),
				Color.parseColor("#F46DB0"),
				Color.parseColor("#90C541"),
				Color.parseColor("#65D5C5"),
				Color.parseColor("#E7D328"),
				Color.parseColor("#9E5300"),
				Color.parseColor("#EB2C3E"),
				Color.parseColor("#FF9A00"),
				Color.parseColor("#9D5200"),
				Color.parseColor("#89CB07"),
				Color.parseColor("#E36F6F")
		};
	}
	
	/**
	 * Appends the entries of array to data as rows. Example: with data empty, entries a to f give
	 * [a], [b,c], [d,e], [f]. Appending g, h, i then turns [f] into [f,g] and adds [h,i].
	 */
	private void formatData(JSONArray array) {
		JSONArray item = null;
		int i  = 0;
		
		// Completes a trailing one-entry row with the first new entry. Requiring more than one row
		// keeps row 0, which holds a single entry, from being filled.
		if (data.size() > 1) {
			JSONArray preItem = (JSONArray) data.get(data.size() - 1);
			if (preItem.length() == 1) {
				// i++ makes the loop below start after the entry used here; if array had only that
				// one entry, the loop does not run and no empty row is added.
				preItem.put(array.optJSONObject(i++));
			}
		}
		
		item = new JSONArray();
		int c = array.length();
		for (; i < c; i++) {
			item.put(array.optJSONObject(i));
			// The very first entry forms row 0 by itself. The last entry of the batch closes its
			// row even when that row holds only one entry, so no entry is dropped.
			if (data.size() == 0 || i == c - 1) {
				data.add(item);
				item = new JSONArray();
			} else 
		    if (item.length() == colCount) {
		    	data.add(item);
				item = new JSONArray();
			}
		}
	}
		
	/**
	 * Slides a view from its own position to one full width of itself to the left, horizontally
	 * only. Each call returns a new animation so views do not share one instance.
	 */
	final TranslateAnimation getHideAnim() {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		anim.setDuration(mDuration);
		return anim;
	}
	
	/**
	 * The reverse of getHideAnim: the view starts one width to the left and slides back into
	 * place.
	 */
	final TranslateAnimation getShowAnim() {
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0);
		anim.setDuration(mDuration);
		return anim;
	}
	

	/**
	 * Builds the two-cell row for positions after 0 and stores every widget it creates in
	 * holder.first, holder.second and the two cell layouts. getView fills them in on each bind.
	 */
	private View getViewType2(PairViewHolder holder) {
		
		ItemViewHolder first = new ItemViewHolder();
		ItemViewHolder second = new ItemViewHolder();
		holder.first = first;
		holder.second = second;
		
		
		RelativeLayout viewLayout = new RelativeLayout(context);
		viewLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// There is no bottom padding, so the next row's top padding alone sets the spacing between
		// rows.
		viewLayout.setPadding(padding, padding, padding, 0);
		
		RelativeLayout.LayoutParams lp;
		
		//前项布局
		RelativeLayout firstLayout = new RelativeLayout(context);
		holder.firstLayout = firstLayout;
		
		//前项封面
		ImageView firstImage = new ImageView(context);
		first.image =firstImage;
		// The cover needs an id before the addRule calls below read getId(); the title, overlay
		// and star are placed relative to it.
		firstImage.setId(firstImage.hashCode());
		firstImage.setScaleType(ScaleType.CENTER_INSIDE);
		
		lp = new RelativeLayout.LayoutParams(sImageWidth, sImageHeight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		firstLayout.addView(firstImage, lp);
		
		//前项封面操作层
		RelativeLayout fDefaultLayout = new RelativeLayout(context);
		first.layout = fDefaultLayout;
		// The overlay starts hidden, and getView shows either it or the star icon depending on
		// oprateStatus.
		fDefaultLayout.setVisibility(View.GONE);
		fDefaultLayout.setBackgroundColor(Color.parseColor("#b0000000"));
		// The small cards use 15 dp of side padding in the overlay, while the large card uses 30
		// dp.
		int defaultLayoutPadding = (int) (15 * metric.density);
		fDefaultLayout.setPadding(defaultLayoutPadding, 0, defaultLayoutPadding, 0);
		
		ImageView fDefaultShareIcon = new ImageView(context);
		first.icon = fDefaultShareIcon;
		fDefaultShareIcon.setScaleType(ScaleType.CENTER_INSIDE);
		fDefaultShareIcon.setImageResource(R.drawable.small_close);
		
		// 操作层内的布局参数，后项操作层同样使用
		RelativeLayout.LayoutParams shareIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		shareIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		shareIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		fDefaultLayout.addView(fDefaultShareIcon, shareIconParams);
		
		ImageView fDefaultTypeIcon = new ImageView(context);
		first.badge = fDefaultTypeIcon;
		fDefaultTypeIcon.setScaleType(ScaleType.CENTER_INSIDE);
		fDefaultTypeIcon.setImageResource(R.drawable.small_share);
		
		RelativeLayout.LayoutParams typeIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		typeIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		fDefaultLayout.addView(fDefaultTypeIcon, typeIconParams);
		
		//前项封面--喜欢人数
		TextView fDefaultCounter = new TextView(context);
		first.label = fDefaultCounter;
		fDefaultCounter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_love, 0, 0, 0);
		fDefaultCounter.setTextColor(Color.WHITE);
		fDefaultCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		fDefaultCounter.setGravity(Gravity.CENTER);
		
		RelativeLayout.LayoutParams counterParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		counterParams.addRule(RelativeLayout.CENTER_VERTICAL);
		counterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		fDefaultLayout.addView(fDefaultCounter, counterParams);
		
		// The overlay is a 30 dp strip aligned to the bottom of the cover, so it covers the lower
		// edge of the image instead of sitting below it.
		lp = new RelativeLayout.LayoutParams(sImageWidth, (int) (30 * metric.density));
		lp.addRule(RelativeLayout.ALIGN_BASELINE, firstImage.getId());
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, firstImage.getId());
		firstLayout.addView(fDefaultLayout, lp);
		
		//前项封面--展开箭头
		lp = new RelativeLayout.LayoutParams((int) (30 * metric.density), (int) (30 * metric.density));
		lp.addRule(RelativeLayout.ALIGN_BASELINE, firstImage.getId());
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, firstImage.getId());
		
		ImageView fIconDrawer = new ImageView(context);
		fIconDrawer.setImageResource(R.drawable.small_star);
		first.check = fIconDrawer;
		firstLayout.addView(fIconDrawer, lp);
		
		//前项标题
		TextView firstTitle = new TextView(context);
		first.title = firstTitle;
		firstTitle.setPadding(textLayoutPadding, textLayoutPadding, textLayoutPadding, textLayoutPadding);
		firstTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		firstTitle.setGravity(Gravity.CENTER);
		firstTitle.setTextColor(Color.WHITE);
		firstTitle.setSingleLine(true);
		firstTitle.setEllipsize(TextUtils.TruncateAt.END);
		
		
		// The title sits below the cover at the cover's width; single-line with an end ellipsis
		// keeps every pair row the same height.
		lp = new RelativeLayout.LayoutParams(sImageWidth, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.BELOW, firstImage.getId());
		
		firstLayout.addView(firstTitle, lp);
		
		lp = new RelativeLayout.LayoutParams(sImageWidth, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The left cell is pinned to the left padding edge of the row.
		viewLayout.addView(firstLayout, lp);
		
		
		//后项布局
		RelativeLayout secondLayout = new RelativeLayout(context);
		holder.secondLayout = secondLayout;
		
		//后项封面
		ImageView secondImage = new ImageView(context);
		second.image = secondImage;
		secondImage.setId(secondImage.hashCode());
		secondImage.setScaleType(ScaleType.CENTER_INSIDE);
		
		lp = new RelativeLayout.LayoutParams(sImageWidth, sImageHeight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		
		secondLayout.addView(secondImage, lp);
		
		//后项封面操作层
		RelativeLayout sDefaultLayout = new RelativeLayout(context);
		second.layout = sDefaultLayout;
		sDefaultLayout.setVisibility(View.GONE);
		sDefaultLayout.setBackgroundColor(Color.parseColor("#b0000000"));
		sDefaultLayout.setPadding(defaultLayoutPadding, 0, defaultLayoutPadding, 0);
		
		ImageView sDefaultShareIcon = new ImageView(context);
		second.icon = sDefaultShareIcon;
		sDefaultShareIcon.setScaleType(ScaleType.CENTER_INSIDE);
		sDefaultShareIcon.setImageResource(R.drawable.small_close);
		sDefaultLayout.addView(sDefaultShareIcon, shareIconParams);
		
		ImageView sDefaultTypeIcon = new ImageView(context);
		second.badge = sDefaultTypeIcon;
		sDefaultTypeIcon.setScaleType(ScaleType.CENTER_INSIDE);
		sDefaultTypeIcon.setImageResource(R.drawable.small_share);
		sDefaultLayout.addView(sDefaultTypeIcon, typeIconParams);
		
		//后项封面--喜欢人数
		TextView sDefaultCounter = new TextView(context);
		sDefaultCounter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_love, 0, 0, 0);
		sDefaultCounter.setTextColor(Color.WHITE);
		sDefaultCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		sDefaultCounter.setGravity(Gravity.CENTER);
		second.label = sDefaultCounter;
		
		sDefaultLayout.addView(sDefaultCounter, counterParams);
		
		
		
		//后项封面--展开箭头
		ImageView sIconDrawer = new ImageView(context);
		second.check = sIconDrawer;
		sIconDrawer.setImageResource(R.drawable.small_star);
		
		
		lp = new RelativeLayout.LayoutParams((int) (30 * metric.density), (int) (30 * metric.density));
		lp.addRule(RelativeLayout.ALIGN_BASELINE, secondImage.getId());
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, secondImage.getId());
		// The right cell adds ALIGN_LEFT to the cover, which itself sits at the cell's left edge,
		// so the star ends up in the same spot as in the left cell.
		lp.addRule(RelativeLayout.ALIGN_LEFT, secondImage.getId());
		secondLayout.addView(sIconDrawer, lp);
		
		
		lp = new RelativeLayout.LayoutParams(sImageWidth, (int) (30 * metric.density));
		lp.addRule(RelativeLayout.ALIGN_BASELINE, secondImage.getId());
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, secondImage.getId());
		lp.addRule(RelativeLayout.ALIGN_LEFT, secondImage.getId());
		// The right overlay reuses the same size and bottom alignment as the left one.
		secondLayout.addView(sDefaultLayout, lp);
		
		//后项标题
		
		TextView secondTitle = new TextView(context);
		second.title = secondTitle;
		secondTitle.setPadding(textLayoutPadding, textLayoutPadding, textLayoutPadding, textLayoutPadding);
		secondTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		secondTitle.setGravity(Gravity.CENTER);
		secondTitle.setTextColor(Color.WHITE);
		secondTitle.setSingleLine(true);
		secondTitle.setEllipsize(TextUtils.TruncateAt.END);
		
		
		lp = new RelativeLayout.LayoutParams(sImageWidth,LayoutParams.WRAP_CONTENT);
		// The cell is exactly sImageWidth wide, so aligning to the right still lines the title up
		// with the cover.
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.BELOW, secondImage.getId());
		
		secondLayout.addView(secondTitle, lp);

		
		lp = new RelativeLayout.LayoutParams(sImageWidth,LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Pinning the right cell to the row's right edge, with the left cell pinned left, leaves
		// the leftover width as the gap between them.
		viewLayout.addView(secondLayout, lp);
		

		return viewLayout;
	}
	
	/**
	 * Builds the large card used only for position 0: a full-width cover, the overlay and star
	 * over its bottom edge, and a text block below it. Each widget is stored in holder.
	 */
	private View getViewType1(ItemViewHolder holder) {
		RelativeLayout viewLayout = new RelativeLayout(context);
		
		viewLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		viewLayout.setPadding(padding, padding, padding, 0);
		
		RelativeLayout.LayoutParams lp = null;
		//封面
		ImageView topImage = new ImageView(context);
		holder.image = topImage;
		topImage.setId(topImage.hashCode());
		topImage.setScaleType(ScaleType.CENTER_INSIDE);
		
		lp = new RelativeLayout.LayoutParams(mImageWidth, mImageHeight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		viewLayout.addView(topImage, lp);
		
		//封面操作层
		RelativeLayout defaultLayout = new RelativeLayout(context);
		holder.layout = defaultLayout;
		defaultLayout.setVisibility(View.GONE);
		defaultLayout.setBackgroundColor(Color.parseColor("#b0000000"));
		// The large overlay uses 30 dp side padding, twice that of the small cards.
		int defaultLayoutPadding = (int) (30 * metric.density);
		defaultLayout.setPadding(defaultLayoutPadding, 0, defaultLayoutPadding, 0);
		
		ImageView defaultShareIcon = new ImageView(context);
		holder.icon = defaultShareIcon;
		
		defaultShareIcon.setImageResource(R.drawable.big_close);
		
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		defaultLayout.addView(defaultShareIcon, lp);
		
		ImageView defaultTypeIcon = new ImageView(context);
		holder.badge = defaultTypeIcon;
		
		defaultTypeIcon.setImageResource(R.drawable.big_share);
		
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		defaultLayout.addView(defaultTypeIcon, lp);
		
		//封面--喜欢人数
		TextView defaultCounter = new TextView(context);
		holder.label = defaultCounter;
		
		defaultCounter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.big_love, 0, 0, 0);
		defaultCounter.setTextColor(Color.WHITE);
		defaultCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		defaultCounter.setGravity(Gravity.CENTER);
		
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		defaultLayout.addView(defaultCounter, lp);
		//封面--展开箭头
		lp = new RelativeLayout.LayoutParams((int) (45 * metric.density), (int) (45 * metric.density));
		lp.addRule(RelativeLayout.ALIGN_BASELINE, topImage.getId());
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, topImage.getId());
		
		
		ImageView iconDrawer = new ImageView(context);
		holder.check = iconDrawer;
		
		iconDrawer.setImageResource(R.drawable.big_star);
		viewLayout.addView(iconDrawer, lp);
		
		// The overlay spans the full card width and is bottom-aligned to the cover.
		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (45 * metric.density));
		lp.addRule(RelativeLayout.ALIGN_BASELINE, topImage.getId());
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, topImage.getId());
		viewLayout.addView(defaultLayout, lp);
		
		LinearLayout container = new LinearLayout(context);
		// getView sets the background of this text block to colorList[0].
		holder.container = container;
		
		container.setPadding(textLayoutPadding, textLayoutPadding, textLayoutPadding, textLayoutPadding);
		container.setOrientation(LinearLayout.VERTICAL);
		//标题
		TextView title = new TextView(context);
		holder.title = title;
		
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setTextColor(Color.WHITE);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		
		container.addView(title);
		//副标题
		TextView subTitle = new TextView(context);
		holder.subtitle = subTitle;
		
		subTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		subTitle.setTextColor(Color.WHITE);
		subTitle.setSingleLine(true);
		subTitle.setEllipsize(TextUtils.TruncateAt.END);
		
		container.addView(subTitle);
		
		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The title and subtitle block sits directly under the cover.
		lp.addRule(RelativeLayout.BELOW, topImage.getId());
		
		viewLayout.addView(container, lp);
		return viewLayout;
	}

	/**
	 * Ignores a null or empty array. Otherwise it merges the new entries into the existing rows
	 * and redraws, so a trailing single-entry row may gain a partner.
	 */
	public void appendData(JSONArray array) {
		if (array == null || array.length() == 0) {
			return;
		}
		
		formatData(array);
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return VIEW_TYPE_1;
		} else {
			return VIEW_TYPE_2;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		
		JSONArray item = (JSONArray) getItem(position);
		
		if (getItemViewType(position) == VIEW_TYPE_1) {
			ItemViewHolder holder = null;
			// A new view is built only when no recycled view is offered; otherwise the holder
			// saved in its tag is reused.
			if (convertView == null) {
				holder = new ItemViewHolder();
				view = getViewType1(holder);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ItemViewHolder) view.getTag();
			}
			
			
			
			final RelativeLayout finalOprateLayout = holder.layout;
			final ImageView finalIconDrawer = holder.check;
			
			// Listeners are replaced on every bind because a recycled view may have shown another
			// position. Each listener captures this adapter, the position and the widgets it
			// toggles.
			holder.check.setOnClickListener(new ShowAnimClickListener(this, position, finalOprateLayout));
			
			holder.icon.setOnClickListener(new HideAnimClickListener(this, position, finalOprateLayout, finalIconDrawer));
		   
			// Row 0 holds one entry, so index 0 is the whole row.
			final JSONObject firstItem = item.optJSONObject(0);
			
			view.setOnClickListener(new ItemDefaultClickListener(this, firstItem));
			//分享
			holder.badge.setOnClickListener(new OperateDefaultClickListener(this, firstItem));
			
			//喜欢
			holder.label.setOnClickListener(new ItemOperateClickListener(this, firstItem));
			
			holder.container.setBackgroundColor(colorList[0]);
			
			// The large card reads the "medium" URL from the entry's images object; the pair cells
			// read "small".
			String image = firstItem.optJSONObject("images").optString("medium");
			loadImage(image, holder.image, 0, 0, R.drawable.moren_big);
			holder.title.setText(firstItem.optString("title", ""));
			holder.subtitle.setText(firstItem.optString("summary", ""));
			
			// The key for the top card is always "0_0".
			String key0 = position + "_" + 0;
			if (oprateStatus.containsKey(key0) && (Boolean)oprateStatus.get(key0)) {
				holder.layout.setVisibility(View.VISIBLE);
				holder.check.setVisibility(View.GONE);
			} else {
				holder.layout.setVisibility(View.GONE);
				holder.check.setVisibility(View.VISIBLE);
			}
			
			
			

			// A missing is_fav or favorite_total counts as 0. Only is_fav equal to 1 shows the
			// big_love_on drawable.
			int isLove = firstItem.optInt("is_fav", 0);
			int cntLove = firstItem.optInt("favorite_total", 0);
			holder.label.setText(String.valueOf(cntLove));
			if(isLove == 1){
				holder.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.big_love_on, 0, 0, 0);
			}else{
				holder.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.big_love, 0, 0, 0);
			}

		} else {
			
			PairViewHolder holder = null;
			if (convertView == null) {
				holder = new PairViewHolder();
				view = getViewType2(holder);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (PairViewHolder) view.getTag();
			}
			
			final RelativeLayout finalFirstLayout = holder.first.layout;
			final ImageView finalFirstCheck = holder.first.check;
	
			holder.first.check.setOnClickListener(new ShowPanelClickListener(this, position, finalFirstLayout));
			
			holder.first.icon.setOnClickListener(new HidePanelClickListener(this, finalFirstLayout, finalFirstCheck, position));
			
			
			final RelativeLayout finalSecondLayout = holder.second.layout;
			final ImageView finalSecondCheck = holder.second.check;
			
			holder.second.check.setOnClickListener(new ShowPanelSecondClickListener(this, position, finalSecondLayout));
			
			holder.second.icon.setOnClickListener(new HidePanelSecondClickListener(this, position, finalSecondLayout, finalSecondCheck));
			
			// 背景颜色
			int costColorPos = colorList.length % 2 == 0 ? colorList.length / 2 : colorList.length / 2 + 1;
			// Example: position 1 gives index 1, so its cells get colors 1 and 2; position 5 gives
			// 9 and 10; position 6 gives −1, clamped to 0, so that row gets colors 0 and 1.
			// Indexes never pass 10.
			int colorPos = (position % costColorPos) * 2 - 1;
			if (colorPos < 0) {
				colorPos = 0;
			}
			holder.first.title.setBackgroundColor(colorList[colorPos++]);
			holder.second.title.setBackgroundColor(colorList[colorPos]);
			
			
			String key0 = position + "_" + 0;
			if (oprateStatus.containsKey(key0) && (Boolean)oprateStatus.get(key0)) {
				holder.first.layout.setVisibility(View.VISIBLE);
				holder.first.check.setVisibility(View.GONE);
			} else {
				holder.first.layout.setVisibility(View.GONE);
				holder.first.check.setVisibility(View.VISIBLE);
			}
			
			// Every row has a left entry, since formatData never stores an empty row.
			final JSONObject first = (JSONObject) item.optJSONObject(0);
			
			//整栏信息入口
			holder.firstLayout.setOnClickListener(new ItemClickListener(this, position, first));
			
			//分享
			holder.first.badge.setOnClickListener(new OperateFirstClickListener(this, position, first));
			
			//喜欢
			holder.first.label.setOnClickListener(new OperateSecondClickListener(this, position, first));
			
			int firstIsLove = first.optInt("is_fav", 0);
			int firstCntLove = first.optInt("favorite_total", 0);
			holder.first.label.setText(String.valueOf(firstCntLove));
			if(firstIsLove == 1){
				holder.first.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_love_on, 0, 0, 0);
			}else{
				holder.first.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_love, 0, 0, 0);
			}
			
			String image = first.optJSONObject("images").optString("small");
			loadImage(image, holder.first.image, 0, 0, R.drawable.moren_small);
			holder.first.title.setText(first.optString("title", ""));
			
			
			// Only the last row can hold a single entry; in that case the right cell is hidden
			// below.
			if (item.length() > 1) {
				final JSONObject second = (JSONObject) item.optJSONObject(1);
				
				//整栏信息入口
				holder.secondLayout.setOnClickListener(new ItemColumnClickListener(this, position, second));
				
				//分享
				holder.second.badge.setOnClickListener(new OperateFirstAltClickListener(this, position, second));
				//喜欢
				holder.second.label.setOnClickListener(new OperateSecondAltClickListener(this, position, second));
				
				
				
				String key1 = position + "_" + 1;
				if (oprateStatus.containsKey(key1) && (Boolean)oprateStatus.get(key1)) {
					holder.second.layout.setVisibility(View.VISIBLE);
					holder.second.check.setVisibility(View.GONE);
				} else {
					holder.second.layout.setVisibility(View.GONE);
					holder.second.check.setVisibility(View.VISIBLE);
				}
				
				// A recycled view may have hidden these for a single-entry row, so they are made
				// visible again here.
				holder.second.image.setVisibility(View.VISIBLE);
				holder.second.title.setVisibility(View.VISIBLE);
				
				int secondIsLove = second.optInt("is_fav", 0);
				int secondCntLove = second.optInt("favorite_total", 0);
				holder.second.label.setText(String.valueOf(secondCntLove));
				if(secondIsLove == 1){
					holder.second.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_love_on, 0, 0, 0);
				}else{
					holder.second.label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_love, 0, 0, 0);
				}

				String secondImage = second.optJSONObject("images").optString("small");
				loadImage(secondImage, holder.second.image, 0, 0, R.drawable.moren_small);
				holder.second.title.setText(second.optString("title", ""));
				
			} else {
				// For a single-entry row, hiding the cover, title, overlay and star leaves only
				// the left card visible.
				holder.second.image.setVisibility(View.GONE);
				holder.second.title.setVisibility(View.GONE);
				holder.second.layout.setVisibility(View.GONE);
				holder.second.check.setVisibility(View.GONE);
			}
			
		}
		
		return view;
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	public void setOnItemOperateClickListener(OnItemOperateClickListener onItemOperateClickListener) {
		this.onItemOperateClickListener = onItemOperateClickListener;
	}

	/**
	 * Finds the first entry whose id equals rankID, sets is_fav to flag and moves favorite_total
	 * by one: down for flag 0, up for any other value. A count of 5 becomes 4 or 6. Repeating a
	 * call with the same flag moves the count again.
	 */
	public void updateLoveStatus(int rankID, int flag) {
		try{
			boolean isUpdate = false;
			// isUpdate stops the outer loop once the inner break has handled a match, so only one
			// entry changes.
			for(int i = 0; i< data.size() && !isUpdate; i++){
				JSONArray items = (JSONArray)data.get(i);
				if(items != null && items.length() > 0){
					for(int j = 0; j < items.length(); j++){
						JSONObject item = items.getJSONObject(j);
						if(rankID == item.getInt("id")){
							item.put("is_fav", flag);
							int cntLove = item.getInt("favorite_total");
							if(flag == 0){
								item.put("favorite_total", --cntLove);
							}else{
								item.put("favorite_total", ++cntLove);
							}
							isUpdate = true;
							break;
						}
					}
				}
			}
			this.notifyDataSetChanged();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Same change as the id-based version, but addressed by row and column in data. row must be a
	 * valid index into data, and col must name an entry in that row. A missing favorite_total
	 * starts from 0.
	 */
	public void updateLoveStatus(int row, int col, int flag) {
		try{
			JSONArray items = (JSONArray)data.get(row);
			JSONObject item = items.optJSONObject(col);
			int cntLove = item.optInt("favorite_total", 0);
			if(flag == 0){
				item.put("favorite_total", --cntLove);
			}else{
				item.put("favorite_total", ++cntLove);
			}
			item.put("is_fav", flag);
			this.notifyDataSetChanged();
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Receives the row index and the entry object for a tapped card.
	 */
	public interface OnItemClickListener {
		void onItemClick(int i, JSONObject item);
	}

	/**
	 * Receives an operation type together with the row, the column and the entry it applies to.
	 */
	public interface OnItemOperateClickListener {
		void onItemOperateClick(int operateType, int row, int col, JSONObject rank);
	}
}
