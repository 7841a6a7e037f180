/*
 * Drives the personalised settings screen: it fills an area spinner and a dependent business
 * circle spinner from the shared area list, three grids from the shared style groups, and rows of
 * service tags sized to the screen. It then replays the saved settings as clicks and saves when
 * the confirm button is pressed. onCreate must run init before adjustDisplay, which reads the
 * service container's margins, and adjustDisplay before any tags are built, since tag widths come
 * from it. Selected ids live in four HashMaps, which the confirm button checks and mapTostring
 * joins into comma lists.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.adapter.FilteredItemAdapter;
import com.telnorix.adapter.MyGridView;
import com.telnorix.model.ArticleBean;
import com.telnorix.model.IdNameBean;
import com.telnorix.model.ListBean;
import com.telnorix.model.StyleChild;
import com.telnorix.task.DensityTask;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.Allarea_data;
import com.telnorix.youxing.data.UserGetCustomize_data;
import com.telnorix.youxing.util.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Settings screen for personalised customisation: area and business district spinners, three style
 * grids, and service tags wrapped into rows. The same SaveSettingsThread is started to load
 * missing data, to load the saved settings and to save, and THREADTYPE is set first to tell them apart.
 */
public class d_selfsetting_activity extends BaseActivity{
	// 最多选中个数
	private static final int MAX = 20;
	// 临时标识，当前从第几行开始加入标签0
	private int row_index = 0;

	// 每一行字符总数
	private HashMap map = new HashMap();
	// 每一行权重总数
	private HashMap weights = new HashMap();
	RadioButton radioButton;
	private LinearLayout selfSettingLayout;
	private RadioGroup selectRadioGroup;

	private FilteredItemAdapter selfThemeGrideAdapter;
	private FilteredItemAdapter selfKouweiGrideAdapter;
	private FilteredItemAdapter selfSpecialSelectorGrideAdapter;
	private Spinner area;
	private Button selfSettingtipOn, selfSettingtipOff, playStyleOn,
			playStyleOff;
	Spinner business_district;
	String selfSelectRadioString = "每天一次";

	// 服务设施
	LinearLayout service_facilities;
	private MyGridView selfThemeGride, selfKouweiGride, selfSpecialSelectorGride;

	/**
	 * Services as IdNameBean items; initFatherView builds one row per entry and initChildView one
	 * tag per entry, so it must be set before either runs.
	 */
	ArrayList servicesData;
	/**
	 * Selected ids per group (services, theme, kouwei and special). With customisation on, the
	 * confirm button refuses to save while any of these four maps is empty, and only the map
	 * values reach the joined string.
	 */
	HashMap serviceSelectIds = new HashMap();
	HashMap themeSelectIds = new HashMap();
	HashMap kouweiSelectIds = new HashMap();
	HashMap specialSelectIds = new HashMap();

	/**
	 * Id of the chosen business circle; refreshBusinessDistrict selects the spinner row whose
	 * count equals it, and saving with customisation on needs it above zero.
	 */
	int business_districtID;
	List specialChilds;
	List<StyleChild> themeChilds;
	List<StyleChild> kouweiChilds;

	/**
	 * One flag per grid item, sized in setData to the group's item count.
	 */
	boolean[] specialSelectors;
	boolean[] themeSelectors;
	boolean[] kouweiSelectors;
	ArrayList bcs;

	/**
	 * 1 while customisation is on and 0 when it is off; at 0 the confirm button skips every
	 * selection check.
	 */
	int customized_type = 1;
	int remindCycle = 1;
	// The user's saved settings, once loaded; the services are shown from it when they come later.
	UserGetCustomize_data customize;

	private TextView topmenutitle;
	private ImageView topmenumore;
	private ImageView topmenuright;

	private final int LOADSTYLETHREAD = 0;
	private final int DONETHREAD = 1;
	final int LOADCUSTOMIZETHREAD = 2;

	private final int LOADSTYLERESULT = 0;
	private final int LOADSTYLEERROR = 1;
	private final int DONERESULT = 2;
	private final int DONEERROR = 3;
	Handler D_Handler = new SelfSettingHandler(this);

	/**
	 * Takes the item lists of the three style groups, matched by name, from Constants.STYLES_BOX
	 * and drops from each the last item named 摇一摇. A group that is not found leaves its field
	 * unchanged, and setData then replaces a null list with an empty one.
	 */
	private void getChildsData() {
		StyleChild clear = new StyleChild();

		for (ListBean listBean : (ArrayList<ListBean>) Constants.STYLES_BOX.results) {

			if (listBean.name.equals("就餐主题")) {
				// The field holds the same list object as the shared style data, not a copy, so
				// the removal below also changes Constants.STYLES_BOX for any other code reading
				// it.
				themeChilds = (List) listBean.items;

				for (StyleChild styleChild : (ArrayList<StyleChild>) listBean.items) {
					if (styleChild.name.equals("摇一摇")) {
						clear = styleChild;
					}
				}
				themeChilds.remove(clear);

			} else if (listBean.name.equals("口味")) {
				kouweiChilds = (List) listBean.items;
				for (StyleChild styleChild : (ArrayList<StyleChild>) listBean.items) {
					if (styleChild.name.equals("摇一摇")) {
						clear = styleChild;
					}
				}
				kouweiChilds.remove(clear);
			} else if (listBean.name.equals("特殊条件")) {
				specialChilds = (List) listBean.items;
				for (StyleChild styleChild : (ArrayList<StyleChild>) listBean.items) {
					if (styleChild.name.equals("摇一摇")) {
						clear = styleChild;
					}
				}
				specialChilds.remove(clear);

			}
		}
	}

	/**
	 * Starts the service list task without a progress dialog; onCreate runs this before its
	 * network check, so it starts even when that check fails.
	 */
	private void getServices() {
		// 服务设施
		DensityTask reqTask = new ServiceListCallback(this, this);
		reqTask.setShowDialog(false);
		reqTask.execute(2, 1, 5);
	}

	/**
	 * adjust multiple-row display
	 */
	private int one_weight;

	// 权重
	private int two_weight;
	private int three_weight;
	/**
	 * These are static, so adjustDisplay overwrites them for every instance; the values here hold
	 * only until it first runs.
	 */
	private static int PADDING = 10;
	private static int TEXTSIZE = 15;

	/**
	 * Picks text size and padding from the screen density and computes the pixel widths for tags
	 * spanning one, two or three of three columns. Example: a width of 1080 and a container left
	 * margin of 30 give one_weight (1080 - 20 - 60) / 3 = 333, two_weight 333 * 2 + 10 = 676 and
	 * three_weight 1020. Three single tags with two 10-pixel gaps take 1019, so they fit.
	 */
	private void adjustDisplay() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) service_facilities
				.getLayoutParams();
		int margin = lp.leftMargin;
		float density = dm.density;
		// Densities below 1.0 fall through to the last branch and get the largest text, 15 sp with
		// padding 9.
		if (density >= 1.0f && density < 1.5f) {
			TEXTSIZE = 11;
			PADDING = 5;
		} else if (density >= 1.5f && density < 2.0f) {
			TEXTSIZE = 13;
			PADDING = 7;
		} else {
			TEXTSIZE = 15;
			PADDING = 9;
		}
		// 一个权重
		one_weight = (width - 10 * 2 - margin * 2) / 3;
		// 两个权重
		two_weight = one_weight * 2 + 10;
		// 三个权重
		three_weight = width - margin * 2;
	}

	/**
	 * initialize father view
	 * 
	 * @param fatherLayout
	 */
	final void initFatherView(LinearLayout fatherLayout) {

		// Adds one empty horizontal row for each service, enough if every tag took its own row;
		// rows after the first get a 10-pixel top margin. Each row is inserted at index i, ahead
		// of any children the layout already had, and rows left empty after packing stay in place.
		for (int i = 0; i < servicesData.size(); i++) {
			if (i != 0) {
				LinearLayout subLayout = new LinearLayout(this);
				subLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				llp.setMargins(0, 10, 0, 0);
				subLayout.setLayoutParams(llp);
				fatherLayout.addView(subLayout, i);
			} else {
				LinearLayout subLayout = new LinearLayout(this);
				subLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				subLayout.setLayoutParams(llp);
				fatherLayout.addView(subLayout, i);
			}
		}

		initChildView(fatherLayout);
	}

	/**
	 * Packs the service tags into the rows made by initFatherView, left to right, starting at
	 * row_index. map and weights hold each row's running character count and weight units, keyed
	 * by row number, and decide when a tag must move to the next row.
	 */
	private void initChildView(LinearLayout fatherLayout) {
		// define variable.
		int length;
		// 每次循环的权重
		int weight;
		for (int i = 0; i < servicesData.size(); i++) {
			LinearLayout subLayout;
			final TextView textView;
			int columnCount;
			int w;
			if (i != 0) {
				columnCount = ((LinearLayout) fatherLayout.getChildAt(row_index))
						.getChildCount();
				final String text = ((IdNameBean) servicesData.get(i)).name;
				final int id = ((IdNameBean) servicesData.get(i)).id;
	
				length = text.length();
	
				// Tags after the first weigh 1 up to 6 characters, 2 up to 12, and 3 otherwise,
				// which includes an empty name.
				if (length > 0 && length <= 6) {
					w = 1;
					weight = one_weight;
				} else if (length > 6 && length <= 12) {
					w = 2;
					weight = two_weight;
				} else {
					w = 3;
					weight = three_weight;
				}
				// The row at row_index always has entries in weights and map, written by the tag
				// placed before this one, so these lookups do not find null.
				int total_weight = ((Integer) weights.get(row_index)).intValue()
						+ w;
				int total_length = ((Integer) map.get(row_index)).intValue()
						+ length;
				/**
				 * 1、每添加一个标签之前要先判断当前这一行是否已经大于MAX个字符。如果大于这放在 下一行。
				 * 2、一行不能超过3个控件。
				 * 3、每次权重累加是否会超过3个权重。
				 */
				if (total_length >= 20 || columnCount >= 3 || total_weight > 3) {
					// On a break the tag starts the next row with only its own length and weight.
					// Example: a 4-character tag (weight 1) and then an 8-character one (weight 2)
					// share a row with 12 characters and 3 units. A following 3-character tag
					// would make 4 units, so it opens the next row with 3 characters and 1 unit.
					row_index = row_index + 1;
				} else {
					length = total_length;
					w = total_weight;
				}
	
				subLayout = (LinearLayout) fatherLayout.getChildAt(row_index);
				textView = new TextView(this);
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(PADDING, PADDING, PADDING, PADDING);
				textView.setTextColor(Color.WHITE);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXTSIZE);
				// This line shows circle background.
				textView.setBackgroundResource(R.drawable.service_box_off);
	
				// Tags after the first in a row get a 10-pixel left gap, the same gap that
				// two_weight and one_weight allow for.
				if (subLayout.getChildCount() > 0) {
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
							weight, LinearLayout.LayoutParams.WRAP_CONTENT);
					llp.setMargins(10, 0, 0, 0);
					textView.setLayoutParams(llp);
				} else {
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
							weight, LinearLayout.LayoutParams.WRAP_CONTENT);
					textView.setLayoutParams(llp);
				}
	
				// The view id is the service id, which showServices uses to find this tag with
				// findViewById.
				textView.setId(id);
				textView.setText(text);
				textView.setOnClickListener(new ServiceTagClickListener(this));
				subLayout.addView(textView);
	
				// 将每一行的总字符数放在map这个HashMap中。
				map.put(row_index, length);
	
				// 将每一行的总权重放在weights这个HashMap中。
				weights.put(row_index, w);
			} else {
				// The first tag uses tighter limits than later ones: weight 1 up to 5 characters,
				// 2 up to 10, and 3 otherwise.
				length = ((IdNameBean) servicesData.get(i)).name.length();
				final String text = ((IdNameBean) servicesData.get(i)).name;
				final int id = ((IdNameBean) servicesData.get(i)).id;
				subLayout = (LinearLayout) fatherLayout.getChildAt(row_index);
				textView = new TextView(this);
				LinearLayout.LayoutParams llp = null;
				if (length > 0 && length <= 5) {
					w = 1;
					weight = one_weight;
				} else if (length > 0 && length <= 10) {
					w = 2;
					weight = two_weight;
				} else {
					w = 3;
					weight = three_weight;
				}
				llp = new LinearLayout.LayoutParams(weight,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(PADDING, PADDING, PADDING, PADDING);
				textView.setTextColor(Color.WHITE);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXTSIZE);
				// This line shows circle background.
				textView.setBackgroundResource(R.drawable.service_box_off);
				textView.setId(id);
				textView.setText(text);
				textView.setLayoutParams(llp);
				textView.setOnClickListener(new ServiceToggleClickListener(
						this));
				subLayout.addView(textView);
	
				// 将每一行的总字符数放在map这个HashMap中。
				map.put(row_index, length);
				// 将每一行的总权重放在weights这个HashMap中。
				weights.put(row_index, w);
			}

		}
	}

	/**
	 * Joins the theme, kouwei and special selections into one comma list, in that order. An empty
	 * group leaves an empty field, so theme values 3 and 5, no kouwei and special 7 give "3,5,,7".
	 */
	final String getStyles() {
		StringBuffer sb = new StringBuffer();
		sb.append(mapTostring(themeSelectIds) + ",");
		sb.append(mapTostring(kouweiSelectIds) + ",");
		sb.append(mapTostring(specialSelectIds));
		return sb.toString();
	}

	/**
	 * Joins the map's values with commas and trims the trailing comma, so values 3 and 5 give
	 * "3,5" in the map's iteration order. An empty map gives an empty string.
	 */
	final String mapTostring(Map map) {
		StringBuffer stringBuffer = new StringBuffer();
		String result = "";
		// 遍历map中的值
		for (Iterator itr = map.entrySet().iterator(); itr.hasNext();) {
			Map.Entry entry = (Map.Entry) itr.next();

			stringBuffer.append(entry.getValue() + ",");
		}
		result = stringBuffer.toString();
		if (result.length() > 0) {
			result = result.substring(0, result.length() - 1);
		}

		return result;
	}

	/**
	 * Fills the business circle spinner with the circles of the area at index, which must be a
	 * valid position in Constants.AREAS_BOX, and leaves bcs pointing at that area's list.
	 */
	final void refreshBusinessDistrict(Spinner businessDistrict, int index) {
		ArrayAdapter<String> adapter;
		bcs = ((Allarea_data) Constants.AREAS_BOX.get(index)).business;
		if (bcs.size() > 0) {
			String[] bc_list = new String[bcs.size()];
			// The circle chosen before (the saved one on opening) stays selected when this area lists it.
			int selected = 0;
			for (int i = 0; i < bcs.size(); i++) {
				bc_list[i] = ((ArticleBean) bcs.get(i)).content;
				if (((ArticleBean) bcs.get(i)).count == business_districtID) {
					selected = i;
				}
			}
			adapter = new ArrayAdapter<String>(
					d_selfsetting_activity.this, R.layout.spinner_style,
					bc_list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			business_district.setAdapter(adapter);
			business_district.setSelection(selected);
		} else {
			Toast.makeText(d_selfsetting_activity.this,
					"抱歉，该区域暂无相关商圈信息", Toast.LENGTH_SHORT).show();
			// With no circles the spinner is cleared to an empty adapter, so no circle can be
			// chosen for this area.
			business_district.setSelection(-1);
			adapter = new ArrayAdapter<String>(
					d_selfsetting_activity.this, R.layout.spinner_style,
					new String[] {});
			business_district.setAdapter(adapter);
		}
	}

	/**
	 * Fills the area spinner when area data exists, builds the three style grids and posts the
	 * loading of the saved settings. It needs Constants.STYLES_BOX with non-null results, since
	 * getChildsData reads them.
	 */
	final void setData() {
		if (Constants.AREAS_BOX != null) {
			ArrayAdapter<String> adapter;
			String[] a_list = new String[Constants.AREAS_BOX.size()];
			for (int i = 0; i < Constants.AREAS_BOX.size(); i++) {
				a_list[i] = ((Allarea_data) Constants.AREAS_BOX.get(i)).name;
			}
			adapter = new ArrayAdapter<String>(
					d_selfsetting_activity.this, R.layout.spinner_style,
					a_list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			area.setAdapter(adapter);
			area.setSelection(0);

		}
		getChildsData();
		// A group missing from the style data gets an empty list, so its flag array and adapter
		// are built with zero items instead of failing.
		if (themeChilds == null) {
			themeChilds = new ArrayList();
		}
		themeSelectors = new boolean[themeChilds.size()];

		if (kouweiChilds == null) {
			kouweiChilds = new ArrayList();
		}
		kouweiSelectors = new boolean[kouweiChilds.size()];

		if (specialChilds == null) {
			specialChilds = new ArrayList();
		}
		specialSelectors = new boolean[specialChilds.size()];

		// selector_themes listAdapter object
		selfThemeGrideAdapter = new FilteredItemAdapter(this, themeChilds,
				R.drawable.theme_box_off);
		// selector_kouwei listAdapter object
		selfKouweiGrideAdapter = new FilteredItemAdapter(this, kouweiChilds,
				R.drawable.kouwei_box_off);
		// selector_special listAdapter object
		selfSpecialSelectorGrideAdapter = new FilteredItemAdapter(this,
				specialChilds, R.drawable.special_box_off);

		selfThemeGride.setAdapter(selfThemeGrideAdapter);
		selfKouweiGride.setAdapter(selfKouweiGrideAdapter);
		selfSpecialSelectorGride.setAdapter(selfSpecialSelectorGrideAdapter);
		// Once the lists are laid out, the saved settings are loaded and shown selected.
		selfThemeGride.post(new LoadCustomizeRunnable(this));
	}

	/**
	 * Shows the saved settings through the taps a person makes: the on/off buttons, the push rate, the grid
	 * items whose ids are among the saved styles, the district and its circle, and the services once built.
	 */
	final void showCustomize(UserGetCustomize_data data) {
		customize = data;
		(data.is_customized == 1 ? selfSettingtipOn : selfSettingtipOff).performClick();
		(data.program_remind == 1 ? playStyleOn : playStyleOff).performClick();
		// The push rate is matched by button text, and the matching button is clicked as a person
		// would, so the group's checked-change listener runs.
		for (int i = 0; i < selectRadioGroup.getChildCount(); i++) {
			if (((RadioButton) selectRadioGroup.getChildAt(i)).getText().toString().equals(data.push_rate)) {
				selectRadioGroup.getChildAt(i).performClick();
			}
		}
		// Saved style ids arrive as one comma list. Each grid item's numeric id is turned into a
		// string before the lookup, so "12" matches id 12, and all three grids are checked against
		// the same list.
		List styles = Arrays.asList(data.styles.split(","));
		pickSaved(selfThemeGride, themeChilds, styles);
		pickSaved(selfKouweiGride, kouweiChilds, styles);
		pickSaved(selfSpecialSelectorGride, specialChilds, styles);
		// business_districtID must be set before refreshBusinessDistrict, which selects the circle
		// whose count equals it.
		business_districtID = data.business_circle_id;
		for (int i = 0; Constants.AREAS_BOX != null && i < Constants.AREAS_BOX.size(); i++) {
			if (((Allarea_data) Constants.AREAS_BOX.get(i)).id.equals(data.district_id)) {
				area.setSelection(i);
				refreshBusinessDistrict(business_district, i);
			}
		}
		// If the service list has not arrived yet, no service tag is tapped here.
		if (servicesData != null) {
			showServices();
		}
	}

	/**
	 * Clicks each grid item whose id is in ids, passing the child view at the same index and the
	 * index as both position and id, so the grid's item click listener runs for it.
	 */
	private void pickSaved(MyGridView grid, List childs, List ids) {
		for (int i = 0; i < childs.size(); i++) {
			if (ids.contains(String.valueOf(((StyleChild) childs.get(i)).id))) {
				grid.performItemClick(grid.getChildAt(i), i, i);
			}
		}
	}

	/** Taps the service tags whose ids are among the saved services; the tags must be built. */
	final void showServices() {
		// customize must be set before this runs; its service ids are compared as strings with
		// each tag's id.
		List ids = Arrays.asList(customize.services.split(","));
		for (Object service : servicesData) {
			if (ids.contains(String.valueOf(((IdNameBean) service).id))) {
				service_facilities.findViewById(((IdNameBean) service).id).performClick();
			}
		}
	}

	/**
	 * Finds the views and attaches the listeners; this must run before adjustDisplay, which reads
	 * the layout parameters of service_facilities.
	 */
	public void init() {

		service_facilities = (LinearLayout) findViewById(R.id.service_facilities);
		topmenumore = (ImageView) findViewById(R.id.img_left);
		topmenuright = (ImageView) findViewById(R.id.img_right);
		topmenutitle = (TextView) findViewById(R.id.tv_title);
		topmenumore.setImageResource(R.drawable.back);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("个性定制设置");

		topmenuright.setImageResource(R.drawable.ok);
		topmenuright.setOnClickListener(this);

		selfSettingtipOn = (Button) findViewById(R.id.selfSettingtipOn);
		selfSettingtipOn.setOnClickListener(this);

		selfSettingtipOff = (Button) findViewById(R.id.selfSettingtipOff);
		selfSettingtipOff.setOnClickListener(this);

		playStyleOn = (Button) findViewById(R.id.playStyleOn);
		playStyleOn.setOnClickListener(this);

		playStyleOff = (Button) findViewById(R.id.playStyleOff);
		playStyleOff.setOnClickListener(this);

		selfSettingLayout = (LinearLayout) findViewById(R.id.selfSettingLayout);

		selectRadioGroup = (RadioGroup) findViewById(R.id.selectRadioGroup);
		area = (Spinner) findViewById(R.id.area);
		business_district = (Spinner) findViewById(R.id.business_district);
		area.setOnItemSelectedListener(new SelfSettingDistrictSelectedListener(this));

		business_district.setOnItemSelectedListener(new BusinessSelectedListener(this));

		selfThemeGride = (MyGridView) findViewById(R.id.selector_themes);
		selfThemeGride.setOnItemClickListener(new ThemeItemClickListener(
				this));

		selfKouweiGride = (MyGridView) findViewById(R.id.selector_kouwei);
		selfKouweiGride.setOnItemClickListener(new FlavorItemClickListener(this));

		selfSpecialSelectorGride = (MyGridView) findViewById(R.id.selector_special);
		selfSpecialSelectorGride.setOnItemClickListener(new SpecialItemClickListener(this));

	}

	@Override
	public void onClick(View v) {
		if (v == topmenumore) {
			this.finish();
		} else if (v == topmenuright) {
			if (!SystemUtil.isNetWork(d_selfsetting_activity.this)) {
				showToast("网络断开，请重新连接网络...");
				return;
			}
			// With customisation on, each group is checked in turn, and the first empty one shows
			// its toast and stops the save. With it off, the settings save without any selection.
			if (customized_type != 0) {
				if (themeSelectIds.size() <= 0) {
					showToast("请选择就餐主题...");
					return;
				} else if (kouweiSelectIds.size() <= 0) {
					showToast("请选择口味...");
					return;
				} else if (specialSelectIds.size() <= 0) {
					showToast("请选择特殊条件...");
					return;
				} else if (business_districtID <= 0) {
					showToast("请选择商圈...");
					return;
				} else if (serviceSelectIds.size() <= 0) {
					showToast("请选择服务设施...");
					return;
				}
			}
			// THREADTYPE is set before the thread starts, so the thread sees that it is to save.
			THREADTYPE = DONETHREAD;
			showProgressDialog();
			new SaveSettingsThread(this).start();
		} else if (v == selfSettingtipOn) {
			// The on and off buttons set customized_type, show or hide the settings block and swap
			// the highlight colour between the pair.
			customized_type = 1;
			selfSettingLayout.setVisibility(View.VISIBLE);
			selfSettingtipOn.setBackgroundColor(Color.parseColor("#FFCE0F"));
			selfSettingtipOff.setBackgroundColor(Color.parseColor("#333333"));
		} else if (v == selfSettingtipOff) {
			customized_type = 0;
			selfSettingLayout.setVisibility(View.GONE);
			selfSettingtipOff.setBackgroundColor(Color.parseColor("#FFCE0F"));
			selfSettingtipOn.setBackgroundColor(Color.parseColor("#333333"));
		} else if (v == playStyleOn) {
			// remindCycle follows the play style pair the same way: 1 for on, 0 for off.
			remindCycle = 1;
			playStyleOn.setBackgroundColor(Color.parseColor("#FFCE0F"));
			playStyleOff.setBackgroundColor(Color.parseColor("#333333"));
		} else if (v == playStyleOff) {
			remindCycle = 0;
			playStyleOff.setBackgroundColor(Color.parseColor("#FFCE0F"));
			playStyleOn.setBackgroundColor(Color.parseColor("#333333"));
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views and widths are set up before the services request starts.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d_selfsetting);
		init();
		adjustDisplay();
		getServices();
		// When offline, the method returns here without loading style or area data and without
		// attaching the radio listener.
		if (!SystemUtil.isNetWork(d_selfsetting_activity.this)) {
			showToast("网络断开，请重新连接网络...");
			return;
		}

		// 在编写数据的时候，先检查本地数据
		if (Constants.STYLES_BOX == null || Constants.AREAS_BOX == null) {
			// If either shared box is missing, the background thread is started in load mode
			// instead of calling setData here.
			THREADTYPE = LOADSTYLETHREAD;
			showProgressDialog();
			new SaveSettingsThread(this).start();
		} else {
			// When both boxes are present, the grids are filled at once, but only if the style
			// results are there.
			if (Constants.STYLES_BOX.results != null) {
				setData();
			}
		}
		// View.post never runs its runnable during onCreate, so this listener is in place before
		// anything setData posted runs.
		selectRadioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
	}

}
